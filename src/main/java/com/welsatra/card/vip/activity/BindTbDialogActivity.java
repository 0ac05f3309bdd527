/*
 * Dialog-styled screen that asks the user to bind a Taobao account through AlibcLogin. initFields
 * lays out a full-width, wrap-height window with a white light status bar and starts a looping
 * loading animation. initViews bolds part of the hint and fetches the AlibcLogin singleton, which
 * the login button then passes to showLogin with a BindTbLoginCallback. onBindResult hides the
 * loading dialog and closes the screen on success or on the already-bound error code.
 */
package com.welsatra.card.vip.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.welsatra.card.vip.R;
import com.welsatra.card.vip.base.BaseActivity;
import com.welsatra.card.vip.presenter.BindTbPresenter;

public class BindTbDialogActivity extends BaseActivity<BindTbPresenter> implements View.OnClickListener {

    private ImageView close_img;
    private TextView login_tv;
    private TextView hint_tv;
    private AlibcLogin alibcLogin;
    private ImageView loadingImg;

    private void loginWithTaobao(AlibcLogin alibcLogin) {
        alibcLogin.showLogin(new BindTbLoginCallback(this));
    }

    /**
     * 调用以下代码开始动画
     */
    private void startLoadingAnimation() {
        // The cast needs R.drawable.loading_anim to be an animation-list drawable.
        // setOneShot(false) makes the frames loop until the view is gone.
        AnimationDrawable drawable = (AnimationDrawable) getResources().getDrawable(R.drawable.loading_anim);
        drawable.setOneShot(false);
        loadingImg.setBackground(drawable);
        drawable.start();
    }

    @Override
    protected void initViews() {
        String text = getResources().getString(R.string.text_bind_taobao_hint);
        SpannableString spanString = new SpannableString(text);
        StyleSpan span = new StyleSpan(Typeface.BOLD);//加粗
        // Characters 29 to 40 of the hint resource are bolded. setSpan throws if the resource text
        // is shorter than 41 characters.
        spanString.setSpan(span, 29, 41, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        hint_tv.setText(spanString);
        alibcLogin = AlibcLogin.getInstance();
    }

    @Override
    protected void initListeners() {
        close_img.setOnClickListener(this);
        login_tv.setOnClickListener(this);
    }

    @Override
    protected void initFields() {
        // The light status bar flag exists from API 23, so older devices keep their default status
        // bar.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().setStatusBarColor(Color.parseColor("#ffffff"));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setContentView(R.layout.activity_bind_tb_dialog);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the dialog spans the screen
        // width.
        getWindow().setLayout(-1, -2);
        close_img = (ImageView) findViewById(R.id.close_img);
        login_tv = (TextView) findViewById(R.id.login_tv);
        hint_tv = (TextView) findViewById(R.id.hint_tv);
        loadingImg = (ImageView) findViewById(R.id.loading_img);

        startLoadingAnimation();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_img:
                finish();
                break;
            case R.id.login_tv:
                loginWithTaobao(alibcLogin);
                break;
        }
    }

    /**
     * Success shows a toast and closes. A failure with errCode 20 shows an already-bound toast and
     * closes. Any other failure leaves the screen open without a message.
     */
    public void onBindResult(boolean result, int errCode) {
        dismissLoadingDialog();
        if (result) {
            Toast.makeText(this, "绑定淘宝账号成功", Toast.LENGTH_LONG).show();
            finish();
        } else {
            if (errCode == 20) {
                Toast.makeText(this, "淘宝账号已被绑定", Toast.LENGTH_LONG).show();
                finish();
            }
        }
    }

    @Override
    public BindTbPresenter createPresenter() {
        return new BindTbPresenter(this);
    }
}
