package com.welsatra.card.vip.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.welsatra.card.vip.common.AppConstants;
import com.ralradex.analytics.event.EventReportor;

public class ExcitationFragment extends BaseWebViewFragment{
    @Override
    protected void dispatchShow() {
        super.dispatchShow();
        EventReportor.EarnCashEvents.showEarnCashView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The test key and URL are assigned before super.onCreate runs. The listener is set up after
        // it; the pooled WebView is configured by onCreateView, before its first load.
        setSfKey("TEST_EXCITATION_URL");
        setUrl(AppConstants.AgreementUrls.EXCITATION_URL);
        super.onCreate(savedInstanceState);

        addPageListener(new ExcitationWebListener(this));
    }
}
