/*
 * Shows the user's orders for one of three shopping platforms as four status tabs (all, pending,
 * settled, expired) in a ViewPager. The int type, 0, 1 or 2, picks the platform: launch derives it
 * from a platform name and initViews reads it back from the Intent. refreshFragments builds each
 * platform's four MyOrderFragment pages once and copies the chosen set into the shared fragments
 * list. TabPagerAdapter serves pages and titles from that list and forces a rebuild after each
 * swap. A grid of platform names uses MyOrderTypeChangeListener for selection, and the header
 * views close the screen, open a FAQ popup or open a help web page.
 */
package com.welsatra.card.vip.my;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.welsatra.card.vip.R;
import com.welsatra.card.vip.activity.BaseWebViewActivity;
import com.welsatra.card.vip.adapter.MyOrderTypeAdapter;
import com.welsatra.card.vip.base.BaseActivity;
import com.welsatra.card.vip.bean.FAQBean;
import com.welsatra.card.vip.cache.DataCache;
import com.welsatra.card.vip.common.AppConstants;
import com.welsatra.card.vip.fragments.MyOrderFragment;
import com.welsatra.card.vip.manager.UpdateHelper;
import com.welsatra.card.vip.ordering.SortCode;
import com.welsatra.card.vip.platform.ShopPlatform;
import com.welsatra.card.vip.widget.popup.ActionPopup;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends BaseActivity {
    /**
     * Points at the live instance. onDestroy clears it only if it still refers to the one being
     * destroyed, so an older instance's teardown does not unset a newer one.
     */
    public static Activity instance;
    /**
     * Static, so it outlives the activity; onDestroy puts it back to 1.
     */
    public static int defaultType = 1;
    /**
     * Static as well; onDestroy resets it to an empty string.
     */
    public static String pendingTag = "";
    private FragmentManager fragmentManager;
    /**
     * Each platform's page list is cached after first use, so switching back to a platform reuses
     * the same fragment objects.
     */
    private List<Fragment> jdFragments;
    private List<Fragment> pddFragments;
    private DataCache preferences;
    private AlibcLogin alibcLogin;
    @BindView(R.id.rv_type)
    RecyclerView recyclerView;
    private TabPagerAdapter tabAdapter;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    private List<Fragment> taobaoFragments;
    String token;
    @BindView(R.id.vp_main)
    ViewPager vpMain;
    /**
     * The list the pager actually shows. refreshFragments replaces its contents in place, so the
     * adapter always sees the current platform's pages.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * 0, 1 or 2, selecting which cached page list refreshFragments copies into fragments.
     */
    public int type = 0;
    /**
     * Indexed by page position, so these four entries must stay in step with the four fragments
     * per platform; a longer page list would throw in getPageTitle.
     */
    public final String[] tabTitles = {"全部", "待入账", "已入账", "已失效"};
    /**
     * Number of columns in the platform grid, so the three names fit in one row.
     */
    private int spanCount = 3;
    private List<String> typeList = new ArrayList();
    private MyOrderTypeAdapter mOrderTypeAdapter;

    @Override // com.welsatra.card.vip.base.BaseActivity
    protected void initListeners() {
    }

    /**
     * Creates the adapter over typeList while the list is still empty; initViews adds the three
     * names afterwards.
     */
    private void initRecyclerView() {
        this.recyclerView.setLayoutManager(new GridLayoutManager(this, this.spanCount));
        this.mOrderTypeAdapter = new MyOrderTypeAdapter(this, this.typeList);
        this.mOrderTypeAdapter.setOnItemClickListener(new MyOrderTypeChangeListener(this));
        this.recyclerView.setAdapter(this.mOrderTypeAdapter);
    }

    /**
     * Depends on initFields having run, since it uses vpMain and mOrderTypeAdapter, which are set
     * up there.
     */
    @Override // com.welsatra.card.vip.base.BaseActivity
    protected void initViews() {
        this.preferences = DataCache.getInstance(this);
        this.token = this.preferences.getString("token");
        this.alibcLogin = AlibcLogin.getInstance();
        this.fragmentManager = getSupportFragmentManager();
        this.type = 0;
        // A missing extra leaves type at 0, the first platform.
        this.type = getIntent().getIntExtra("type", 0);
        this.tabAdapter = new TabPagerAdapter(this.fragmentManager);
        // The adapter is attached before refreshFragments fills the list, so the
        // notifyDataSetChanged at its end reaches a pager that already uses this adapter.
        this.vpMain.setAdapter(this.tabAdapter);
        refreshFragments();
        // Selection is by index 0 to 2, matching the order in which the names are added below.
        this.mOrderTypeAdapter.setSelectedIndex(this.type);
        this.typeList.add("淘宝");
        this.typeList.add("京东");
        this.typeList.add("拼多多");
    }

    /**
     * FragmentStatePagerAdapter over the outer fragments list, taking titles from tabTitles by
     * position.
     */
    class TabPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * How many more getItemPosition calls should report a page as changed.
         */
        private int updateChildCount;

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Reads the outer list live, so a swap in refreshFragments changes the count without
         * creating a new adapter.
         */
        @Override // android.support.v4.view.PagerAdapter
        public int getCount() {
            return MyOrderActivity.this.fragments == null ? 0 : MyOrderActivity.this.fragments.size();
        }

        /**
         * Called when the pager needs a page, and returns the cached fragment for that position
         * from the current platform's set.
         */
        @Override // android.support.v4.app.FragmentStatePagerAdapter
        public Fragment getItem(int position) {
            return (Fragment) MyOrderActivity.this.fragments.get(position);
        }

        @Override // android.support.v4.view.PagerAdapter
        public int getItemPosition(Object object) {
            // -2 is POSITION_NONE: each page is rebuilt once after a data change
            int i = this.updateChildCount;
            if (i > 0) {
                this.updateChildCount = i - 1;
                return -2;
            }
            return super.getItemPosition(object);
        }

        @Override // android.support.v4.view.PagerAdapter
        @Nullable
        public CharSequence getPageTitle(int position) {
            return MyOrderActivity.this.tabTitles[position];
        }

        /**
         * The counter is set before super because ViewPager asks getItemPosition about each page
         * it holds during that call. With all four pages held the count is 4, so the first four
         * calls return POSITION_NONE and later calls fall back to the default.
         */
        @Override // android.support.v4.view.PagerAdapter
        public void notifyDataSetChanged() {
            this.updateChildCount = getCount();
            super.notifyDataSetChanged();
        }
    }

    /**
     * Type 2, for example, builds its four pages on the first call and reuses them on later calls.
     * Any type other than 0, 1 or 2 leaves the current pages in place but still notifies the
     * adapter. The null check covers a call made before initViews has created the adapter.
     */
    final void refreshFragments() {
        int i = this.type;
        if (i == 0) {
            if (this.taobaoFragments == null) {
                this.taobaoFragments = new ArrayList(4);
                this.taobaoFragments.add(new MyOrderFragment().configure(MyOrderFragment.PlatformType.TB, SortCode.STATUS_ALL));
                this.taobaoFragments.add(new MyOrderFragment().configure(MyOrderFragment.PlatformType.TB, SortCode.STATUS_PENDING));
                this.taobaoFragments.add(new MyOrderFragment().configure(MyOrderFragment.PlatformType.TB, SortCode.STATUS_SETTLED));
                this.taobaoFragments.add(new MyOrderFragment().configure(MyOrderFragment.PlatformType.TB, SortCode.STATUS_EXPIRED));
            }
            // clear followed by addAll keeps the same list object that the adapter reads.
            this.fragments.clear();
            this.fragments.addAll(this.taobaoFragments);
        } else if (i != 1) {
            if (i == 2) {
                if (this.pddFragments == null) {
                    this.pddFragments = new ArrayList(4);
                    this.pddFragments.add(new MyOrderFragment().configure(MyOrderFragment.PlatformType.PDD, SortCode.STATUS_ALL));
                    this.pddFragments.add(new MyOrderFragment().configure(MyOrderFragment.PlatformType.PDD, SortCode.STATUS_PENDING));
                    this.pddFragments.add(new MyOrderFragment().configure(MyOrderFragment.PlatformType.PDD, SortCode.STATUS_SETTLED));
                    this.pddFragments.add(new MyOrderFragment().configure(MyOrderFragment.PlatformType.PDD, SortCode.STATUS_EXPIRED));
                }
                this.fragments.clear();
                this.fragments.addAll(this.pddFragments);
            }
        } else {
            if (this.jdFragments == null) {
                this.jdFragments = new ArrayList(4);
                this.jdFragments.add(new MyOrderFragment().configure(MyOrderFragment.PlatformType.JD, SortCode.STATUS_ALL));
                this.jdFragments.add(new MyOrderFragment().configure(MyOrderFragment.PlatformType.JD, SortCode.STATUS_PENDING));
                this.jdFragments.add(new MyOrderFragment().configure(MyOrderFragment.PlatformType.JD, SortCode.STATUS_SETTLED));
                this.jdFragments.add(new MyOrderFragment().configure(MyOrderFragment.PlatformType.JD, SortCode.STATUS_EXPIRED));
            }
            this.fragments.clear();
            this.fragments.addAll(this.jdFragments);
        }
        TabPagerAdapter tabPagerAdapter = this.tabAdapter;
        if (tabPagerAdapter != null) {
            tabPagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Does the setup that initViews relies on: inflating and binding the views, configuring the
     * pager and creating the grid adapter.
     */
    @Override // com.welsatra.card.vip.base.BaseActivity
    protected void initFields() {
        getWindow().setStatusBarColor(Color.parseColor("#ffffff"));
        // 8192 is View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which gives dark status bar icons on the
        // white bar.
        getWindow().getDecorView().setSystemUiVisibility(8192);
        instance = this;
        setContentView(R.layout.activity_myorder);
        ButterKnife.bind(this);
        // A limit of 4 lets the pager hold all four pages of a platform at once.
        this.vpMain.setOffscreenPageLimit(4);
        // setupWithViewPager takes the tab labels from getPageTitle and follows later adapter
        // changes.
        this.tabLayout.setupWithViewPager(this.vpMain);
        initRecyclerView();
    }

    /**
     * Resets the static fields so the next launch starts from their initial values.
     */
    @Override // android.support.v4.app.FragmentActivity, android.app.Activity
    protected void onDestroy() {
        super.onDestroy();
        this.type = 0;
        defaultType = 1;
        pendingTag = "";
        if (instance == this) {
            instance = null;
        }
    }

    @Override // android.support.v4.app.FragmentActivity, android.app.Activity
    protected void onResume() {
        super.onResume();
    }

    /**
     * Maps a platform name to type. ShopPlatform.JD's name gives 1, ShopPlatform.PDD's gives 2,
     * and any other value, including null, gives 0.
     */
    public static void launch(Context context, String platformName) {
        int type = 0;
        if (ShopPlatform.JD.getName().equals(platformName)) {
            type = 1;
        } else if (ShopPlatform.PDD.getName().equals(platformName)) {
            type = 2;
        }
        Intent intent = new Intent(context, MyOrderActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * iv_help closes the screen. tv_menu opens an ActionPopup with the window_order_faq layout
     * filled by OrderFaqInflater. tv_help opens the order help page in BaseWebViewActivity.
     */
    @OnClick({R.id.iv_help, R.id.tv_menu, R.id.tv_help})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_help) {
            finish();
        } else if (id != R.id.tv_help) {
            if (id == R.id.tv_menu) {
                ActionPopup.ActionPopupBuilder builder = ActionPopup.newBuilder(this);
                builder.setContentLayout(this, R.layout.window_order_faq);
                builder.setCallback(new OrderFaqInflater(this));
                builder.build().show();
            }
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append(AppConstants.AgreementUrls.ORDER_HELP_URL);
            // The id is joined with '&', so ORDER_HELP_URL is expected to already carry a query
            // string. For example, a base ending in "?a=1" becomes "?a=1&u_custom_info=" followed
            // by the getPuid value.
            sb.append("&u_custom_info=");
            sb.append(UpdateHelper.getPuid(this));
            BaseWebViewActivity.startWithUrl(this, sb.toString());
        }
    }

    /**
     * Returns a new list of five question-and-answer pairs in display order on every call. Nothing
     * is cached, so a caller may change the list freely.
     */
    final List<FAQBean> buildFaqList() {
        List<FAQBean> faqBeanList = new ArrayList<>();
        FAQBean faqBean = new FAQBean();
        faqBean.setQuestion("1、订单状态是什么意思？ ");
        faqBean.setAnswer("订单状态包括：\n已付款：订单已付款，物流中。 \n已结算：订单确认收货后结算金额。 \n已失效：订单最终出现退货退款，返利不发放。 ");
        FAQBean faqBean2 = new FAQBean();
        faqBean2.setQuestion("2、购买后部分退款，还会有返利吗？");
        faqBean2.setAnswer("不会，只有未退款的部分有返利。");
        FAQBean faqBean3 = new FAQBean();
        faqBean3.setQuestion("3、返利什么时候结算，什么时候能提现？");
        faqBean3.setAnswer("当订单确认收货15天后，返利自动到账。返利金额满足规定门槛即可提现。具体请参考提现页面。 ");
        FAQBean faqBean4 = new FAQBean();
        faqBean4.setQuestion("4、不可返利红包/卡券");
        faqBean4.setAnswer("使用包含且不仅限于超级红包、天猫新人红包、淘礼金红包、淘红包、新人专享红包、分享奖励红包、新人福利社红包、天猫购物券等以上几种不可返利红包/卡券，在黑牛购下单时整单没有返利的哦！ ");
        FAQBean faqBean5 = new FAQBean();
        faqBean5.setQuestion("5、可返利红包/卡券");
        faqBean5.setAnswer("使用包含且不仅限于店铺/商品优惠券、类目购物券、旅行券等各种优惠券，店铺红包，购物津贴，淘金币，运费，税费（含包税商品）等以上几种卡券红包抵扣金额不能返利，该类型订单的返利，根据宝贝的实际最终支付金额计算哦！");
        faqBeanList.add(faqBean);
        faqBeanList.add(faqBean2);
        faqBeanList.add(faqBean3);
        faqBeanList.add(faqBean4);
        faqBeanList.add(faqBean5);
        return faqBeanList;
    }
}
