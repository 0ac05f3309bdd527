/*
 * Main tabbed screen: five bottom tabs in a RecyclerView are driven by a SingleCheckHelper, and
 * each tab maps by list index to one fragment that is hidden or shown in R.id.container. On
 * creation it may first launch the splash ad, then auto-logs in, loads achievements and queues
 * startup dialogs in PopupQueue under string keys, so later code can add or remove them by key.
 * Tab index 2 doubles as a new-user benefit entry: for an eligible user, tapping it or a deep link
 * opens a web page instead of switching tabs. Deep links carrying a "tab" query parameter select a
 * tab from outside.
 */
package com.welsatra.card.vip;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welsatra.ads.topon.AdFacade;
import com.welsatra.card.vip.activity.BaseWebViewActivity;
import com.welsatra.card.vip.activity.SplashAdActivity;
import com.welsatra.card.vip.adapter.HomeBottomTabAdapter;
import com.welsatra.card.vip.base.BaseActivity;
import com.welsatra.card.vip.bean.HomeBottomTabBean;
import com.welsatra.card.vip.fragments.ExcitationFragment;
import com.welsatra.card.vip.fragments.HomeFragment;
import com.welsatra.card.vip.fragments.MyFragment;
import com.welsatra.card.vip.fragments.PrivilegeFragment;
import com.welsatra.card.vip.fragments.ShoppingRightFragment;
import com.welsatra.card.vip.manager.PopupQueue;
import com.welsatra.card.vip.manager.UpdateHelper;
import com.welsatra.card.vip.manager.UserManager;
import com.welsatra.card.vip.net.bean.AchievementInfoRespBean;
import com.welsatra.card.vip.net.bean.UserInfo;
import com.welsatra.card.vip.presenter.MainPresenter;
import com.welsatra.card.vip.utils.KeyboardHeightAdjuster;
import com.welsatra.card.vip.utils.StatusBarUtils;
import com.welsatra.card.vip.widget.checkin.AchievementDialog;
import com.welsatra.card.vip.widget.checkin.AchievementDialog2;
import com.welsatra.card.vip.widget.checkin.FirstWxBindDialog;
import com.welsatra.card.vip.widget.view.VisibilityChangedView;
import com.ralradex.base.common.log.Logger;
import com.ralradex.base.common.util.StringUtils;
import com.ralradex.base.mkt.MktManager;
import com.luwei.checkhelper.SingleCheckHelper;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<MainPresenter> {


    /**
     * Positions shared by tabs and mFragments; createTabs and initViews add items in the same
     * order, so each index names the same tab in both lists. newUserTabIndex equals
     * shoppingTabIndex because the shopping tab is also the new-user benefit entry.
     */
    private static int homeTabIndex = 0;
    private static int excitationTabIndex = 1;
    private static int shoppingTabIndex = 2;
    private static int newUserTabIndex = 2;
    private static int privilegeTabIndex = 3;
    private static int mineTabIndex = 4;
    @BindView(R.id.rv_bottom_tab)
    RecyclerView rvBottomTab;
    @BindView(R.id.visibility_changed_view)
    VisibilityChangedView visibilityChangedView;
    @BindView(R.id.fl_visible_container)
    FrameLayout flVisibleContainer;
    private HomeBottomTabAdapter tabAdapter;
    private List<HomeBottomTabBean> tabs;
    private SingleCheckHelper tabSelector;
    /**
     * Fragments in tab order; the tab check listener picks one by tabs.indexOf(bean).
     */
    private List<Fragment> mFragments;
    /**
     * The fragment last shown by switchFragment; it is null before the first switch.
     */
    private Fragment currentFragment;
    private Fragment privilegeFragment;
    private Fragment excitationFragment;
    private Fragment myFragment;
    private Fragment shoppingRightFragment;
    /**
     * 闪屏广告页面是否已经展示过的标志位，true表示已展示过，false表示尚未展示
     */
    static boolean splashAdShown = false;
    /**
     * Package-visible because NewUserBenefitRunnable reads its nav tab URL.
     */
    HomeFragment homeFragment;

    @Override
    protected void initViews() {
        homeFragment = new HomeFragment();
        excitationFragment = new ExcitationFragment();
        privilegeFragment = new PrivilegeFragment();
        myFragment = new MyFragment();
        shoppingRightFragment = new ShoppingRightFragment();
        // The capacity comes from tabs, so initBottomTab (called from initFields) must already
        // have run, or this throws a NullPointerException.
        mFragments = new ArrayList<>(tabs.size());
        mFragments.add(homeFragment);
        mFragments.add(excitationFragment);
        mFragments.add(shoppingRightFragment);
        mFragments.add(privilegeFragment);
        mFragments.add(myFragment);
        // Home is shown first, matching tabs[0], which initBottomTab marks as checked.
        switchFragment(homeFragment);
    }

    @Override
    protected void initListeners() {
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
    }

    @Override
    protected void initFields() {
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        AdFacade.init(this);
        initBottomTab();
        // One-shot hook: MktManager is initialised the first time the marker view becomes visible,
        // and the listener is then removed so it never fires again.
        visibilityChangedView.setOnVisibilityChangedListener(visibility -> {
            if (visibility == View.VISIBLE) {
                MktManager.getInstance().init(this);
                visibilityChangedView.setOnVisibilityChangedListener(null);
            }
        });
    }

    /**
     * Decides whether to offer the new-user benefit page. It returns early unless the home tab
     * data is ready and the user is logged in. It removes any queued benefit popup when the user
     * no longer qualifies. Otherwise it relabels tab 2 and, unless the key is already registered,
     * adds a probe view whose first visible event schedules NewUserBenefitRunnable two seconds
     * later.
     */
    public void checkClipboard() {
        if (!canShowNewUserBenefit()) {
            return;
        }
        if (!shouldOpenBenefitPage()) {
            dismissNewUserBenefit();
            return;
        }
        tabs.get(newUserTabIndex).setName("新人福利");
        tabAdapter.notifyItemChanged(newUserTabIndex);
        // This key check stops the page from being queued twice when the method runs again.
        if (PopupQueue.getInstance().isRegistered("new_user_benefit")) {
            return;
        }
        //需要展示
        VisibilityChangedView view = new VisibilityChangedView(this);
        view.setOnVisibilityChangedListener(visibility -> {
            if (visibility != View.VISIBLE) {
                return;
            }
            // The listener is removed before scheduling, so later visibility changes cannot post a
            // second runnable.
            view.setOnVisibilityChangedListener(null);
            // The main-looper handler is passed into the runnable so it can repost itself while
            // the view is hidden.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new NewUserBenefitRunnable(this, view, handler), 2000);
        });
        // The 1x1 child of flVisibleContainer is only used to report when this screen becomes
        // visible.
        flVisibleContainer.addView(view, new FrameLayout.LayoutParams(1, 1));
    }


    /**
     * Launches MainActivity with showAd=true, so checkPlaySplashAd opens the splash ad. Because
     * splashAdShown is static, this happens at most once per process.
     */
    public static void start(Context context) {
        Logger.d("MainActivity", "toMainAfterSplashAd is excuted");
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("showAd", true);//用于标记闪屏广告是否需要展示
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Logger.log("MainActivity onCreate");
        // This runs before super.onCreate, so the splash activity is started before this
        // activity's own setup.
        checkPlaySplashAd(); // 检查是否需要启动闪屏广告页面
        super.onCreate(savedInstanceState);
        // Placed after super.onCreate: onAutoLogin can reach checkClipboard, which uses tabs,
        // tabAdapter and homeFragment.
        autoLogin(savedInstanceState);
        loadData();
        // The zero_shop and fifty_reward dialogs are only enqueued here; PopupQueue decides when
        // each one appears.
        showZeroShopDialog();
        showFiftyReward();
        //检查更新
        UpdateHelper.checkUpdate(this, true);
        showNotificationDialog();
        // Zero animation ids suppress the transition; onPause and onStop do the same.
        overridePendingTransition(0, 0);
    }

    /**
     * Acts only when notifications are disabled for the app. It shows a dialog that cannot be
     * dismissed by back or an outside touch, whose negative button cancels it and whose positive
     * button goes to GoSettingsClickListener.
     */
    private void showNotificationDialog() {
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            AlertDialog alertDialog = new AlertDialog.Builder(this).setTitle("提示")
                    .setCancelable(false)
                    .setMessage("“通知”中打开通知权限可以及时获取查看订单消息哦")
                    .setNegativeButton("取消", new CancelDialogClickListener(this))
                    .setPositiveButton("去设置", new GoSettingsClickListener(this))
                    .create();
            alertDialog.show();
            // AlertDialog creates its buttons during show(), so these lookups must come after it
            // or they return null.
            Button negativeButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            Button positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
            //最后，修改按钮文字颜色。
            negativeButton.setTextColor(Color.BLACK);
            positiveButton.setTextColor(getResources().getColor(R.color.color_dialog_positive));
        }
    }

    /**
     * Returns true only when it launches the splash: the first time in this process that the
     * intent carries showAd=true. The extra is reset on the same intent, so a later check of that
     * intent reads false, and splashAdShown also blocks any other intent.
     */
    private boolean checkPlaySplashAd() {
        if (splashAdShown) {
            return false;
        }
        Logger.d("MainActivity", "checkPlaySplashAd is excuted");
        if (getIntent().getBooleanExtra("showAd", false /*default*/)) {
            Logger.d("MainActivity", "showAd is true");
            // 移除这个标志位，避免重复执行闪屏广告页面的启动行为
            getIntent().putExtra("showAd", false);
            // 标记闪屏广告已展示
            splashAdShown = true;
            // 启动闪屏广告页面
            SplashAdActivity.startMainSplash(this);
            // 关闭转场动画
            overridePendingTransition(0, 0);
            return true;
        } else {
            Logger.d("MainActivity", "showAd is failed");
            return false;
        }
    }

    @Override
    public MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    private void loadData() {
        getPresenter().loadAchievements();
    }

    // 不调用 super，不保存实例状态
    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Settles the login_welcome popup slot. A logged-in user with a valid group and no last login
     * time gets VipWelcomeActivity queued under that key; every other outcome removes the key.
     * Logged-in users without a valid group also go through checkClipboard.
     */
    public void onAutoLogin(boolean islogin, UserInfo userInfo, String errMsg) {
        Intent launchIntent = null;
        if (islogin) {
            UserManager.getInstance().login(userInfo);
            if (!UserManager.getInstance().hasValidGroup()) {
                Logger.d("BaseActivity", "autologin is not vip");
                PopupQueue.removeFromQueue("login_welcome");
                checkClipboard();
            } else if (userInfo.getLastLoginTime() == null && UserManager.getInstance().hasValidGroup()) {
                Logger.d("BaseActivity", "autologin is vip");
                launchIntent = new Intent(this, VipWelcomeActivity.class);
            }
            Logger.d("BaseActivity", "onAutoLogin方法被执行");
            if (launchIntent == null) {
                PopupQueue.removeFromQueue("login_welcome");
            } else {
                PopupQueue.enqueueFragment(this, launchIntent, "login_welcome");
            }


        } else {
            PopupQueue.removeFromQueue("login_welcome");
        }
    }

    /**
     * The achievement is stored only on success with a non-null body, but FirstWxBindDialog is
     * queued under cash_dialog either way.
     */
    public void onCashDialog(boolean isSuccess, AchievementInfoRespBean achievementInfoRespBean) {
        if (isSuccess && achievementInfoRespBean != null) {
            UserManager.getInstance().setAchievement(achievementInfoRespBean);
        }
        FirstWxBindDialog firstWxBindDialog = new FirstWxBindDialog(this);
        PopupQueue.enqueueTaskByKey(firstWxBindDialog, "cash_dialog");
    }


    /**
     * In one transaction, hides the current fragment and then either adds the target on first use
     * or shows it. It returns false without a transaction when the target is already current.
     * Fragments are hidden, not removed, so each keeps its views across tab switches.
     */
    private boolean switchFragment(Fragment toFragment) {
        if (currentFragment != toFragment) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            if (!toFragment.isAdded()) {
                transaction.add(R.id.container, toFragment);
            } else {
                transaction.show(toFragment);
            }
            currentFragment = toFragment;
            transaction.commit();
            return true;
        }
        return false;
    }

    /**
     * A stored login goes straight to onAutoLogin with an empty error message; otherwise the
     * presenter is asked to load user info.
     */
    private void autoLogin(Bundle savedInstanceState) {
        if (UserManager.getInstance().checkLogin()) {
            onAutoLogin(true, UserManager.getInstance().getUserInfo(), "");
        } else {
            getPresenter().loadUserInfo();
        }
    }

    /**
     * 处理外部传入不同tab的能力的方法
     *
     * @param intent
     */
    @Override
    public boolean handleIntent(Intent intent) {
        // Base handling always runs first. The method returns true only when the data URI has a
        // "tab" parameter with one of the five known values.
        super.handleIntent(intent);
        if (intent.getData() == null) {
            return false;
        }
        String tabName = intent.getData().getQueryParameter("tab");
        if (tabName == null) {
            return false;
        }
        switch (tabName) {
            case "home":
                // The current tab is unchecked before the new one is added, so exactly one tab
                // stays checked. notifyDataSetChanged redraws every tab; for example, ?tab=mine
                // checks tabs[4].
                tabSelector.remove((Object) tabSelector.getChecked());
                tabSelector.add(tabs.get(homeTabIndex));
                tabAdapter.notifyDataSetChanged();
                // Only the home case forwards the intent on to its fragment.
                dispatchToHandler(homeFragment, intent);
                break;
            case "excitation":
                tabSelector.remove((Object) tabSelector.getChecked());
                tabSelector.add(tabs.get(excitationTabIndex));
                tabAdapter.notifyDataSetChanged();
                break;
            case "shopping_privilege":
                // For an eligible new user the benefit page opens instead, the selection is left
                // unchanged, and true is still returned.
                if (openNewUserBenefit()) {
                    break;
                }
                tabSelector.remove((Object) tabSelector.getChecked());
                tabSelector.add(tabs.get(shoppingTabIndex));
                tabAdapter.notifyDataSetChanged();
                break;
            case "privilege":
                tabSelector.remove((Object) tabSelector.getChecked());
                tabSelector.add(tabs.get(privilegeTabIndex));
                tabAdapter.notifyDataSetChanged();
                break;
            case "mine":
                tabSelector.remove((Object) tabSelector.getChecked());
                tabSelector.add(tabs.get(mineTabIndex));
                tabAdapter.notifyDataSetChanged();
                break;
            default:
                return false;
        }
        return true;
    }

    private void initBottomTab() {
        tabs = createTabs();
        // One grid column per tab, so all five tabs sit in a single row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, tabs.size());
        tabSelector = new SingleCheckHelper();
        // tabs[0] starts checked, matching the home fragment that initViews shows first.
        tabSelector.add(tabs.get(0));
        tabSelector.setCanCancel(false);
        // Runs before a selection is applied. A tap on tab 2 that opens the benefit page is
        // swallowed by not calling proceed, so the checked tab and the shown fragment stay as they
        // were.
        tabSelector.addInterceptor(selector -> {
            Object tab = selector.stream().getD();
            if (tab instanceof HomeBottomTabBean && tabs.indexOf(tab) == newUserTabIndex && openNewUserBenefit()) {
                // 已打开新人福利页，不切换 tab
            } else {
                selector.proceed(selector.stream());
            }
        });
        tabSelector.addOnCheckListener(HomeBottomTabBean.class, (bean, holder, selected) -> {
            if (!selected) {
                return;
            }
            // The position in tabs picks the fragment; while mFragments is still null, a check
            // changes nothing on screen.
            int index = tabs.indexOf(bean);
            if (mFragments != null && mFragments.get(index) != null)
                switchFragment(mFragments.get(index));
        });
        tabAdapter = new HomeBottomTabAdapter(tabs, tabSelector);
        rvBottomTab.setLayoutManager(layoutManager);
        rvBottomTab.setAdapter(tabAdapter);
    }

    /**
     * This order must match the index constants and the order of mFragments in initViews.
     */
    private List<HomeBottomTabBean> createTabs() {
        List<HomeBottomTabBean> tabs = new ArrayList<>();
        tabs.add(new HomeBottomTabBean(R.mipmap.tab_home_selected, R.mipmap.tab_home_normal, 0, "主页"));
        tabs.add(new HomeBottomTabBean(R.mipmap.tab_sign_selected, R.mipmap.tab_sign_normal, 0, "现金签到"));
        tabs.add(new HomeBottomTabBean(R.mipmap.tab_shopping_selected, R.mipmap.tab_shopping_normal, 0, "购物特权"));
        tabs.add(new HomeBottomTabBean(R.mipmap.tab_vip_selected, R.mipmap.tab_vip_normal, 0, "会员特权"));
        tabs.add(new HomeBottomTabBean(R.mipmap.tab_mine_selected, R.mipmap.tab_mine_normal, 0, "我的"));
        return tabs;
    }


    @Override
    protected void onPause() {
        overridePendingTransition(0, 0);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        KeyboardHeightAdjuster.attach(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        overridePendingTransition(0, 0);
    }


    /**
     * True for a logged-in user without a valid group whose home nav tab exists, has type "2" and
     * has a non-empty URL. The && chain checks getNavTab() for null before reading it.
     */
    private boolean shouldOpenBenefitPage() {
        return UserManager.getInstance().checkLogin() && !UserManager.getInstance().hasValidGroup() && homeFragment.getNavTab() != null && "2".equals(homeFragment.getNavTab().getType()) && !StringUtils.isEmpty(homeFragment.getNavTab().getUrl());
    }

    /**
     * Shared precondition for every benefit path: the home tab data is loaded and the user is
     * logged in.
     */
    private boolean canShowNewUserBenefit() {
        return homeFragment.isTabReady() && UserManager.getInstance().checkLogin();
    }

    /**
     * Opens the nav tab URL directly rather than through PopupQueue, and returns true so callers
     * skip their normal tab change.
     */
    private boolean openNewUserBenefit() {
        if (canShowNewUserBenefit() && shouldOpenBenefitPage()) {
            BaseWebViewActivity.startWithUrl(MainActivity.this, homeFragment.getNavTab().getUrl());
            return true;
        }
        return false;
    }

    private void dismissNewUserBenefit() {
        PopupQueue.removeFromQueue("new_user_benefit");
    }

    private void showFiftyReward() {
        PopupQueue.enqueueTaskByKey(new AchievementDialog(this), "fifty_reward");
    }

    private void showZeroShopDialog() {
        PopupQueue.enqueueTaskByKey(new AchievementDialog2(this), "zero_shop");
    }

}
