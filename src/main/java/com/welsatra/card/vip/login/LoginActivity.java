package com.welsatra.card.vip.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.ralradex.analytics.event.EventReportor;
import com.ralradex.analytics.event.NewEventReportor;
import com.welsatra.card.vip.BcBuyApplication;
import com.welsatra.card.vip.MainActivity;
import com.welsatra.card.vip.R;
import com.welsatra.card.vip.activity.LoginByCaptchaActivity;
import com.welsatra.card.vip.base.BaseActivity;
import com.welsatra.card.vip.common.AppConstants;
import com.welsatra.card.vip.manager.OnlineParamsManager;
import com.welsatra.card.vip.manager.UserManager;
import com.welsatra.card.vip.net.bean.UserInfo;
import com.welsatra.card.vip.prefs.PreferenceUtils;
import com.welsatra.card.vip.presenter.LoginPresenter;
import com.welsatra.card.vip.utils.InputHelper;
import com.welsatra.card.vip.utils.TextHelper;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * 登录页：本机号码一键登录（阿里号码认证），或输入手机号获取短信验证码登录。
 * One-click: the number-auth page is preloaded on start and opened while the phone field is
 * empty; its token goes to LoginPresenter.login (POST bc/v2/user/loginByPVS). SMS: the code is
 * sent by LoginPresenter.sendSms and entered in LoginByCaptchaActivity, started for a result.
 */
public class LoginActivity extends BaseActivity<LoginPresenter> {

    private static final int REQUEST_CODE_CAPTCHA = 1001;
    /**
     * 号码认证SDK密钥。The app's own key is not known; placeholder.
     */
    private static final String AUTH_SECRET = "";

    @BindView(R.id.et_account)
    EditText et_account;
    @BindView(R.id.tv_user_agreement)
    TextView tvUserAgreement;
    @BindView(R.id.tv_hide)
    TextView tvHide;
    @BindView(R.id.tv_get_captcha)
    TextView tvGetCaptcha;
    @BindView(R.id.check_box_hide)
    CheckBox checkBoxHide;
    @BindView(R.id.cl_root)
    View clRoot;
    @BindView(R.id.tv_one_click_login)
    TextView tvOneClickLogin;

    PhoneNumberAuthHelper authHelper;
    /**
     * Set once the number-auth check has been started.
     */
    boolean authStarted;
    /**
     * True after the user closed the one-click page (LoginPageClickListener), false once that page
     * is shown again (600001). While true, coming back here focuses the phone field.
     */
    boolean privacyChecked;

    /**
     * Phone the last code was sent to, and the countdown the code screen had left when it was
     * closed; within that time the code screen is reopened without sending a new code.
     */
    private String captchaPhone;
    private long captchaRemainTime;
    private long captchaClosedAt;

    /**
     * 启动页进入登录页，无切换动画
     */
    public static void launchSplash(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }

    /**
     * 登录失效/退出登录：清除登录信息，关闭其他页面，打开登录页。expired shows the
     * "登录信息已过期" notice on the login screen. Any context works (the 401 handler passes the
     * application context).
     */
    public static void startExpired(Context context, boolean expired) {
        UserManager.getInstance().login(null);
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("expired", expired);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected void initFields() {
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        EventReportor.LoginEvents.showLoginView();
        NewEventReportor.pageView("手机号输入页面");
        if (getIntent().getBooleanExtra("expired", false)) {
            showToast("登录信息已过期");
        }
    }

    @Override
    protected void initViews() {
        // The privacy box follows the online param; loading shows until the params are in.
        showLoading();
        LoginContinuation continuation = new LoginContinuation(this);
        Object result = OnlineParamsManager.getInstance().requestOnlineParams(continuation);
        if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            // Already loaded: the call returned without suspending and will not resume it.
            continuation.resumeWith(result);
        }
        // 预取号：检测一键登录环境并加速拉起授权页
        getLoginVerifyToken(false);
    }

    @Override
    protected void initListeners() {
        et_account.addTextChangedListener(new PhoneTextWatcher(this));
        tvGetCaptcha.setOnClickListener(new LoginClickListener(this));
        tvOneClickLogin.setOnClickListener(new LoginButtonClickListener(this));
        checkBoxHide.setOnCheckedChangeListener(new CheckedChangeListener(this));
        tvUserAgreement.setOnClickListener(new ProtocolClickListener(this));
        tvHide.setOnClickListener(new PrivacyClickListener(this));
        clRoot.setOnClickListener(v -> InputHelper.hideKeyboard(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from the closed one-click page: the user goes on with the phone number.
        if (privacyChecked) {
            et_account.postDelayed(new ShowLoginRunnable(this), 100);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE_CAPTCHA) {
            return;
        }
        if (resultCode == RESULT_OK) {
            // LoginByCaptchaActivity has already saved the user.
            openMain();
        } else if (data != null) {
            captchaRemainTime = data.getLongExtra("time", 0);
            captchaClosedAt = SystemClock.elapsedRealtime();
        }
    }

    /**
     * Starts the number-auth environment check. The result goes to a TokenListener: with
     * accelerate false the auth page is preloaded, with true the token is requested at once (one
     * click on tvOneClickLogin).
     */
    void getLoginVerifyToken(boolean accelerate) {
        TokenListener tokenListener = new TokenListener(this, accelerate);
        authHelper = PhoneNumberAuthHelper.getInstance(getApplicationContext(), tokenListener);
        authHelper.setAuthListener(tokenListener);
        authHelper.setAuthSDKInfo(AUTH_SECRET);
        authHelper.setUIClickListener(new UIControlClickListener(this));
        authHelper.removeAuthRegisterXmlConfig();
        authHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.layout_one_click_close, new CustomViewDelegate(this))
                .build());
        authHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                .setNavHidden(true)
                .setAppPrivacyOne("《" + getString(R.string.user_agreement) + "》",
                        AppConstants.AgreementUrls.userAgreementUrl)
                .setAppPrivacyTwo("《" + getString(R.string.privacy_policy) + "》",
                        AppConstants.AgreementUrls.privacyPolicyUrl)
                .create());
        authStarted = true;
        authHelper.checkEnvAvailable(PhoneNumberAuthHelper.SERVICE_TYPE_LOGIN);
    }

    /**
     * 获取验证码：手机号为11位且已勾选协议时发送验证码。While the last code for the same phone
     * is still counting down, the code screen is reopened without sending again.
     */
    void getCaptcha() {
        EventReportor.LoginEvents.clickVerificationCode();
        String phone = TextHelper.getTextFromView(et_account);
        if (TextHelper.isEmptyString(phone) || phone.length() != 11) {
            showToast("请输入正确的手机号");
            return;
        }
        if (!checkBoxHide.isChecked()) {
            showToast("请先阅读并同意《用户协议》和《隐私政策》");
            return;
        }
        InputHelper.hideSoftInput(this, et_account);

        long remainTime = captchaRemainTime - (SystemClock.elapsedRealtime() - captchaClosedAt);
        if (phone.equals(captchaPhone) && remainTime > 0) {
            LoginByCaptchaActivity.launch(this, phone, REQUEST_CODE_CAPTCHA, remainTime);
            return;
        }
        showLoading();
        getPresenter().sendSms(phone);
    }

    /**
     * 调用一键登录接口 with the number-auth token.
     */
    void sendCaptchaAgain(String token) {
        showLoading();
        getPresenter().login(token);
    }

    void focusAndShowKeyboard() {
        InputHelper.showSoftInput(et_account);
    }

    /**
     * SendSmsCallback: the code was sent (or not) to phone.
     */
    public void onCaptchaSent(String phone, boolean success, String err) {
        dismissLoadingDialog();
        if (success) {
            captchaPhone = phone;
            captchaRemainTime = 0;
            LoginByCaptchaActivity.launch(this, phone, REQUEST_CODE_CAPTCHA);
        } else {
            showToast(err != null ? err : "验证码发送失败，请稍后重试");
        }
    }

    /**
     * LoginByPvsCallback: result of the one-click login.
     */
    public void onLoginResult(boolean success, UserInfo userInfo, String msg) {
        dismissLoadingDialog();
        if (success && userInfo != null) {
            PreferenceUtils.putString(BcBuyApplication.getAppContext(), "uid", "" + userInfo.getUid());
            UserManager.getInstance().login(userInfo);
            EventReportor.LoginEvents.finishLoginView();
            openMain();
        } else {
            showToast(msg != null ? msg : "网络异常，请稍后重试");
        }
    }

    private void openMain() {
        openActivity(MainActivity.class);
        finish();
    }
}
