// Stand-in for Alibaba Cloud number-auth SDK com.mobile.auth.gatewayauth.AuthUIControlClickListener (older fastjson signature).
package com.mobile.auth.gatewayauth;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;

public interface AuthUIControlClickListener {
    void onClick(String code, Context context, JSONObject jsonObj);
}
