/*
 * Runnable that bumps the fragment's request counter and asks its presenter to load the seckill
 * data, sending the new count as a string.
 */
package com.welsatra.card.vip.fragments;

class SpikeCounterTask implements Runnable {
    final TaobaoSpikeDetailsFragment fragment;

    SpikeCounterTask( TaobaoSpikeDetailsFragment taobaoSpikeDetailsFragment) {
        this.fragment = taobaoSpikeDetailsFragment;
    }

    @Override
    public void run() {
        // Incremented before the call, so a count of 2 is sent as "3".
        this.fragment.requestCount++;
        this.fragment.getPresenter().loadSeckill(this.fragment.secKillNo, this.fragment.activityId, this.fragment.requestCount + "");
    }
}
