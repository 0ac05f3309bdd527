/*
 * Shows the signed-in user's account tab (name, income and balance figures, VIP state, a sign-in
 * label, a rotating promo banner and a menu list) and routes taps on these to other screens or web
 * pages. onCreateView inflates and binds the layout, then sets up the banner and the menu.
 * Whenever onVisible runs, it refreshes the coupon entry, asks the presenter to observe user info
 * and requests the sign status. The presenter answers through updateUserInfo and updateSignStatus,
 * which fill the views only while the fragment is visible. The last successful user info is cached
 * in fields so that a profile tap can pass it to the next screen.
 */
package com.welsatra.card.vip.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ali.auth.third.core.context.KernelContext;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.welsatra.card.vip.R;
import com.welsatra.card.vip.activity.BaseWebViewActivity;
import com.welsatra.card.vip.adapter.ItemRecycleViewAdapter;
import com.welsatra.card.vip.base.BaseLazyFragment;
import com.welsatra.card.vip.common.AppConstants;
import com.welsatra.card.vip.prefs.PreferenceUtils;
import com.welsatra.card.vip.manager.CustomInfoHelper;
import com.welsatra.card.vip.manager.OnlineParamsManager;
import com.welsatra.card.vip.manager.UrlRouter;
import com.welsatra.card.vip.manager.UserManager;
import com.welsatra.card.vip.my.MyInformationActivity;
import com.welsatra.card.vip.my.MyOrderActivity;
import com.welsatra.card.vip.net.bean.SignStatusResp;
import com.welsatra.card.vip.net.bean.UserInfo;
import com.welsatra.card.vip.presenter.MyFragmentPresenter;
import com.welsatra.card.vip.utils.BroadcastHelper;
import com.welsatra.card.vip.utils.EventType;
import com.welsatra.card.vip.utils.FixedHeadScrollView;
import com.welsatra.card.vip.widget.CircleImageView;
import com.welsatra.card.vip.widget.decoration.NewLinearSpaceDecoration;
import com.ralradex.analytics.event.EventReportor;
import com.ralradex.base.common.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;

public class MyFragment extends BaseLazyFragment<MyFragmentPresenter> implements FixedHeadScrollView.ScrollListener {

    @BindView(R.id.civ_head)
    CircleImageView civ_head;
    @BindView(R.id.tv_username)
    TextView tvUsername;

    @BindView(R.id.tv_estimate_income_today)
    TextView tvEstimateIncomeToday;
    @BindView(R.id.tv_estimate_income_yestoday)
    TextView tvEstimateIncomeYestoday;
    @BindView(R.id.tv_estimate_income)
    TextView tvEstimateIncome;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_rebate)
    TextView tvRebate;
    @BindView(R.id.ll_estimate_income_today)
    LinearLayout llEstimateIncomeToday;
    @BindView(R.id.ll_estimate_income_yes_today)
    LinearLayout llEstimateIncomeYesToday;
    @BindView(R.id.ll_estimate_income)
    LinearLayout llEstimateIncome;
    @BindView(R.id.im_me_tab)
    ImageView imMeTab;
    @BindView(R.id.tv_siginEveryday)
    TextView tvSiginEveryday;
    @BindView(R.id.tv_switcherBanner)
    TextSwitcher tvSwitcherBanner;
    @BindView(R.id.tv_total_coin_earnings)
    TextView tvTotalCoinEarnings;
    @BindView(R.id.ll_total_coin_earnings)
    LinearLayout llTotalCoinEarnings;
    /**
     * Profile values cached from the last successful updateUserInfo call and passed as extras when
     * the avatar or name is tapped. Until a successful update arrives they are null, so those
     * extras are null too.
     */
    private String sex;
    private String avatar;
    private String username;
    @BindView(R.id.rv_menu)
    RecyclerView recyclerView;
    @BindView(R.id.img_vip)
    ImageView imgVip;
    @BindView(R.id.tv_go_to_vip)
    TextView tvGoToVip;
    private String phone;
    @BindView(R.id.im_vip_icon)
    ImageView imVipIcon;
    private ItemRecycleViewAdapter adapter;
    /**
     * Reassigned on every showMenuPopup call, so it only refers to the most recently opened popup.
     */
    PopupWindow popupWindow;
    /**
     * Kept from onCreateView because showMenuPopup needs a view in the activity window to anchor
     * the popup.
     */
    private View rootView;
    private SpannableString ss;
    private AlibcLogin alibcLogin;
    /**
     * Re-read from preferences on every onResume. The empty default means no stored token.
     */
    String token = "";
    @BindView(R.id.tv_coupon_entry)
    TextView tvCouponEntry;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_save)
    TextView tvSave;
    /**
     * One span instance shrinks the leading "¥" of each amount to 75% of the text size. It is
     * attached anew to every SpannableString built in updateUserInfo.
     */
    private RelativeSizeSpan rSizeSpan = new RelativeSizeSpan(.75f);

    /**
     * true shows the three estimate blocks and hides the total-coin block; false does the reverse,
     * and the arrow image changes to match. INVISIBLE rather than GONE keeps each block's space,
     * so the layout does not jump when toggling.
     */
    private void updateIncomeVisibility(boolean isShow) {
        imMeTab.setImageResource(isShow ? R.drawable.arrow1 : R.drawable.arrow2);
        llTotalCoinEarnings.setVisibility(isShow ? View.INVISIBLE : View.VISIBLE);
        llEstimateIncome.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
        llEstimateIncomeToday.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
        llEstimateIncomeYesToday.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * The entry is visible only while the online config has a non-null couponEntryUrl. The click
     * handler reads the value again instead of caching it here.
     */
    private void refreshCouponEntry() {
        OnlineParamsManager manager = OnlineParamsManager.getInstance();
        String couponEntryUrl = manager.getConfigValue("couponEntryUrl", String.class, null);
        if (couponEntryUrl != null) {
            tvCouponEntry.setVisibility(View.VISIBLE);
        } else {
            tvCouponEntry.setVisibility(View.GONE);
        }
    }

    /**
     * Only the sign status is requested here; user info arrives through observeUserInfo,
     * registered in onVisible.
     */
    private void loadUserInfo() {
        getPresenter().loadSignStatus();
    }

    /**
     * 初始化Banner
     */
    private void initBanner() {
        alibcLogin = AlibcLogin.getInstance();
        tvSwitcherBanner.setFactory(new BannerTextViewFactory(MyFragment.this));
        // The factory has to be set first, because TextSwitcher.setText writes into the switcher's
        // next child, and those children only exist after the factory has created them.
        tvSwitcherBanner.setText(bannerTexts[0]);
        // The enter and exit animations are inflated with the application context taken from
        // KernelContext, not the fragment's context.
        tvSwitcherBanner.setInAnimation(KernelContext.getApplicationContext(), R.anim.anim_enter);
        tvSwitcherBanner.setOutAnimation(KernelContext.getApplicationContext(), R.anim.anim_exit);
    }

    String[] bannerTexts = new String[]{"1.专属购物返利高达90%", "2.专享外卖红包,最高返利6%", "3.加油折扣,大牌美食低至5折"};
    /**
     * Message code for the banner handler. updateUserInfo removes pending messages with this code
     * before posting a new one.
     */
    int bannerMessageWhat = 1;

    Handler handler = new BannerHandler(this);

    private ArrayList<String> menuItems = new ArrayList<>();

    /**
     * 初始化菜单
     */
    private void initMenu() {
        // Clearing first keeps the list from growing if initMenu runs again for a re-created view.
        menuItems.clear();
        menuItems.add("新手攻略");
        menuItems.add("黑牛卡订单查询");
        menuItems.add("设置");
        menuItems.add("");
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // The adapter keeps the same list instance, so later changes to menuItems would need the
        // adapter to be notified.
        adapter = new ItemRecycleViewAdapter(context, menuItems);
        adapter.setOnItemClickListener(new MyMenuClickListener(this));
        // A decoration is added on each call, so a second initMenu on the same RecyclerView would
        // stack spacing.
        recyclerView.addItemDecoration(new NewLinearSpaceDecoration(
                context, 0));
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
    }

    /**
     * Opens a bottom sheet from R.layout.wheel_bottom_dialog and dims the activity while it is
     * open. Dimming is undone only by the popup's dismiss listener.
     */
    private void showMenuPopup() {
        View outerView = LayoutInflater.from(getActivity()).inflate(R.layout.wheel_bottom_dialog, null);
        // Dim the activity window while the popup is shown
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        // 0.4 applies to the activity window itself. FLAG_DIM_BEHIND is added so the attribute
        // change is applied as a dim.
        lp.alpha = 0.4f;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
        // The last argument makes the popup focusable, so it takes key input such as Back while it
        // is open.
        popupWindow = new PopupWindow(outerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setContentView(outerView);

        ImageView iv_close = (ImageView) outerView.findViewById(R.id.iv_close);
        // Tints the close icon opaque grey (RGB 102,102,102) whatever colour the drawable has.
        iv_close.setColorFilter(Color.argb(255, 102, 102, 102));
        iv_close.setOnClickListener(new MyFragmentDismissListener(this));

        // Anchored on the tab's own view: a popup needs a parent in the activity's window for its
        // window token.
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        // Restores full alpha and clears the dim flag. Any path that dismisses the popup goes
        // through here, so the window is never left dimmed.
        popupWindow.setOnDismissListener(() -> {
            WindowManager.LayoutParams lp1 = getActivity().getWindow().getAttributes();
            lp1.alpha = 1.0f;
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getActivity().getWindow().setAttributes(lp1);
        });
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.vip_activity_layout_my_new, container, false);
        // Binding must come before initBanner and initMenu, since both use the bound views.
        ButterKnife.bind(this, rootView);

        initBanner();
        initMenu();
        initData();
        // The sign label stays hidden until updateSignStatus returns a result, so the user never
        // sees a stale or default label.
        tvSiginEveryday.setVisibility(View.INVISIBLE);
        setStatusBarColor(getResources().getColor(R.color.gold_yellow));
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered when the fragment itself is destroyed, not when only its view is torn down.
        BroadcastHelper.getInstance(getActivity()).unregisterReceivers(new String[]{EventType.MY_FRAGMENT_EVENT});
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onResume() {
        super.onResume();
        token = PreferenceUtils.getString(context, "token", "");
        // A missing value defaults to "1", so the first resume with no stored flag writes "0", and
        // later resumes leave it unchanged.
        String is = PreferenceUtils.getString(context, "is", "1");
        if ("1".equals(is))
            PreferenceUtils.putString(context, "is", "0");
    }

    @OnClick({R.id.civ_head, R.id.guide, R.id.order_query, R.id.menu_popup, R.id.withdraw, R.id.settings,
            R.id.menu_popup_btn, R.id.my_order, R.id.tv_siginEveryday, R.id.tv_rebate, R.id.tv_income, R.id.help,
            R.id.custom_info, R.id.tv_go_to_vip, R.id.tv_username, R.id.tv_coupon_entry})
    public void onViewClicked(View view) {
        // menu_popup and menu_popup_btn share one case, as do civ_head and tv_username. Ids
        // without a case reach the default branch.
        switch (view.getId()) {
            case R.id.menu_popup:
            case R.id.menu_popup_btn:
                showMenuPopup();
                break;
            case R.id.civ_head:
            case R.id.tv_username: {
                // Passes the fields cached by the last successful updateUserInfo call.
                Intent intent = new Intent(getActivity(), MyInformationActivity.class);
                intent.putExtra("avatar", avatar);
                intent.putExtra("phone", phone);
                intent.putExtra("sex", sex);
                intent.putExtra("username", username);
                startActivity(intent);
                break;
            }
            case R.id.withdraw:
                BaseWebViewActivity.startWithSfKey(getContext(), AppConstants.Urls.WITHDRAW_URL, "TEST_WITHDRAW_URL");
                EventReportor.GetCashEvents.clickGetCash();
                break;
            case R.id.tv_coupon_entry: {
                // The config is read at click time, so a value removed since refreshCouponEntry
                // ran opens nothing.
                String couponEntryUrl = OnlineParamsManager.getInstance().getConfigValue("couponEntryUrl", String.class, null);
                if (couponEntryUrl != null) {
                    UrlRouter.getInstance().openUrl(context, couponEntryUrl);
                }
                break;
            }
            case R.id.tv_go_to_vip:
                // Membership comes from UserManager, the same check updateUserInfo uses for the
                // VIP label, so the label and the destination page agree.
                if (UserManager.getInstance().hasValidGroup()) {
                    BaseWebViewActivity.startWithUrl(getContext(), AppConstants.Urls.VIP_CENTER_URL);
                } else {
                    BaseWebViewActivity.startWithUrl(getContext(), AppConstants.Urls.VIP_ACTIVATE_URL);
                }
                break;
            // tv_income and tv_rebate switch between the two income views: rebate shows the
            // estimates and income shows the coin total.
            case R.id.tv_income:
                updateIncomeVisibility(false);
                break;
            case R.id.custom_info:
                // The custom info is appended as the u_custom_info query parameter, so
                // CUSTOM_INFO_URL must already contain a query string for the leading "&" to be
                // valid.
                BaseWebViewActivity.startWithUrl(getContext(),
                        AppConstants.Urls.CUSTOM_INFO_URL + "&u_custom_info=" + CustomInfoHelper.getCustomInfo(getContext()));
                break;
            case R.id.help:
                BaseWebViewActivity.startWithUrl(getContext(), AppConstants.Urls.HELP_URL);
                break;
            case R.id.tv_rebate:
                updateIncomeVisibility(true);
                break;
            case R.id.my_order:
                openActivity(MyOrderActivity.class);
                break;
            case R.id.tv_siginEveryday:
                BaseWebViewActivity.startWithUrl(getContext(), AppConstants.Urls.SIGN_URL);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Rechecked on every visit, so a config change takes effect the next time the tab is
        // shown.
        refreshCouponEntry();
        getPresenter().observeUserInfo();
        loadUserInfo();
    }


    @Override
    public MyFragmentPresenter createPresenter() {
        return new MyFragmentPresenter(this);
    }

    @Override
    protected void onLazyRelease() {

    }

    private void initData() {

    }

    @Override
    public void onTabChanged(int tabId) {

    }


    @Override
    protected void onOpenResult(String flow, String type, Serializable result, Intent originIntent) {
        super.onOpenResult(flow, type, result, originIntent);
    }


    public void updateSignStatus(boolean success, SignStatusResp.Status data) {
        // Results that arrive while the fragment is hidden are dropped. The next onVisible
        // requests them again.
        if (! isVisible()) {
            return;
        }
        tvSiginEveryday.setVisibility(View.VISIBLE);
        // Short-circuit: data is read only when success is true, so a failed call with null data
        // falls back to the sign-in label.
        if (success && data.isIs_sign_today()) {
            tvSiginEveryday.setText("赚金币");
        } else {
            tvSiginEveryday.setText("签到");
        }
    }

    public void updateUserInfo(boolean success, UserInfo data) {
        if (! isVisible()) {
            return;
        }
        // On failure, a toast is shown and all previously displayed values and cached fields stay
        // as they were.
        if (! success) {
            showToast(getResources().getString(R.string.data_error));
            return;
        }
        // A non-empty username wins. Otherwise, a non-null phone shows UserManager's masked phone
        // (not data's). If both are missing, the name label is left unchanged.
        if (! StringUtils.isEmpty(data.getUsername())) {
            tvUsername.setText(data.getUsername());
        } else if (data.getPhone() != null) {
            tvUsername.setText(UserManager.getInstance().getMaskedPhone());
        }
        // Amounts are in hundredths. For example, getTodayPredictBalance() = 12345 gives 123.45,
        // shown as "¥123.45". Locale.getDefault() can turn the decimal point into a comma.
        ss = new SpannableString("¥" + String.format(Locale.getDefault(), "%.2f", data.getTodayPredictBalance() / 100.0));
        // Range 0..1 covers only the "¥" character. INCLUSIVE_EXCLUSIVE makes the span extend to
        // text inserted at its start, but not at its end.
        ss.setSpan(rSizeSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvEstimateIncomeToday.setText(ss);
        ss = new SpannableString("¥" + String.format(Locale.getDefault(), "%.2f", data.getYesterdayPredictBalance() / 100.0));
        ss.setSpan(rSizeSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvEstimateIncomeYestoday.setText(ss);
        ss = new SpannableString("¥" + String.format(Locale.getDefault(), "%.2f", data.getTotalPredictBalance() / 100.0));
        ss.setSpan(rSizeSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvEstimateIncome.setText(ss);

        // Computed once and used both in the tvIncome text and in the total-coin figure, so the
        // two always agree.
        double coin = data.getTotalGoldBalance() / 100.0;

        tvIncome.setText("累计金币收益¥" + String.format(Locale.getDefault(), "%.2f", coin));
        tvRebate.setText("累计返现收益¥" + String.format(Locale.getDefault(), "%.2f", data.getTotalRebateBalance() / 100.0));
        ss = new SpannableString("¥" + String.format(Locale.getDefault(), "%.2f", coin));
        ss.setSpan(rSizeSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvTotalCoinEarnings.setText(ss);

        // Shown without the "¥" prefix or span, unlike the other amounts.
        tvMoney.setText(String.format(Locale.getDefault(), "%.2f", data.getAvailableBalance() / 100.0));
        // A zero saving balance shows the banner and starts it by posting a message. A non-zero
        // balance shows the saving text instead and stops the banner by clearing pending messages.
        if (data.getSavingBalance() == 0) {
            tvSave.setVisibility(View.GONE);
            tvSwitcherBanner.setVisibility(View.VISIBLE);
            // Removing first ensures that repeated updates leave only the one message just posted,
            // rather than stacking several.
            handler.removeMessages(bannerMessageWhat);
            Message msg = handler.obtainMessage(bannerMessageWhat);
            handler.sendMessage(msg);
        } else {
            tvSave.setVisibility(View.VISIBLE);
            tvSwitcherBanner.setVisibility(View.GONE);
            // For example, getSavingBalance() = 250 gives the R.string.saving text followed by
            // "2.50".
            tvSave.setText(String.format(Locale.getDefault(), "%s%.2f", getString(R.string.saving), data.getSavingBalance() / 100d));
            handler.removeMessages(bannerMessageWhat);
        }

        // Driven by UserManager rather than by the UserInfo just received.
        if (UserManager.getInstance().hasValidGroup()) {
            imgVip.setImageResource(R.drawable.ic_vip_yellow);
            tvGoToVip.setText("会员中心");
            imVipIcon.setVisibility(View.VISIBLE);
        } else {
            imgVip.setImageResource(R.drawable.ic_vip);
            tvGoToVip.setText("立即激活");
            imVipIcon.setVisibility(View.GONE);
        }

        // Cached only after a successful update. The profile screen opened from onViewClicked
        // receives these values.
        avatar = data.getAvatar();
        sex = data.getSex();
        username = data.getUsername();
        phone = data.getPhone();
    }


}
