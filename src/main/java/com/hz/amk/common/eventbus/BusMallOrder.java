package com.hz.amk.common.eventbus;

/**
 * EventBus event: open the mall orders (the mall order list is out of date).
 */
public class BusMallOrder {
}
