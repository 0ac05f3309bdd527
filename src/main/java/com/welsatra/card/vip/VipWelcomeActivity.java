/*
 * Welcome screen opened from MainActivity for a logged-in user with a valid group and no last
 * login time. Back presses are ignored. A start tap while startReady is set shows loading and
 * calls requestUserInfo, which RetryUserInfoCallback repeats until the group is confirmed or the
 * cap is reached, then restarts the app. Without startReady, the tap just finishes the screen.
 */
package com.welsatra.card.vip;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welsatra.card.vip.base.BaseActivity;
import com.welsatra.card.vip.manager.AppRestarter;
import com.welsatra.card.vip.manager.UserManager;
import com.ralradex.analytics.event.NewEventReportor;

public class VipWelcomeActivity extends BaseActivity {
    @BindView(R.id.tv_start)
    TextView tvStart;

    /**
     * Set only in handleIntent; until then, the start button closes the screen instead of loading.
     */
    boolean startReady;
    /**
     * Read by RetryUserInfoCallback: retryCount counts the fetches started, and the loop stops
     * once it reaches maxRetryCount.
     */
    int maxRetryCount = 5;
    int retryCount = 0;

    @Override
    protected void initViews() {
    }

    @Override
    protected void initListeners() {
        // The light status bar flag needs API 23, hence the M check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(Color.parseColor("#ffffff"));//设置状态栏颜色
            View decorView = getWindow().getDecorView();
            //设置状态栏字体颜色为黑色
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        tvStart.setOnClickListener(new WelcomeStartClickListener(this));
    }


    @Override
    protected void initFields() {
        setContentView(R.layout.activity_vip_welcome);
        ButterKnife.bind(this);
        NewEventReportor.pageView("会员欢迎页");
    }

    @Override
    public boolean handleIntent(Intent intent) {
        startReady = true;
        return super.handleIntent(intent);
    }

    /**
     * Back does nothing and super is not called, so the screen can be left only through the start
     * button.
     */
    @Override
    public void onBackPressed() {
        //do nothing
    }

    final void requestUserInfo() {
        retryCount++;
        UserManager.getInstance().fetchUserInfo(new RetryUserInfoCallback(this));
    }

    final void navigateToMain() {
        // Leaves through AppRestarter rather than returning to the previous screen.
        AppRestarter.restartApp(this);
    }
}
