/*
 * Shows a banner screen with a pulsing image and a close button. onCreate styles the status bar,
 * inflates the layout, sizes the window, finds the views, starts the pulse and binds the clicks.
 * The views must be found before the pulse and click steps, since both use them. Tapping the
 * banner opens the activityUrl extra in a web view screen. Either tap stops the pulse and finishes
 * the screen.
 */
package com.welsatra.card.vip.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import com.welsatra.card.vip.R;

public class ZeroBuyDialogActivity extends Activity implements View.OnClickListener {
    private ImageView bannerImage, closeImage;

    private void startPulseAnimation() {
        // Scales from 100% to 120% around the image centre. With REVERSE and INFINITE repeats, it
        // grows over 2 s, shrinks back over 2 s, and loops.
        ScaleAnimation beatingAnimation = new ScaleAnimation(1, 1.2f, 1, 1.2f,
                Animation.RELATIVE_TO_SELF,0.5F,Animation.RELATIVE_TO_SELF,0.5F);
        beatingAnimation.setDuration(2000);
        beatingAnimation.setRepeatMode(Animation.REVERSE);
        //设置动画无限重复
        beatingAnimation.setRepeatCount(Animation.INFINITE);
        bannerImage.startAnimation(beatingAnimation);
    }

    private void bindClickListeners() {
        this.closeImage.setOnClickListener(this);
        this.bannerImage.setOnClickListener(this);
    }

    private void findViews() {
        this.bannerImage = (ImageView) findViewById(R.id.img_banner);
        this.closeImage = (ImageView) findViewById(R.id.img_close);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:
                // The pulse is cleared before finishing so the infinite animation stops with the
                // screen.
                this.bannerImage.clearAnimation();
                finish();
                break;
            case R.id.img_banner:
                this.bannerImage.clearAnimation();
                BaseWebViewActivity.startWithUrl(ZeroBuyDialogActivity.this, getIntent().getStringExtra("activityUrl"));
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 23 and later, the status bar turns white with dark icons so that it stays
        // readable.
        if (Build.VERSION.SDK_INT >= 23) { //android6.0以后可以对状态栏文字颜色和图标进行修改
            getWindow().setStatusBarColor(Color.parseColor("#ffffff"));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setContentView(R.layout.layout_zero_buy_banner);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving a full-width window that is only as
        // tall as its content.
        getWindow().setLayout(-1, -2);
        findViews();
        startPulseAnimation();
        bindClickListeners();
    }
}
