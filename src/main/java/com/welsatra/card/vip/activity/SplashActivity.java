package com.welsatra.card.vip.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.welsatra.card.vip.MainActivity;
import com.welsatra.card.vip.base.MvpView;
import com.welsatra.card.vip.login.LoginActivity;
import com.welsatra.card.vip.manager.UserManager;
import com.ralradex.base.common.log.Logger;
import com.ralradex.base.common.util.StringUtils;

/**
 * 启动页  判断是否已登录，如果已登录则进入首页，否则进入登录页
 */
public class SplashActivity extends AppCompatActivity implements MvpView {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Logger.debug("BaseActivity", SplashActivity.class.getName() + " onCreate");

        //已被带到前台时直接关闭
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        // An empty or missing token leads to login. Any token leads to the main screen without a
        // transition animation.
        if (StringUtils.isEmpty(UserManager.getInstance().getToken())){
            LoginActivity.launchSplash(this);
            finish();
        }else {
            MainActivity.start(this);
            overridePendingTransition(0, 0);
            finish();
        }
    }

    /**
     * Back does nothing on this screen.
     */
    @Override
    public void onBackPressed() {

    }
}
