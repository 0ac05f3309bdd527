/*
 * Applies a status bar color sent by the page as JSON with integer a, r, g and b fields.
 */
package com.welsatra.card.vip.dialogs;

import android.app.Activity;
import android.graphics.Color;

import com.welsatra.card.vip.R;
import com.welsatra.card.vip.event.StatusBarEvent;
import com.welsatra.card.vip.utils.StatusBarUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

class SetColorTask implements Runnable {

    final JsBridge owner;
    final String json;

    SetColorTask(JsBridge owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject result = new JSONObject(json);
            // getInt throws JSONException if a field is missing or not numeric, and then nothing
            // is applied; for example {"a":255,"r":0,"g":0,"b":0} gives opaque black.
            int a = result.getInt("a");
            int r = result.getInt("r");
            int g = result.getInt("g");
            int b = result.getInt("b");

            Object tag = owner.webView.getTag(R.id.web_status_bar);

            // A StatusBarEvent stored in the WebView's tag takes priority: its color is set and it
            // is posted on the default EventBus. Otherwise the color is applied directly, but only
            // when the context is an Activity and the WebView is shown.
            if (tag != null) {
                StatusBarEvent event = (StatusBarEvent) tag;
                event.setColor(Color.argb(a, r, g, b));
                EventBus.getDefault().post(event);
            } else if (owner.webView.getContext() instanceof Activity) {
                if (owner.webView.isShown()) {
                    StatusBarUtils.setStatusBarColor(
                            (Activity) owner.webView.getContext(),
                            Color.argb(a, r, g, b));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
