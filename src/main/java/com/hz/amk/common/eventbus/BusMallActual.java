package com.hz.amk.common.eventbus;

/**
 * EventBus event: a physical goods order was paid.
 */
public class BusMallActual {
}
