/*
 * Hosts the zero-price purchase screen: top tabs over a pager of goods list fragments, a category
 * popup grid, a red packet entry and a goods dialog. initFields must run before initViews and
 * initListeners, because both use the views it finds. initViews asks the presenter for tab data
 * for the current user. onTabDataLoaded fills the titles, selection flags and pager, then requests
 * goods for the first popup tab. onGoodsLoaded builds the dialog that the back handling shows. The
 * listener classes in this package read and write the package-visible fields directly.
 */
package com.welsatra.card.vip.activity;

import android.os.Handler;
import android.os.Looper;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welsatra.card.vip.R;
import com.welsatra.card.vip.adapter.MoreBannerNavAdapter;
import com.welsatra.card.vip.adapter.ZeroShopPageAdapter;
import com.welsatra.card.vip.base.BaseActivity;
import com.welsatra.card.vip.bean.MultiPlatformGoods;
import com.welsatra.card.vip.bean.ZeroBuyBean;
import com.welsatra.card.vip.fragments.ZeroGoodsListFragment;
import com.welsatra.card.vip.manager.UserManager;
import com.welsatra.card.vip.presenter.ZeroBuyPresenter;
import com.welsatra.card.vip.utils.DelayedDialogHelper;
import com.welsatra.card.vip.utils.ScaleAnimations;
import com.welsatra.card.vip.widget.popup.ContentPopup;

import java.util.ArrayList;
import java.util.List;

public class ZeroBuyInAggregateActivity extends BaseActivity<ZeroBuyPresenter> {
    /**
     * Display names of the top tabs. The pager adapter reads its count and titles from this list,
     * so it must be filled before the adapter is set.
     */
    ArrayList<String> tabTitles = new ArrayList<>();
    private ArrayList<String> bottomTabTitles = new ArrayList<>();
    /**
     * Fragments keyed by pager position. ZeroBuyPagerAdapter.getItem fills this cache, and each
     * new tab load empties it.
     */
    SparseArray<ZeroGoodsListFragment> fragmentCache = new SparseArray<>();
    ViewPager viewPager;
    private FragmentStatePagerAdapter pagerAdapter;
    private ImageView animatedIcon;
    private ImageView shareImage;
    private TextView titleText, backButton;
    private LinearLayout anchorLayout;
    private TabLayout tabLayout;
    private ConstraintLayout redPacketLayout;
    ImageView arrowImage;
    /**
     * One flag per tab, true only at the selected index. selectTab creates the list lazily, and
     * the popup grid adapter shares the same list.
     */
    private List<Boolean> selectedTabs;
    MoreBannerNavAdapter navAdapter;
    View overlayView;
    /**
     * Goods dialog built when goods arrive. It stays null until then, so every use checks for null
     * first.
     */
    DelayedDialogHelper loadingDialog2;
    private ScaleAnimation iconAnimation;
    // 多分类浮层
    ContentPopup popupWindow;
    /**
     * Flipped by PopupDismissListener each time the popup is dismissed.
     */
    boolean menuOpen;
    /**
     * Zero until the first exit attempt. The first press stores the time and shows the dialog, and
     * any later press finishes.
     */
    private long backPressTime;
    private Handler mainHandler2 = new Handler(Looper.getMainLooper());

    /**
     * The first call records the time and shows the goods dialog if it exists. Every later call
     * dismisses that dialog and finishes. The stored time is only compared with zero, so a second
     * press finishes however late it comes. Both branches return true.
     */
    final boolean handleExit() {
        if (backPressTime == 0) {
            backPressTime = System.currentTimeMillis();
            if (this.loadingDialog2 != null) {
                this.loadingDialog2.show();
            }
            return true;
        } else {
            if (this.loadingDialog2 != null) {
                this.loadingDialog2.dismiss();
            }
            finish();
            return true;
        }
    }

    private void playIconAnimation() {
        // Shrinks the icon to 80% around its centre with a 1000 ms duration, using the helper's
        // animation settings.
        this.iconAnimation = ScaleAnimations.createScaleAnimation(1.0F, 0.8F, 1.0F, 0.8F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F, 1000);
        this.animatedIcon.startAnimation(this.iconAnimation);
    }

    /**
     * The popup is built on the first call and kept; later calls only show it again below the
     * anchor layout.
     */
    final void showPopupMenu() {
        if (this.popupWindow != null) {
            this.popupWindow.showAsDropDown(this.anchorLayout, 0, 0, Gravity.TOP);
        } else {
            View view = LayoutInflater.from(ZeroBuyInAggregateActivity.this).inflate(R.layout.layout_list_popup, null, false);
            RecyclerView tabGrid = (RecyclerView) view.findViewById(R.id.rv_container);
            tabGrid.setBackgroundResource(R.drawable.zero_hint_bg_session2);
            // The grid adapter holds the same tabTitles and selectedTabs lists, so changes from
            // selectTab appear after notifyDataSetChanged.
            this.navAdapter = new MoreBannerNavAdapter(ZeroBuyInAggregateActivity.this, tabTitles, selectedTabs);
            // Four columns per row; for example, eight tabs fill two rows.
            GridLayoutManager tabLayoutManager = new GridLayoutManager(this, 4);
            tabGrid.setLayoutManager(tabLayoutManager);
            tabGrid.setHasFixedSize(true);
            tabGrid.setAdapter(this.navAdapter);
            ContentPopup.PopupBuilder builder = new ContentPopup.PopupBuilder(this);
            builder.setContentView(view);
            builder.setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            builder.setOutsideTouchable(true);
            this.popupWindow = builder.build();
            // Grid item clicks and popup dismissal are wired only once, together with the build.
            navAdapter.setOnItemClickListener(new ZeroBuyInTabSelectListener(this));
            this.popupWindow.setOnDismissListener(new PopupDismissListener(this));
            popupWindow.showAsDropDown(this.anchorLayout, 0, 0, Gravity.TOP);
        }
    }

    @Override
    public void onBackPressed() {
        handleExit();
    }

    final void bindDialogButtons(View view) {
        // All three buttons only dismiss the goods dialog. Each checks for null because the dialog
        // may not exist yet.
        view.findViewById(R.id.txt_back).setOnClickListener(view1 -> {
            if (this.loadingDialog2 != null) {
                this.loadingDialog2.dismiss();
            }
        });
        view.findViewById(R.id.txt_loading_close).setOnClickListener(view1 -> {
            if (this.loadingDialog2 != null) {
                this.loadingDialog2.dismiss();
            }
        });
        view.findViewById(R.id.txt_connect_qq).setOnClickListener(view1 -> {
            if (this.loadingDialog2 != null) {
                this.loadingDialog2.dismiss();
            }
        });
    }

    @Override
    protected void initViews() {
        this.backButton.setVisibility(View.VISIBLE);
        this.titleText.setText("0元购");// 固定不变
        // Tab loading starts only after the title and back button are set up, keyed by the current
        // user's id.
        getPresenter().loadZeroBuy(UserManager.getInstance().getUid());
    }

    @Override
    protected void initListeners() {
        tabLayout.addOnTabSelectedListener(new TabSelectListener(this));
        this.backButton.setOnClickListener(new BackClickListener(this));
        this.redPacketLayout.setOnClickListener(new RedPacketClickListener(this));
        // 分享按钮点击监听
        this.shareImage.setOnClickListener(new ShareDialogClickListener(this));
        this.arrowImage.setOnClickListener(new ToggleVisibilityClickListener(this));
    }

    @Override
    protected void initFields() {
        setContentView(R.layout.layout_zero_buy_content);
        this.tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        this.viewPager = (ViewPager) findViewById(R.id.view_pager);
        this.backButton = (TextView) findViewById(R.id.txt_back);
        this.titleText = (TextView) findViewById(R.id.txt_title);
        this.animatedIcon = (ImageView) findViewById(R.id.img_animation_pintuan);
        this.arrowImage = (ImageView) findViewById(R.id.rotate_img);
        this.shareImage = (ImageView) findViewById(R.id.share_img);
        this.anchorLayout = (LinearLayout) findViewById(R.id.ll_shadow);
        this.overlayView = findViewById(R.id.cover_view);
        this.redPacketLayout = (ConstraintLayout) findViewById(R.id.ad_layout);
        // Binding the tab layout to the pager makes the tabs follow the adapter's page titles once
        // an adapter is set.
        this.tabLayout.setupWithViewPager(this.viewPager);
        playIconAnimation();
    }

    @Override
    public ZeroBuyPresenter createPresenter() {
        return new ZeroBuyPresenter(this);
    }

    public void onTabDataLoaded(boolean success, ZeroBuyBean bean) {
        // A failed or null result returns early, leaving the previous tabs and pager in place.
        if (bean == null || !success) {
            return;
        }
        // Clearing the cache before the new adapter is set stops it from returning fragments built
        // for the old tab list.
        this.fragmentCache.clear();
        this.tabTitles.clear();
        if (bean.getRedPacketEntry()) {//true显示红包入口
            this.redPacketLayout.setVisibility(View.VISIBLE);
        } else {
            this.redPacketLayout.setVisibility(View.GONE);
        }
        for (int i = 0; i < bean.getTabList().size(); i++) {
            this.tabTitles.add(bean.getTabList().get(i).getDisplayName());
        }
        int menuCount = tabTitles.size();
        // Marks tab 0 as selected, so at least one tab is expected here.
        selectTab(0, menuCount);
        this.bottomTabTitles.clear();
        for (int i = 0; i < bean.getBottomTabList().size(); i++) {
            this.bottomTabTitles.add(bean.getBottomTabList().get(i).getDisplayName());
        }
        // 获取第一个tab的商品信息
        getPresenter().loadPopupGoods(bean.getPopupTabList().get(0));
        // The adapter is created after tabTitles is refilled, since its count and titles read that
        // list.
        this.pagerAdapter = new ZeroBuyPagerAdapter(this, getSupportFragmentManager(), bean);
        this.viewPager.setAdapter(this.pagerAdapter);
        this.arrowImage.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the goods dialog from view_shop_list with an item click listener over the goods,
     * stores it in loadingDialog2 and returns it. Each call replaces the previous reference.
     */
    private DelayedDialogHelper createLoadingDialog(List<MultiPlatformGoods> goods) {
        DelayedDialogHelper dialogBuilder = DelayedDialogHelper.create();
        dialogBuilder.setupWithClick(ZeroBuyInAggregateActivity.this, R.layout.view_shop_list, new ZeroBuyInItemClickListener(this, goods));
        this.loadingDialog2 = dialogBuilder;
        return this.loadingDialog2;
    }

    // 展示shoplist
    void bindShopList(View dialog, List<MultiPlatformGoods> goods) {
        RecyclerView goodsList = (RecyclerView) dialog.findViewById(R.id.rv_goods_list);
        // A single-column grid, so the goods show one per row.
        GridLayoutManager dialogLayoutManager = new GridLayoutManager(ZeroBuyInAggregateActivity.this, 1);
        goodsList.setLayoutManager(dialogLayoutManager);
        ZeroShopPageAdapter pageAdapter = new ZeroShopPageAdapter(this, goods);
        // The click listener receives both the goods list and the adapter it belongs to.
        pageAdapter.setOnItemClickListener(new GoodsItemClickListener(this, goods, pageAdapter));
        goodsList.setAdapter(pageAdapter);
    }

    /**
     * Sets every flag to false, then sets the one at index; for example, index 2 of 4 gives false,
     * false, true, false. The list is created with total entries only while it is still null.
     */
    void selectTab(int index, int total) {
        if (this.selectedTabs == null) {
            this.selectedTabs = new ArrayList<>(total);
            for (int k = 0; k < total; k++) {
                this.selectedTabs.add(false);
            }
        }
        for (int m = 0; m < total; m++) {
            this.selectedTabs.set(m, false);
        }
        this.selectedTabs.set(index, true);
    }

    public void onGoodsLoaded(boolean success, List<MultiPlatformGoods> response) {
        // Only a successful, non-null result builds the dialog; otherwise loadingDialog2 keeps its
        // earlier value, which may be null.
        if (success && response != null) {
            createLoadingDialog(response);
        }
    }
}
