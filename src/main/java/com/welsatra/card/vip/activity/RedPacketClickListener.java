/*
 * When the red packet entry is tapped, stores a needShow flag in local memory, routes to the home
 * view's excitation tab, then closes this activity.
 */
package com.welsatra.card.vip.activity;

import android.net.Uri;
import android.view.View;

import com.welsatra.card.vip.dialogs.JsBridge;
import com.welsatra.card.vip.manager.UrlRouter;

import org.json.JSONException;
import org.json.JSONObject;

class RedPacketClickListener implements View.OnClickListener {
    final ZeroBuyInAggregateActivity activity;

    RedPacketClickListener(ZeroBuyInAggregateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try{
            JSONObject object = new JSONObject();
            object.put("needShow",true);
            JsBridge.saveLocalMemory("FREE_RED_PACKED",object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Uri uri = Uri.parse("client://home_view/?tab=excitation");
        UrlRouter.getInstance().openUri(this.activity, uri);
        // Finishing after routing removes this screen from the back stack.
        this.activity.finish();
    }
}
