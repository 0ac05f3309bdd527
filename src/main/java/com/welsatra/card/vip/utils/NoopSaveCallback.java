/*
 * Discards both success and failure; saveBase64Image uses it when it is given no callback.
 */
package com.welsatra.card.vip.utils;

final class NoopSaveCallback implements ScreenshotUtils.SaveCallback {
    @Override
    public void onSuccess() {

    }

    @Override
    public void onFailed(String message) {

    }
}
