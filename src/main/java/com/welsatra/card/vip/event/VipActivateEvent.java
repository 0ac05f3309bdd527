package com.welsatra.card.vip.event;

/**
 * EventBus event posted when the user's VIP card has been activated (JS bridge onActivatedCard).
 */
public class VipActivateEvent {
}
