package com.welsatra.card.vip.activity;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.welsatra.card.vip.R;
import com.welsatra.card.vip.base.BaseActivity;
import com.welsatra.card.vip.manager.UserManager;
import com.welsatra.card.vip.presenter.UnbindPresenter;

/**
 * Shows the bound Taobao nick (extra "nick" from SetActivity) and unbinds the account on request.
 */
public class UnbindActivity extends BaseActivity<UnbindPresenter> {

    TextView tvLeft;
    TextView tvTitle;
    TextView tvNick;

    @Override
    protected void initFields() {
        setContentView(R.layout.activity_unbind);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("淘宝授权");
        CharSequence nick = getIntent().getCharSequenceExtra("nick");
        if (nick != null) {
            tvNick.setText(nick);
        }
    }

    @Override
    protected void initListeners() {
    }

    /**
     * tv_left closes the screen; tv_unbind sends the unbind request.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_unbind:
                showLoading();
                getPresenter().unbind();
                break;
            default:
                break;
        }
    }

    /**
     * On success the local Taobao uid and nick are cleared, the Taobao session is signed out and
     * the screen closes; on failure the message is shown and the screen stays.
     */
    public void onUnbindResult(boolean success, String message) {
        dismissLoadingDialog();
        if (success) {
            UserManager.getInstance().getUserInfo().setTbUid(null);
            UserManager.getInstance().getUserInfo().setTbNick(null);
            AlibcLogin.getInstance().logout(new UnbindLoginCallback(this));
            Toast.makeText(this, "解除淘宝授权成功", Toast.LENGTH_LONG).show();
            finish();
        } else {
            Toast.makeText(this, message == null ? "解除淘宝授权失败" : message, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public UnbindPresenter createPresenter() {
        return new UnbindPresenter(this);
    }
}
