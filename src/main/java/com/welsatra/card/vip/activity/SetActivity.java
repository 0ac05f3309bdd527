package com.welsatra.card.vip.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welsatra.card.vip.R;
import com.welsatra.card.vip.base.BaseActivity;
import com.welsatra.card.vip.login.LoginActivity;
import com.welsatra.card.vip.manager.UpdateHelper;
import com.welsatra.card.vip.manager.UserManager;
import com.welsatra.card.vip.prefs.PreferenceUtils;
import com.welsatra.card.vip.presenter.SetPresenter;

/**
 * Settings screen with account info, Taobao binding, the agreement documents, the update check and
 * logout.
 */
public class SetActivity extends BaseActivity<SetPresenter> {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_bind_phone)
    TextView tvBindPhone;
    @BindView(R.id.tv_bind_taobao)
    TextView tvBindTaobao;

    /**
     * Goes to the login screen without finishing this one.
     */
    private void openLogin(){
        LoginActivity.startExpired(this, false);
    }

    /**
     * When an account is bound, the visible text is passed on as "nick". onResume has already set
     * that text to the bound nick.
     */
    private void onBindTaobaoClicked() {
        if (UserManager.getInstance().hasTbUid()) {
            Intent intent = new Intent(this, UnbindActivity.class);
            intent.putExtra("nick", tvBindTaobao.getText());
            startActivity(intent);
        } else {
            openActivity(BindTbDialogActivity.class);
        }
    }

    /**
     * Flips the stored flag. An absent key reads as false, so the first toggle turns it on.
     */
    private void toggleDevMode() {
        PreferenceUtils.putBoolean(this, "KEY_DEV_MODE",
                !PreferenceUtils.getBoolean(this, "KEY_DEV_MODE", false));
    }

    @Override
    protected void initViews() {
        String time = UserManager.getInstance().getUserInfo().getRegisterTime();
        if (time != null) {
            // Keeps at most the first 10 characters. A 19-character value is cut to 10, and a
            // shorter one is kept whole.
            time = time.substring(0, time.length()<10?time.length():10);
            tvTime.setText(time);
        }

        String phone = UserManager.getInstance().getPhone2();
        tvBindPhone.setText(phone);

        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("设置");
    }

    @Override
    protected void initListeners() {
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().setStatusBarColor(Color.parseColor("#ffffff"));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    protected void initFields() {
        // The @BindView fields stay null until ButterKnife.bind runs here, so nothing may touch
        // them before this.
        setContentView(R.layout.activity_set);
        ButterKnife.bind(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every resume so that a bind or unbind done in another screen shows on
        // return.
        if (UserManager.getInstance().hasTbUid()){
            tvBindTaobao.setText(UserManager.getInstance().getUserInfo().getTbNick());
        }else {
            tvBindTaobao.setText("去绑定");
        }
    }

    /**
     * Every id listed here needs a view in the layout. Account cancellation and clear cache reach
     * the default branch and do nothing.
     */
    @OnClick({R.id.kv_bind_taobao, R.id.tv_left, R.id.rl_about, R.id.ll_logout, R.id.kv_protocol, R.id.kv_privacy_policy, R.id.kv_account_cancellation, R.id.kv_clear_cache, R.id.tv_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.kv_bind_taobao:
                onBindTaobaoClicked();
                break;
            case R.id.rl_about:
                UpdateHelper.checkUpdate(this, false);
                break;
            case R.id.tv_left:
                finish();
                break;
            case R.id.ll_logout:
                openLogin();
                break;
            case R.id.kv_protocol:
                ProtocolActivity.startUserAgreement(this);
                break;
            case R.id.kv_privacy_policy:
                ProtocolActivity.startPrivacyPolicy(this);
                break;
            // The title doubles as the switch for KEY_DEV_MODE, and each tap flips it.
            case R.id.tv_title:
                toggleDevMode();
                break;
            default:
                break;
        }
    }

    @Override
    public SetPresenter createPresenter() {
        return new SetPresenter(this);
    }
}
