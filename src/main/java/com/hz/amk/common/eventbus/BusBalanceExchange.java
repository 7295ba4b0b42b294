package com.hz.amk.common.eventbus;

/**
 * EventBus event: A recharge card was exchanged into the balance.
 */
public class BusBalanceExchange {
}
