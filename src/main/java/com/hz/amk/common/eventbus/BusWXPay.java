package com.hz.amk.common.eventbus;

/**
 * EventBus event: A WeChat payment finished.
 */
public class BusWXPay {
}
