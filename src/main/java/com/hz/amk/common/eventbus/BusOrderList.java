package com.hz.amk.common.eventbus;

/**
 * EventBus event: the fuel/phone order list is out of date (an order was created or paid).
 */
public class BusOrderList {
}
