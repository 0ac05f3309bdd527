/*
 * Sets whether status bar icons are dark, from a page JSON object with a boolean isDark field,
 * following the same tag-first route as SetColorTask.
 */
package com.welsatra.card.vip.dialogs;

import android.app.Activity;

import com.welsatra.card.vip.R;
import com.welsatra.card.vip.event.StatusBarEvent;
import com.welsatra.card.vip.utils.StatusBarUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

class SetDarkModeTask implements Runnable {

    final JsBridge owner;
    final String json;

    SetDarkModeTask(JsBridge owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject result = new JSONObject(json);
            // A missing or non-boolean isDark throws JSONException, which is printed, and nothing
            // changes.
            boolean isDark = result.getBoolean("isDark");

            Object tag = owner.webView.getTag(R.id.web_status_bar);

            // With a tagged StatusBarEvent the flag is set on it and posted on EventBus; otherwise
            // StatusBarUtils is called directly, only for a shown WebView whose context is an
            // Activity.
            if (tag != null) {
                StatusBarEvent event = (StatusBarEvent) tag;
                event.setDarkMode(isDark);
                EventBus.getDefault().post(event);
            } else if (owner.webView.getContext() instanceof Activity) {
                if (owner.webView.isShown()) {
                    StatusBarUtils.setLightStatusBarIcons(
                            (Activity) owner.webView.getContext(), isDark);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
