package com.hz.amk.common.eventbus;

/**
 * EventBus event: A fuel card was added or deleted.
 */
public class BusAddOil {
}
