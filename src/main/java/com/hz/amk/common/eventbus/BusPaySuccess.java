package com.hz.amk.common.eventbus;

/**
 * EventBus event: an order was created at a cash desk.
 */
public class BusPaySuccess {
}
