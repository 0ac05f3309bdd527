/*
 * Home screen fragment: onCreateView binds the views, fills two placeholder icon lists, then opens
 * login when no token is stored or asks HomePresenter to load the home layout, and starts the
 * daily sign-in check. The presenter answers through onTabsLoaded and onGetSignStatus.
 * onTabsLoaded hides the preload view, shows either the retry layout or the tab bar, and then
 * builds the tab indicator, the ViewPager pages, the header colours, the new-user popup, the right
 * floating icon and the membership banner. The check-in, floating-coin and new-user dialogs go
 * into PopupQueue under fixed keys, and a key is removed from the queue whenever its dialog will
 * not be offered. The more-nav popup and its dimming overlay are built on first open and reused
 * afterwards.
 */
package com.welsatra.card.vip.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welsatra.card.vip.MainActivity;
import com.welsatra.card.vip.R;
import com.welsatra.card.vip.activity.BaseWebViewActivity;
import com.welsatra.card.vip.activity.SearchActivity;
import com.welsatra.card.vip.adapter.HomeIconPreLoadAdapter;
import com.welsatra.card.vip.adapter.MoreNavAdapter;
import com.welsatra.card.vip.adapter.SimpleFragmentStatePagerAdapter;
import com.welsatra.card.vip.base.BaseLazyFragment;
import com.welsatra.card.vip.bean.BannerBean;
import com.welsatra.card.vip.bean.CenterNavTab;
import com.welsatra.card.vip.common.AppConstants;
import com.welsatra.card.vip.event.VipActivateEvent;
import com.welsatra.card.vip.login.LoginActivity;
import com.welsatra.card.vip.manager.DeepLinkRouter;
import com.welsatra.card.vip.manager.OnlineParamsManager;
import com.welsatra.card.vip.manager.PopupQueue;
import com.welsatra.card.vip.manager.UserManager;
import com.welsatra.card.vip.presenter.HomePresenter;
import com.welsatra.card.vip.net.bean.HomeDataRespBean;
import com.welsatra.card.vip.net.bean.HomeTabBean;
import com.welsatra.card.vip.net.bean.SignStatusResp;
import com.welsatra.card.vip.prefs.PreferenceUtils;
import com.welsatra.card.vip.utils.AppContextUtils;
import com.welsatra.card.vip.utils.ScaleAnimations;
import com.welsatra.card.vip.widget.checkin.CheckInDialog;
import com.welsatra.card.vip.widget.checkin.CoinBaseDialog;
import com.welsatra.card.vip.widget.checkin.FloatCoinDialog;
import com.welsatra.card.vip.widget.decoration.GridSpaceDecoration;
import com.welsatra.card.vip.widget.indicator.MagicIndicator;
import com.welsatra.card.vip.widget.indicator.MagicIndicatorHelper;
import com.welsatra.card.vip.widget.indicator.buildins.commonnavigator.CommonNavigator;
import com.welsatra.card.vip.widget.popup.ContentPopup;
import com.ralradex.analytics.event.EventReportor;
import com.ralradex.base.common.log.Logger;
import com.ralradex.base.common.util.StringUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import com.bumptech.glide.Glide;

import lib.ui.dialog.DialogBuilder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页布局
 */
public class HomeFragment extends BaseLazyFragment<HomePresenter> implements View.OnClickListener {

    private final String tag = "HomeFragment";
    @BindView(R.id.mTabHome)
    MagicIndicator mTabHome;
    @BindView(R.id.mVpMain)
    ViewPager mVpMain;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.iv_nav_more)
    ImageView ivNavMore;
    @BindView(R.id.iv_separate)
    ImageView ivSeparate;
    @BindView(R.id.right_icon)
    ImageView imRightIcon;
    @BindView(R.id.tv_ktongvip_join)
    TextView tvKaiTong;
    @BindView(R.id.rl_kaitong)
    RelativeLayout rlKaiTong;
    /**
     * constraintLayout Reload界面
     */
    @BindView(R.id.cl_no_network)
    ConstraintLayout constraintLayout;

    @BindView(R.id.im_home_qiang)
    ImageView imHomeQiangDao;

    @BindView(R.id.btn_retry)
    Button btnRetry;

    @BindView(R.id.rl_fragment_preload)
    RelativeLayout rlFragmentPreLoad;

    @BindView(R.id.cl_header)
    ConstraintLayout clHeader;

    private View mRootView;

    /**
     * Centre navigation data from the last load with a non-empty tab list; stays null until then.
     */
    private CenterNavTab navTab;

    public CenterNavTab getNavTab() {
        return navTab;
    }

    boolean hasNavTopbanner;//首页是否含有首图


    /**
     * The same list instance is cleared and refilled on each load with tabs, so handleIntent,
     * onClick and the page listener all read the current tabs.
     */
    List<HomeTabBean> tabs = new ArrayList<>();
    /**
     * Endless left-right wobble on the right floating icon, created in loadRightIcon each time a
     * buoy image is present.
     */
    RotateAnimation rightIconAnimation;
    /** 导航标签 */
    PopupWindow moreNavPopup;
    /**
     * Dimming overlay placed under the tab bar while the more-nav popup is open; created on the
     * first open and only made visible on later opens.
     */
    View separator;
    /** 新用户礼包弹窗已显示 */
    private boolean showLoadPopup = false;
    /** 控制是否弹出新用户礼包  */
    private boolean showNewUserGiftPopup = false;
    /**
     * Set to true the first time onTabsLoaded receives a non-empty tab list; nothing in this class
     * sets it back to false.
     */
    private boolean isTabReady = false;

    public boolean isTabReady() {
        return isTabReady;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }

    protected void initData() {

    }

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter(this);
    }

    /**
     * Must run after ButterKnife.bind, because it uses the bound imHomeQiangDao and btnRetry
     * fields.
     */
    private void initViews() {
        Glide.with(mContext).load(R.mipmap.icon_params_qiang_tao).into(imHomeQiangDao);

        imHomeQiangDao.setOnClickListener(new HomeFragmentWebClickListener(this));

        btnRetry.setOnClickListener(new HomeSearchClickListener(this));
    }

    /**
     * Fills the placeholder layouts shown under rlFragmentPreLoad before home data arrives: a
     * five-column grid and a vertical list, both using layout managers built with this fragment.
     */
    private void setupRecyclerViews() {
        RecyclerView homeRecyclerView = mRootView.findViewById(R.id.rv_home_icons_group);
        GridLayoutManager gridLayoutManager = new NonScrollingGridLayoutManager(
                this, mContext, 5);
        homeRecyclerView.setLayoutManager(gridLayoutManager);
        HomeIconPreLoadAdapter homeAdapter = new HomeIconPreLoadAdapter(mContext,
                R.layout.item_home_recycler_view_group, 15);
        homeRecyclerView.setAdapter(homeAdapter);

        RecyclerView serviceRecyclerView = mRootView.findViewById(R.id.rv_service_icons_group);
        LinearLayoutManager linearLayoutManager = new NonScrollingLinearLayoutManager(this,
                mContext);
        serviceRecyclerView.setLayoutManager(linearLayoutManager);
        HomeIconPreLoadAdapter serviceAdapter = new HomeIconPreLoadAdapter(
                mContext, R.layout.service_item_home_recycler_view, 5);
        serviceRecyclerView.setAdapter(serviceAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Paired with the unregister in onDestroyView, so onVipActivate receives events only while
        // this view exists.
        EventBus.getDefault().register(this);
        mRootView = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding has to come before setupRecyclerViews and initViews, which read the bound
        // fields.
        ButterKnife.bind(this, mRootView);
        mIsPrepare = true;
        setupRecyclerViews();
        initViews();

        // With no stored token the home layout is not requested and the login screen opens
        // instead; the sign-in check below still runs.
        if (PreferenceUtils.getString(getContext(), "token", null) == null) {
            openActivity(LoginActivity.class);
        } else {
            getPresenter().loadHome();
        }
        // White is only the starting colour; onTabsLoaded replaces it with the first top banner
        // colour when one exists.
        setStatusBarColor(Color.WHITE);
        checkSignIn();
        return mRootView;
    }

    /**
     * When CheckInDialog.getContentView() is false the status is requested and the decision moves
     * to onGetSignStatus; otherwise the floating-coin dialog is offered now and the check_in key
     * is dropped.
     */
    private void checkSignIn() {
        if (!CheckInDialog.getContentView()) {
            getPresenter().loadSignStatus();
        } else {
            showFloatCoinDialog();
            PopupQueue.removeFromQueue("check_in");
        }
    }

    /**
     * Logged-in users without a valid group see the join banner, and users with one have it
     * hidden. When not logged in, user info is fetched and the result goes to HomeLoginCallback.
     */
    private void updateKaiTongBanner() {
        if (UserManager.getInstance().checkLogin()) {
            if (!UserManager.getInstance().hasValidGroup()) {
                rlKaiTong.setVisibility(View.VISIBLE);
                tvKaiTong.setOnClickListener(new HomeKaiTongClickListener(this));
            } else {
                rlKaiTong.setVisibility(View.GONE);
            }
        } else {
            UserManager.getInstance().fetchUserInfo(new HomeLoginCallback(this));
        }
    }

    /**
     * At most one float_coin task is queued: it needs the dialog not yet shown and the key not yet
     * registered. Otherwise the key is removed from the queue. The three strings are handed to the
     * dialog as given.
     */
    private void showFloatCoinDialog() {
        if (!FloatCoinDialog.hasShown() && !PopupQueue.getInstance().isRegistered("float_coin")) {
            PopupQueue.enqueueTaskByKey(new FloatCoinDialog(getActivity(),
                    "get_float_coin_dialog_in_home",
                    "got_float_coin_dialog_in_home",
                    "click_get_float_coin_dialog_in_home"), "float_coin");
        } else {
            PopupQueue.removeFromQueue("float_coin");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register in onCreateView; by this point super.onDestroyView has already run.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Reports a home-view event each time the base class signals that this fragment has become
     * visible.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        EventReportor.HomeEvents.showHomeView();
    }

    /**
     * Deep-link entry: the subTab query parameter is matched against each tab id, and the first
     * match is scrolled to. For example, with tab ids A, B and C and subTab=B, page 1 is selected
     * and true is returned. The method returns false with no URI, no parameter or no match, which
     * includes any call made before the tabs have loaded.
     */
    @Override
    public boolean handleIntent(Intent intent) {
        Uri uri = intent.getData();
        if (uri == null) {
            return false;
        }
        String subTabId = uri.getQueryParameter("subTab");
        if (subTabId == null) {
            return false;
        }
        if (tabs == null) {
            return false;
        }
        for (int i = 0; i < tabs.size(); i++) {
            if (subTabId.equals(tabs.get(i).getTabId())) {
                mVpMain.setCurrentItem(i, true);
                return true;
            }
        }
        return false;
    }

    /**
     * The check-in dialog is chosen only when the request succeeded and today is not yet signed;
     * then float_coin is dropped. Every other case, including a failed request, takes the
     * floating-coin path and drops check_in. Because && short-circuits, status is never read when
     * success is false.
     */
    public void onGetSignStatus(boolean success, SignStatusResp.Status status) {
        if (success && !status.isIs_sign_today()) {
            showCheckInDialog(status.getSign_gold());
            PopupQueue.removeFromQueue("float_coin");
        } else {
            showFloatCoinDialog();
            PopupQueue.removeFromQueue("check_in");
        }
    }

    /**
     * The amount shown is twice sign_gold: a sign_gold of 10 is set as 20 coins. The dialog is
     * queued only when getContentView() is false and no check_in task is registered; otherwise the
     * key is removed.
     */
    private void showCheckInDialog(int coinAmount) {
        if (!CheckInDialog.getContentView() && !PopupQueue.getInstance().isRegistered("check_in")) {
            CoinBaseDialog checkInDialog = new CheckInDialog(getContext());
            checkInDialog.setCoinAmount(coinAmount * 2);
            PopupQueue.enqueueTaskByKey(checkInDialog, "check_in");
        } else {
            PopupQueue.removeFromQueue("check_in");
        }
    }


    /**
     * Reached through the debouncing listeners set up in HomeFragment_ViewBinding. The more-nav
     * icon toggles the popup: it dismisses the popup if it is showing and opens it otherwise.
     */
    @OnClick({R.id.tv_search, R.id.iv_nav_more})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search:
                openActivity(SearchActivity.class);
                EventReportor.HomeEvents.clickSearchField();
                break;
            case R.id.iv_nav_more:
                if (moreNavPopup != null && moreNavPopup.isShowing()) {
                    dismissMoreNav();
                } else {
                    showMoreNav(tabs);
                }
                break;
        }
    }

    /**
     * Does nothing if the popup has never been built.
     */
    private void dismissMoreNav() {
        if (moreNavPopup != null) {
            moreNavPopup.dismiss();
        }
    }

    /**
     * Delivered on the main thread so that the view can be changed directly; activating VIP hides
     * the join banner.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipActivate(VipActivateEvent vipActivateEvent) {
        rlKaiTong.setVisibility(View.GONE);
    }

    /**
     * The first call builds the RecyclerView popup and the overlay. Later calls only switch the
     * icon, show the stored popup again and reveal the overlay, so the list argument is used only
     * on the first call.
     */
    private void showMoreNav(List<HomeTabBean> list) {
        if (hasNavTopbanner) {
            ivNavMore.setImageResource(R.mipmap.icon_fenlei_open_end3);
        } else {
            ivNavMore.setImageResource(R.mipmap.icon_fenlei_open_end_up);
        }
        if (moreNavPopup != null) {
            moreNavPopup.showAsDropDown(mTabHome, 0, 0, Gravity.TOP);
            separator.setVisibility(View.VISIBLE);
            return;
        }
        RecyclerView recyclerView = (RecyclerView) LayoutInflater.from(mContext)
                .inflate(R.layout.item_more_nav_recycler_view, null, false);
        int windowHeight = 0;

        int hInterval = mContext.getResources().getDimensionPixelSize(R.dimen.h_154);
        int vInterval = mContext.getResources().getDimensionPixelSize(R.dimen.w_32);
        int totalHInterval = mContext.getResources().getDimensionPixelSize(R.dimen.w_79);
        int vPadding = mContext.getResources().getDimensionPixelSize(R.dimen.w_32);
        // A five-column grid fits 15 tabs in three rows, so up to 15 tabs the height wraps. Beyond
        // that, for example with 16 tabs in 4 rows, the window is capped at three h_201 rows plus
        // four vertical paddings and one vertical gap, and the list scrolls with a visible
        // scrollbar.
        if (list.size() <= 15) {
            windowHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            windowHeight = (getResources().getDimensionPixelSize(R.dimen.h_201)) * 3
                    + vPadding * 4
                    + vInterval;
            recyclerView.setVerticalScrollBarEnabled(true);
        }
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        recyclerView.setLayoutParams(layoutParams);
        recyclerView.setBackgroundResource(R.drawable.bg_home_tabs_dialog);

        MultiItemTypeAdapter<HomeTabBean> adapter = new MoreNavAdapter(mContext, list);
        final GridLayoutManager manager = new GridLayoutManager(mContext, 5);
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);

        recyclerView.addItemDecoration(new GridSpaceDecoration(0, vPadding, hInterval,
                hInterval, vInterval, totalHInterval));
        recyclerView.setAdapter(adapter);

        ContentPopup.PopupBuilder popupBuilder = new ContentPopup.PopupBuilder(mContext);
        popupBuilder.setContentView(recyclerView);
        // The popup's own size, not the RecyclerView's wrap_content params, decides the visible
        // height.
        popupBuilder.setSize(ViewGroup.LayoutParams.MATCH_PARENT, windowHeight);
        popupBuilder.setOutsideTouchable(true);
        // Kept in the field so later opens reuse this popup instead of building a new one.
        moreNavPopup = popupBuilder.build();
        adapter.setOnItemClickListener(new HomeFragmentItemClickListener(this));
        moreNavPopup.setOnDismissListener(new HomeFragmentDismissListener(this));
        moreNavPopup.showAsDropDown(mTabHome, 0, 0, Gravity.TOP);
        // The overlay's top is placed at the bottom edge of the tab indicator's on-screen
        // rectangle. It is painted black at alpha 204 (255 × 0.8) and added to the window's root
        // view.
        if (separator == null) {
            View separator = new View(mContext);
            ViewGroup.LayoutParams temp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            separator.setLayoutParams(temp);
            Rect rect = new Rect(0, 0, 0, 0);
            mTabHome.getGlobalVisibleRect(rect);
            separator.setY(rect.bottom);
            separator.setY(rect.bottom);
            separator.setBackgroundColor(Color.argb((int) (255 * 0.8f), 0, 0, 0));
            ((ViewGroup) getView().getRootView()).addView(separator);
            this.separator = separator;
        }
        separator.setVisibility(View.VISIBLE);
    }

    /**
     * Uses only the first right-buoy entry, loading SERVER_URL + "/bc/v1" + its image path. The
     * icon swings between -11.25 and +11.25 degrees around its centre, 100 ms each way, reversing
     * with no end. With no usable entry the icon is hidden.
     */
    private void loadRightIcon(HomeDataRespBean dataRespBean) {
        if (dataRespBean.getRightBuoy() != null && dataRespBean.getRightBuoy().size() > 0
                && dataRespBean.getRightBuoy().get(0) != null) {
            Glide.with(mContext)
                    .load(AppConstants.SERVER_URL + "/bc/v1"
                            + dataRespBean.getRightBuoy().get(0).getImg())
                    .dontAnimate()
                    .into(imRightIcon);
            rightIconAnimation = new RotateAnimation(-11.25f, 11.25f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            rightIconAnimation.setDuration(100);
            rightIconAnimation.setRepeatMode(Animation.REVERSE);
            rightIconAnimation.setRepeatCount(-1);
            imRightIcon.startAnimation(rightIconAnimation);
            imRightIcon.setVisibility(View.VISIBLE);
            imRightIcon.setOnClickListener(new HomeBuoyClickListener(this, dataRespBean));

            CategoryTabFragment.addAnimationListener(new HomeIconAnimationCallback(this));
        } else {
            imRightIcon.setVisibility(View.GONE);
        }
    }

    /**
     * The last home layout loaded (its popups), for the React Native dialog rules; null before.
     */
    private static HomeDataRespBean popupInfo;

    /**
     * Shared by all instances because the field is static; returns null until a load succeeds,
     * then the most recent successful layout.
     */
    public static HomeDataRespBean getPopupInfo() {
        return popupInfo;
    }

    /**
     * Presenter callback. A failure hides the tab bar, the separator and the more icon and shows
     * the retry layout; a success records popupInfo and picks the more-icon variant. Both branches
     * then reach the empty check. When data is null or holds no tabs, the method stops after only
     * the visibility changes.
     */
    public void onTabsLoaded(boolean success, HomeDataRespBean httpData) {
        rlFragmentPreLoad.setVisibility(View.GONE);
        if (!success) {
            hasNavTopbanner = false;
            ivSeparate.setVisibility(View.GONE);
            ivNavMore.setVisibility(View.GONE);
            mTabHome.setVisibility(View.GONE);
            Logger.log(tag, "onGetTabs failed");
            constraintLayout.setVisibility(View.VISIBLE);
        } else {
            Logger.log(tag, "onGetTabs success");
            popupInfo = httpData;

            // A non-empty top banner list sets hasNavTopbanner, which also decides the open-state
            // icon in showMoreNav.
            if (httpData.getTopBanner() != null) {
                if (httpData.getTopBanner().size() != 0) {
                    hasNavTopbanner = true;
                    ivNavMore.setImageResource(R.mipmap.icon_fenlei_open_end2);
                } else {
                    hasNavTopbanner = false;
                    ivNavMore.setImageResource(R.mipmap.icon_fenlei_open_end);
                }
            } else {
                hasNavTopbanner = false;
                ivNavMore.setImageResource(R.mipmap.icon_fenlei_open_end);
            }

            constraintLayout.setVisibility(View.GONE);
            ivSeparate.setVisibility(View.VISIBLE);
            ivNavMore.setVisibility(View.VISIBLE);
            mTabHome.setVisibility(View.VISIBLE);
        }
        if (httpData == null || httpData.getTab().isEmpty()) {
            Logger.log("onGetTabs Error", "list is empty");
            return;
        }
        isTabReady = true;
        navTab = httpData.getCenterNavTab();
        // Only a MainActivity host is asked to check the clipboard, and only once tabs are
        // available.
        if (this.getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).checkClipboard();
        }
        tabs.clear();
        tabs.addAll(httpData.getTab());
        // The navigator is created on the first load only. Later loads just notify it, so its
        // HomeTabAdapter keeps the data object it was built with.
        if (mTabHome.getNavigator() == null) {
            CommonNavigator commonNavigator = new CommonNavigator(getActivity());
            commonNavigator.setAdjustMode(false);
            commonNavigator.setOthertMargin(AppContextUtils.dpToPx(11f));
            commonNavigator.setSkimOver(true);
            commonNavigator.setAdapter(new HomeTabAdapter(this, httpData));
            mTabHome.setNavigator(commonNavigator);
        } else {
            mTabHome.getNavigator().notifyDataSetChanged();
        }
        // Color.parseColor accepts forms such as #RRGGBB and throws IllegalArgumentException for
        // text it cannot parse, so the first banner's colour string must be in one of those forms.
        if (httpData.getTopBanner() != null) {
            if (httpData.getTopBanner().size() != 0) {
                setStatusBarColor(Color.parseColor(httpData.getTopBanner().get(0).getColor()));
                setHeaderColor(httpData.getTopBanner().get(0).getColor());
            } else {
                setStatusBarColor(Color.WHITE);
                setHeaderColor("#ffffff");
            }
        } else {
            setStatusBarColor(Color.WHITE);
            setHeaderColor("#ffffff");
        }
        // Runs after tabs are stored and colours set: pager first, then the new-user popup, the
        // floating icon and the membership banner.
        setupTabPager(tabs, httpData);
        showNewUserPopup(httpData);
        loadRightIcon(httpData);
        updateKaiTongBanner();
    }

    private void setHeaderColor(String topBGColor) {
        clHeader.setBackgroundColor(Color.parseColor(topBGColor));
    }

    /**
     * Page 0 is a HomeFirstSubFragment that also receives the whole home data; every other page is
     * a CategoryTabFragment. Each page gets its tab bean, id, layout index and sort flag. The
     * offscreen limit equals the tab count, so every page stays alive once created. The indicator
     * is bound to the pager before the adapter is set.
     */
    private void setupTabPager(List<HomeTabBean> tabs, HomeDataRespBean httpData) {
        List<Fragment> pages;
        pages = new ArrayList<>(tabs.size());
        for (int i = 0; i < tabs.size(); ++i) {
            CategoryTabFragment f;
            if (i == 0) {
                f = new HomeFirstSubFragment();
                ((HomeFirstSubFragment) f).setHomeData(httpData);
                f.setLayoutByIndex(tabs.get(i).getLayout());
            } else {
                f = new CategoryTabFragment();
                f.setLayoutByIndex(tabs.get(i).getLayout());
            }
            f.setTabBean(tabs.get(i));
            f.setTabId(tabs.get(i).getTabId());
            f.setOrderFlag(tabs.get(i).getIsSortBox());
            pages.add(f);
        }

        SimpleFragmentStatePagerAdapter adapter = new SimpleFragmentStatePagerAdapter(
                getChildFragmentManager(), pages);
        mVpMain.setOffscreenPageLimit(tabs.size());
        mVpMain.addOnPageChangeListener(new HomeTabPageChangeListener(this, tabs));

        MagicIndicatorHelper.bind(mTabHome, mVpMain);

        mVpMain.setAdapter(adapter);
    }

    /**
     * An empty type_value opens href directly. Otherwise type_value is parsed as a JSON object
     * whose optional title and back strings default to empty, because isNull is true for missing
     * keys as well. Invalid JSON is only printed, and nothing opens.
     */
    void openBanner(List<BannerBean> bannerBeans, int position) {

        try {
            if (StringUtils.isEmpty(bannerBeans.get(position)
                    .getType_value())) {
                BaseWebViewActivity.startWithUrl(mContext,
                        bannerBeans.get(position).getHref());
            } else {
                JSONObject joParams = new JSONObject(bannerBeans.get(position)
                        .getType_value());

                String title = "";
                String backTitle = "";
                if (!joParams.isNull("title")) {
                    title = joParams.getString("title");
                }
                if (!joParams.isNull("back")) {
                    backTitle = joParams.getString("back");
                }
                BaseWebViewActivity.startWithParams(bannerBeans.get(position)
                                .getHref(), title, backTitle,
                        mContext);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty href is ignored. Type "1" goes through openBanner, and types "2", "3" and "4" go to
     * the matching DeepLinkRouter method. Any other type opens href directly when type_value is
     * empty and uses openBanner otherwise.
     */
    private void handleBannerClick(List<BannerBean> bannerBeans, int position) {
        if ("".equals(bannerBeans.get(position)
                .getHref())) {
            return;
        }
        if ("1".equals(bannerBeans.get(position)
                .getType())) {
            openBanner(bannerBeans, position);
        } else if ("2".equals(bannerBeans.get(position)
                .getType())) {
            DeepLinkRouter.getInstance().openTbPage(getActivity(),
                    bannerBeans.get(position).getHref());
        } else if ("3".equals(bannerBeans.get(position)
                .getType())) {
            DeepLinkRouter.getInstance().openJdPage(mContext,
                    bannerBeans.get(position).getHref(), "");
        } else if ("4".equals(bannerBeans.get(position).getType())) {
            DeepLinkRouter.getInstance().openPddPage(mContext, bannerBeans.get(position).getHref(), "");
        } else {
            if ("".equals(bannerBeans.get(position).getType_value())) {
                BaseWebViewActivity.startWithUrl(mContext, bannerBeans.get(position).getHref());
            } else {
                openBanner(bannerBeans, position);
            }
        }
    }

    /**
     * Offered at most once per fragment instance, guarded by both flags. It also needs a non-null
     * first popup entry and ads not disabled in online params; otherwise the new_user_gift key is
     * removed. The dialog cannot be cancelled by back or outside taps. The help icon closes it,
     * and the red packet opens the entry's activity URL and then closes it.
     */
    private void showNewUserPopup(HomeDataRespBean httpData) {
        if (!showNewUserGiftPopup
                && httpData.getPopup() != null
                && httpData.getPopup() != null
                && httpData.getPopup().size() > 0
                && httpData.getPopup().get(0) != null
                && !showLoadPopup
                && !OnlineParamsManager.getInstance().isAdDisabled()) {
            View contentView = LayoutInflater.from(mContext).inflate(
                    R.layout.new_user_redpacket_layout, null, false);

            // The red packet pulses between 1× and 1.2× scale around its centre over 2000 ms; the
            // dismiss listener cancels it.
            ScaleAnimation scaleAnimation = ScaleAnimations.createScaleAnimation(
                    1f, 1.2f, 1f, 1.2f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f, 2000);


            DialogBuilder dialogBuilder = new DialogBuilder(mContext);
            dialogBuilder.setBackground(new ColorDrawable(Color.TRANSPARENT));
            dialogBuilder.setContentView(contentView);
            dialogBuilder.setCancelable(false);
            // After cancelling the pulse, the dismiss is forwarded to the builder's dismiss
            // callback when one has been set.
            dialogBuilder.setOnDismissListener(dialog -> {
                scaleAnimation.cancel();
                if (dialogBuilder.getDismissCallback() != null) {
                    dialogBuilder.getDismissCallback().onDismiss();
                }
            });
            // Set before the dialog is queued, so a later onTabsLoaded call in the same instance
            // takes the else branch.
            showNewUserGiftPopup = true;
            PopupQueue.enqueueTaskByKey(dialogBuilder, "new_user_gift");
            View redPacketView = contentView.findViewById(R.id.iv_red_packet);
            View ivHelp = contentView.findViewById(R.id.id_dialog_help);
            redPacketView.startAnimation(scaleAnimation);
            ivHelp.setOnClickListener(v -> dialogBuilder.dismiss());
            redPacketView.setOnClickListener(v -> {
                BaseWebViewActivity.startWithUrl(mContext, httpData.getPopup().get(0).getActivityUrl());
                dialogBuilder.dismiss();
            });
            showLoadPopup = true;
        } else {
            PopupQueue.removeFromQueue("new_user_gift");
        }
    }

    public interface Callback {
        void onConfirm();

        void onCancel();
    }
}
