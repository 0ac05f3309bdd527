/*
 * Shows the first home tab as a goods list with one inflated header view above it. The header
 * holds banners, a paged grid of entry icons, activity lists and a goods grid. onCreateView sets
 * up the list, then initHeaderView wraps its adapter in headerFooterWrapper and installs the
 * header. Home data arrives through onHomeDataLoaded, or is stored by setHomeData and drawn on the
 * next refreshing loadData. renderHomeData then fills each header section and hides sections that
 * have no data. Clicks from banners, icons and goods go through handleBannerClick, handleEntryItem
 * or the open*Link methods, which hand off to DeepLinkRouter, UrlRouter or BaseWebViewActivity.
 */
package com.welsatra.card.vip.fragments;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.welsatra.card.vip.R;
import com.welsatra.card.vip.activity.BaseWebViewActivity;
import com.welsatra.card.vip.adapter.CenterActivityListAdapter;
import com.welsatra.card.vip.adapter.CenterNavShopAdapter;
import com.welsatra.card.vip.adapter.GoodsListAdapter;
import com.welsatra.card.vip.adapter.HomeIconAdapter;
import com.welsatra.card.vip.adapter.MyHeaderAndFooterWrapper;
import com.welsatra.card.vip.bean.BannerBean;
import com.welsatra.card.vip.bean.ImgLinkBean;
import com.welsatra.card.vip.bean.MultiPlatformGoods;
import com.welsatra.card.vip.bean.SetBean;
import com.welsatra.card.vip.common.AppConstants;
import com.welsatra.card.vip.manager.DeepLinkRouter;
import com.welsatra.card.vip.manager.UrlRouter;
import com.welsatra.card.vip.net.bean.CenterNav;
import com.welsatra.card.vip.net.bean.HomeDataRespBean;
import com.welsatra.card.vip.presenter.HomeFirstSubPresenter;
import com.welsatra.card.vip.widget.RefreshCallback;
import com.welsatra.card.vip.widget.decoration.GridSpaceDecoration;
import com.welsatra.card.vip.widget.decoration.LinearSpaceDecoration;
import com.ralradex.analytics.event.EventReportor;
import com.ralradex.base.common.util.StringUtils;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.youth.banner.Banner;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeFirstSubFragment extends CategoryTabFragment<HomeFirstSubPresenter> {

    /**
     * Bound from the fragment layout by the ButterKnife binding; renderHomeData recolours it from
     * the first top banner.
     */
    @BindView(R.id.refresh_header)
    ClassicsHeader refreshHeader;
    /**
     * The latest home data; written by setHomeData and renderHomeData, and read by loadData while
     * hasPendingData is set.
     */
    private HomeDataRespBean homeData;
    /**
     * Inflated in initHeaderView; every header section looks up its views inside it, so it must
     * exist before renderHomeData runs.
     */
    private View headerView;
    /**
     * After initHeaderView this is the RecyclerView's adapter, so list updates must be notified
     * through it rather than through the inner goods adapter.
     */
    @Nullable
    private MyHeaderAndFooterWrapper headerFooterWrapper;

    private View rootView3;
    /**
     * Releases the ButterKnife binding of rootView3 in onDestroyView.
     */
    Unbinder unbinder2;
    /**
     * setupGoodsGrid also uses its null state as a first-call check, so grid spacing is added only
     * once.
     */
    CenterNavShopAdapter shopNavAdapter;
    Banner centerBanner;
    private List<BannerBean> topBannerItems;
    private List<BannerBean> centerBannerItems;
    Banner mainBanner;
    ImageView topBannerImage;
    /**
     * Image URLs of the main banner, filled only by setupBanner; setUserVisibleHint feeds them to
     * the banner again when the tab becomes visible.
     */
    private List<String> bannerUrls;
    RecyclerView activityList;
    private CenterActivityListAdapter activityAdapter;

    private RecyclerView excitationList;
    private final int pageSize = 15;

    private RecyclerView entryList;
    @Nullable
    private RefreshCallback loadingCallback = null;

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }

    @Override
    protected void loadData(boolean refresh) {
        super.loadData(refresh);
        if (!refresh)
            return;
        if (hasPendingData && homeData != null) {
            renderHomeData(homeData);
            hasPendingData = false;
            return;
        }

        getPresenter().loadHomeData();
    }

    /**
     * Set by setHomeData and cleared once loadData renders it, so stored data is rendered at most
     * once per setHomeData call.
     */
    private boolean hasPendingData = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        restoreState(savedInstanceState);
        checkTabId();
        rootView3 = inflater.inflate(R.layout.fragment_home_3, container, false);
        unbinder2 = ButterKnife.bind(this, rootView3);
        this.setupRecyclerView();
        this.initHeaderView();
        this.setupRefreshLayout();
        return rootView3;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder2 != null) {
            unbinder2.unbind();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && headerFooterWrapper != null && bannerUrls != null) {
            mainBanner.update(bannerUrls);
            headerFooterWrapper.notifyDataSetChanged();
        }
    }

    /**
     * 渲染中间的banner数据
     */
    private void setupCenterBanner(List<BannerBean> centerBanner) {
        List<String> bannerUrls = new ArrayList<>();
        for (BannerBean bannerBean : centerBanner) {
            bannerUrls.add(AppConstants.SERVER_URL + "/bc/v1" + bannerBean.getImg());
        }
        this.centerBannerItems = centerBanner;
        initBannerView(this.centerBanner, this.centerBannerItems, false, true);
        this.centerBanner.update(bannerUrls);
    }

    @Override
    public HomeFirstSubPresenter createPresenter() {
        return new HomeFirstSubPresenter(this);
    }

    @Override
    protected void finishRefresh() {
        loadData(true);
    }

    private void setupEntryPager(List<SetBean.Item> entryBeans) {
        // A null or empty list leaves any earlier pager content untouched.
        if (entryBeans == null || entryBeans.isEmpty())
            return;
        EntryPagerAdapter entryPagerAdapter = new EntryPagerAdapter(entryBeans);
        ViewPager entryPager = (ViewPager) headerView.findViewById(R.id.entry_pager);
        // Keeps two pages on each side of the current one alive instead of rebuilding their icon
        // grids.
        entryPager.setOffscreenPageLimit(2);//不要销毁那么多
        entryPager.setAdapter(entryPagerAdapter);
        setupTabs(entryPager, entryPagerAdapter.getCount());
    }

    private void setupTabs(ViewPager entryPager, int count) {
        TabLayout tabLayout = (TabLayout) headerView.findViewById(R.id.home_tab);
        // The tabs are hidden when there is a single page; for example 7 entries give 1 page and a
        // hidden strip, and 12 entries give 2 pages and a visible strip.
        tabLayout.setVisibility(count == 1 ? View.GONE : View.VISIBLE);
        tabLayout.setupWithViewPager(entryPager);
    }

    /**
     * Does nothing unless isHeard is true. It shows the goods as a 3-column grid in entryList, and
     * a click opens the goods id on its own platform. Goods on any other platform do nothing when
     * clicked.
     */
    public void setupGoodsGrid(boolean isHeard, List<MultiPlatformGoods> homeGoodsData) {
        if (isHeard) {
            GridLayoutManager linearLayoutManager2 = new GridLayoutManager(mContext, 3);
            linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
            entryList.setLayoutManager(linearLayoutManager2);
            if (this.shopNavAdapter == null) {
                int goodsSpacing = getResources().getDimensionPixelSize(R.dimen.goods_list_divider_30);
                entryList.addItemDecoration(new GridSpaceDecoration(goodsSpacing, 0, 0, 0));
            }
            shopNavAdapter = new CenterNavShopAdapter(mContext, R.layout.item_center_nav_product, homeGoodsData) {
                @Override
                public int getItemCount() {
                    // Reports 0 items for a null list, so the grid draws nothing.
                    return homeGoodsData == null ? 0 : homeGoodsData.size();
                }
            };
            entryList.setAdapter(shopNavAdapter);
            this.shopNavAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    MultiPlatformGoods homeGoodsBean = homeGoodsData.get(position);
                    if (homeGoodsBean.getPlatform() == MultiPlatformGoods.platform_tb) {
                        openTaobaoLink(homeGoodsBean.getGoodsId());
                    } else if (homeGoodsBean.getPlatform() == MultiPlatformGoods.platform_jd) {
                        openJdLink(homeGoodsBean.getGoodsId());
                    } else if (homeGoodsBean.getPlatform() == MultiPlatformGoods.platform_pdd) {
                        openPddLink(homeGoodsBean.getGoodsId());
                    }
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
        }
    }

    /**
     * Builds one pager page: a 5-column grid of home_entry from offset (inclusive) to length,
     * which is an end index (exclusive). It adds the grid to the container and returns it as the
     * page key, which is why isViewFromObject compares by identity.
     */
    View createIconPage(@NonNull ViewGroup container, List<SetBean.Item> home_entry, int offset, int length) {
        Context context = container.getContext();
        RecyclerView iconParent = new RecyclerView(context);
        iconParent.setLayoutManager(new GridLayoutManager(context, 5));
        iconParent.addItemDecoration(new GridSpaceDecoration(0, context.getResources()
                .getDimensionPixelSize(R.dimen.goods_list_divider_50)));

        // subList is a view backed by home_entry, and a click position is local to this page, so
        // items.get uses it directly.
        List<SetBean.Item> items = home_entry.subList(offset, length);

        MultiItemTypeAdapter<SetBean.Item> iconAdapter = new HomeIconAdapter(context, R.layout.item_home_icon, items);
        iconAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                SetBean.Item item = items.get(position);
                handleEntryItem(item);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        iconParent.setAdapter(iconAdapter);
        container.addView(iconParent, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return iconParent;
    }

    /**
     * Stores the data without drawing it; the next refreshing loadData draws it.
     */
    public void setHomeData(HomeDataRespBean data) {
        homeData = data;
        hasPendingData = true;
    }

    void handleEntryItem(SetBean.Item item) {
        // The item type decides how its params JSON is read, and unknown types are ignored.
        // third_link needs both url and platform, so a missing key throws, is caught, and opens
        // nothing; an unrecognised platform also opens nothing. web_link treats title and back as
        // optional and defaults them to "". app_link passes page and detail to
        // UrlRouter.openWithTab.
        if (item.type == null) {
            return;
        }
        switch (item.type) {
            case "third_link":
                try {
                    JSONObject jsonObject = new JSONObject(item.getParams());
                    String url = jsonObject.getString("url");
                    String platform = jsonObject.getString("platform");

                    if ("tb".equals(platform)) {
                        openTaobaoLink(url);
                    } else if ("jd".equals(platform)) {
                        openJdLink(url);
                    } else if ("pdd".equals(platform)) {
                        openPddLink(url);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "web_link":
                try {
                    JSONObject jsonObject = new JSONObject(item.getParams());
                    String url = jsonObject.getString("url");
                    String backUrl = jsonObject.isNull("back") ? "" : jsonObject.getString("back");

                    String title = jsonObject.isNull("title") ? "" : jsonObject.getString("title");
                    if (url != null) {
                        BaseWebViewActivity.startWithParams(url, title, backUrl, mContext);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "app_link":
                try {
                    JSONObject jsonObject = new JSONObject(item.getParams());
                    String page = jsonObject.getString("page");
                    String value = jsonObject.getString("detail");
                    if (page != null) {
                        UrlRouter.getInstance().openWithTab(getContext(), page, value);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    private void setupTopBanner(List<BannerBean> topBanner) {
        topBannerImage.setVisibility(View.VISIBLE);

        String topName = topBanner.get(0).getImg();
        if(!topName.startsWith("http")){
            topName = "http://"+topName;
        }

        DrawableTypeRequest<String> builder = Glide.with(mContext).load(topName);
        builder.dontAnimate();
        builder.into(topBannerImage);
        topBannerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleBannerClick(topBanner, 0);
            }
        });
    }

    /**
     * Works like setupCenterBanner but keeps the URLs in the field bannerUrls for
     * setUserVisibleHint; needHeader is true, so clicks are also reported as slide-banner clicks.
     */
    private void setupBanner(List<BannerBean> itemBeans) {
        bannerUrls = new ArrayList<>();
        for (BannerBean bannerBean : itemBeans) {
            bannerUrls.add(AppConstants.SERVER_URL + "/bc/v1" + bannerBean.getImg());
        }
        topBannerItems = itemBeans;
        initBannerView(mainBanner, topBannerItems, true, false);
        mainBanner.update(bannerUrls);
    }

    private void initBannerView(Banner banner, List<BannerBean> bannerItems, boolean needHeader, boolean center) {
        banner.setBannerStyle(1);
        banner.setIndicatorGravity(6);
        //联网下载图片
        banner.setImageLoader(new GlideBannerImageLoader(this));
        // The banner reports the shown page's position, which indexes bannerItems directly; the
        // main banner (needHeader) also reports it as a slide-banner click.
        banner.setOnBannerListener(new HomeBannerItemClickListener(this, bannerItems, needHeader));
        // Pages advance every 3000 ms, which is 3 seconds.
        banner.setDelayTime(3000);
        banner.isAutoPlay(true);
    }

    /**
     * An empty href ignores the click. Type "1" opens a web page with parameters. Types "2", "3"
     * and "4" pass the href as the id to the matching open*Link method. Type "11" parses the href
     * as a Uri for UrlRouter. For any other type, an empty type_value opens the bare href, and
     * anything else goes to openBannerWebPage.
     */
    void handleBannerClick(List<BannerBean> bannerBeans, int position2) {
        if ("".equals(bannerBeans.get(position2).getHref())) {
            return;
        }
        if ("1".equals(bannerBeans.get(position2).getType())) {
            openBannerWebPage(bannerBeans, position2);
        } else if ("2".equals(bannerBeans.get(position2).getType())) {
            openTaobaoLink(bannerBeans.get(position2).getHref());
        } else if ("3".equals(bannerBeans.get(position2).getType())) {
            openJdLink(bannerBeans.get(position2).getHref());
        } else if ("4".equals(bannerBeans.get(position2).getType())) {
            openPddLink(bannerBeans.get(position2).getHref());
        } else if ("11".equals(bannerBeans.get(position2).getType())) {
            UrlRouter.getInstance().openUri(mContext, Uri.parse(bannerBeans.get(position2).getHref()));
        } else if ("".equals(bannerBeans.get(position2).getType_value())) {
            BaseWebViewActivity.startWithUrl(mContext, bannerBeans.get(position2).getHref());
        } else {
            openBannerWebPage(bannerBeans, position2);
        }
    }

    private void openTaobaoLink(String id) {
        DeepLinkRouter.getInstance().openTbPage(getActivity(), id);
    }

    private void openPddLink(String id) {
        DeepLinkRouter.getInstance().openPddPage(mContext, id, "");
    }

    private void openJdLink(String id) {
        DeepLinkRouter.getInstance().openJdPage(mContext, id, "");
    }

    /**
     * 取出链接中platform参数的值，没有则返回空串
     */
    String getPlatformFromUrl(String url) {
        try {
            Matcher matcher = Pattern.compile("(?<=platform=)(.*?)(&|$)").matcher(url);
            if (matcher.find()) {
                return matcher.group(1);
            }
        } catch (Throwable ignored) {
        }
        return "";
    }

    /**
     * Splits the entry items into pages of 10 icons, which is two rows in createIconPage's
     * 5-column grid.
     */
    private class EntryPagerAdapter extends PagerAdapter {
        private List<SetBean.Item> entryBeans;

        EntryPagerAdapter(List<SetBean.Item> entryBeans) {
            this.entryBeans = entryBeans;
        }

        @Override
        public int getCount() {
            // This is a ceiling division: 0 entries give 0 pages, 10 give 1, and 11 give 2.
            return entryBeans == null ? 0 : (entryBeans.size() + 9) / 10;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The end index is clamped to the list size; for example with 23 entries, position 2
            // gets offset 20, and its end of 30 is clamped to 23, giving 3 icons.
            int length = (position + 1) * 10;
            if (length > entryBeans.size()) {
                length = entryBeans.size();
            }
            return createIconPage(container, entryBeans, position * 10, length);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            final View view = (View) object;
            container.removeView(view);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Page titles are 1-based page numbers, and setupTabs shows them as the tab labels.
            return position + 1 + "";
        }
    }

    /**
     * A null input is ignored. initHeaderView must already have run, because every section uses
     * headerView and the method ends by notifying the wrapper so that the header is laid out
     * again.
     */
    public void renderHomeData(HomeDataRespBean homeData) {
        if (homeData == null) {
            return;
        }
        if (loadingCallback != null) {
            loadingCallback.onRefresh();
            throw null;
        }

        // The refresh header takes its colour from the first top banner's color string and falls
        // back to white when there are no top banners.
        if (homeData.getTopBanner() != null) {
            if (homeData.getTopBanner().size() != 0) {
                refreshHeader.setPrimaryColor(Color.parseColor(homeData.getTopBanner().get(0).getColor()));
            } else {
                refreshHeader.setPrimaryColor(Color.WHITE);
            }
        } else {
            refreshHeader.setPrimaryColor(Color.WHITE);
        }

        this.homeData = homeData;
        setupEntryPager(this.homeData.getEntry());

        if (homeData.getTopBanner() != null) {
            if (homeData.getTopBanner().size() != 0) {
                setupTopBanner(homeData.getTopBanner());
            } else {
                topBannerImage.setVisibility(View.GONE);
            }
        } else {
            topBannerImage.setVisibility(View.GONE);
        }
        if (homeData.getBanner() != null) {
            if (homeData.getBanner().size() != 0) {
                mainBanner.setVisibility(View.VISIBLE);
                setupBanner(homeData.getBanner());
            } else {

                mainBanner.setVisibility(View.GONE);
            }
        } else {
            mainBanner.setVisibility(View.GONE);
        }
        // The center banner, activity and excitation sections are each hidden when their list is
        // null, empty, or has a null first element.
        if (homeData.getCenterBanner() == null || homeData.getCenterBanner().size() <= 0 || homeData.getCenterBanner().get(0) == null) {
            centerBanner.setVisibility(View.GONE);
        } else {
            centerBanner.setVisibility(View.VISIBLE);
            setupCenterBanner(homeData.getCenterBanner());
        }
        if (homeData.getActivity() == null || homeData.getActivity().size() <= 0 || homeData.getActivity().get(0) == null) {
            activityList.setVisibility(View.GONE);
        } else {
            activityList.setVisibility(View.VISIBLE);
            setupActivityList(homeData.getActivity());
        }

        //加载首页商品数据
        bindCenterNav(headerView, homeData.getCenterNav());

        bindCustomBanner(headerView, homeData.getCenterCustomBanner());

        if (homeData.getExcitationNav() == null || homeData.getExcitationNav().size() <= 0 || homeData.getExcitationNav().get(0) == null) {
            if(excitationList != null){
                excitationList.setVisibility(View.GONE);
            }
        } else {
            excitationList.setVisibility(View.VISIBLE);
            setupExcitationList(homeData.getExcitationNav());
        }

        headerFooterWrapper.notifyDataSetChanged();
    }

    /**
     * Shows a horizontal list. Spacing is added only while the list has no adapter yet, so it does
     * not stack on later refreshes. It shares the activityAdapter field with setupActivityList,
     * and because renderHomeData calls this method second, the field ends up holding this adapter.
     */
    private void setupExcitationList(List<BannerBean> excitationNav) {
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mContext);
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        excitationList.setLayoutManager(linearLayoutManager2);
        if (this.excitationList.getAdapter() == null) {
            int goodsSpacing = getResources().getDimensionPixelSize(R.dimen.goods_list_divider_50);
            excitationList.addItemDecoration(new LinearSpaceDecoration(0, 0, goodsSpacing, 0, 0, 0));
        }
        this.activityAdapter = new CenterActivityListAdapter(this.mContext, R.layout.item_center_activity2, excitationNav);
        this.activityAdapter.setItemListener(new CenterActivityListAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                UrlRouter.getInstance().openUrl(mContext, excitationNav.get(position).getHref());
            }
        });
        this.excitationList.setAdapter(this.activityAdapter);
    }

    private void setupActivityList(List<BannerBean> activity) {
        // Shows a 2-column vertical grid with no extra spacing; a click opens the item's href
        // through UrlRouter.
        LinearLayoutManager linearLayoutManager2 = new GridLayoutManager(mContext, 2);
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        activityList.setLayoutManager(linearLayoutManager2);
        this.activityAdapter = new CenterActivityListAdapter(this.mContext, R.layout.item_center_activity, activity);
        this.activityAdapter.setItemListener(new CenterActivityListAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                UrlRouter.getInstance().openUrl(mContext, activity.get(position).getHref());
            }
        });
        this.activityList.setAdapter(this.activityAdapter);
    }

    /**
     * An empty type_value opens the bare href. Otherwise type_value is read as JSON with optional
     * title and back, both defaulting to "". Malformed JSON is printed and nothing is opened.
     */
    private void openBannerWebPage(List<BannerBean> bannerBeans, int i) {
        try {
            if (StringUtils.isEmpty(bannerBeans.get(i).getType_value())) {
                BaseWebViewActivity.startWithUrl(mContext, bannerBeans.get(i).getHref());
            } else {
                JSONObject jsonArray = new JSONObject(bannerBeans.get(i).getType_value());
                String title = jsonArray.isNull("title") ? "" : jsonArray.getString("title");
                String backUrl = jsonArray.isNull("back") ? "" : jsonArray.getString("back");

                BaseWebViewActivity.startWithParams(bannerBeans.get(i).getHref(), title, backUrl, mContext);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses only the first item. If that item is null, the view stays visible but gets no image and
     * no click handler.
     */
    private void bindCustomBanner(View headerView, List<ImgLinkBean> centerNavA) {
        ImageView bannerView = (ImageView) headerView.findViewById(R.id.custom_banner);
        if (centerNavA == null || centerNavA.isEmpty()) {
            bannerView.setVisibility(View.GONE);
            return;
        }
        bannerView.setVisibility(View.VISIBLE);
        final ImgLinkBean bean = centerNavA.get(0);
        if (bean == null) {
            return;
        }
        Glide.with(mContext).load(bean.getImg()).into(bannerView);
        bannerView.setOnClickListener(v -> {
            UrlRouter.getInstance().openUrl(mContext, bean.getHref());
        });
    }

    /**
     * Loads a bundled image, then asks the presenter for 10 goods of the first entry's tab id with
     * refresh set to true. A click reports an analytics event and opens the first entry's
     * activityUrl.
     */
    private void bindCenterNav(View headerView, List<CenterNav> centerNav11) {
        final View customFirstHolder = headerView.findViewById(R.id.custom_first_holder);
        if (centerNav11 == null || centerNav11.isEmpty()) {
            customFirstHolder.setVisibility(View.GONE);
            return;
        }
        customFirstHolder.setVisibility(View.VISIBLE);
        ImageView banner = (ImageView) headerView.findViewById(R.id.custom_first_banner);
        DrawableTypeRequest<Integer> builder = Glide.with(mContext).load(Integer.valueOf(R.mipmap.fragment_home_banner));
        builder.dontAnimate();
        builder.into(banner);
        getPresenter().loadHomeGoods(true, centerNav11.get(0).getTabId(), 10);

        customFirstHolder.setOnClickListener(v -> {
            EventReportor.HomeEvents.clickFreebuyEntry();

            UrlRouter.getInstance().openUrl(getContext(), centerNav11.get(0).getActivityUrl());
        });
    }

    @Override
    public void showResult(boolean success, List<MultiPlatformGoods> beans, boolean refresh) {
        // The count is taken before super adds the beans, so when appending, the inserted range
        // starts at the old end; for example with 21 items before and 15 new beans, positions 21
        // to 35 are inserted.
        int count = headerFooterWrapper.getItemCount();

        super.showResult(success, beans, refresh);
        if (refresh) {
            headerFooterWrapper.notifyDataSetChanged();
        } else {
            headerFooterWrapper.notifyItemRangeInserted(count, beans.size());
        }
    }

    public void onHomeDataLoaded(boolean ok, HomeDataRespBean homeData) {
        // On failure a toast is shown and the current content stays as it is.
        if (!ok) {
            showToast("网络异常,请刷新页面重试");
            return;
        }
        this.renderHomeData(homeData);
    }

    /**
     * The header is inflated with no parent and then added to the wrapper. If the current adapter
     * is a GoodsListAdapter, it is given the wrapper and a click listener. The wrapper then
     * replaces it as the list's adapter.
     */
    private void initHeaderView() {
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_center_home, null, false);
        mainBanner = (Banner) headerView.findViewById(R.id.main_banner);
        headerFooterWrapper = new MyHeaderAndFooterWrapper(mRecyclerView.getAdapter());
        entryList = (RecyclerView) headerView.findViewById(R.id.entry_list);
        excitationList = (RecyclerView) headerView.findViewById(R.id.excitation_list);
        topBannerImage = (ImageView) headerView.findViewById(R.id.top_banner);
        centerBanner = (Banner) headerView.findViewById(R.id.center_banner);
        activityList = (RecyclerView) headerView.findViewById(R.id.activity_list);
        if (mRecyclerView.getAdapter() instanceof GoodsListAdapter) {
            ((GoodsListAdapter) mRecyclerView.getAdapter()).setHeaderWrapper(headerFooterWrapper);

            // The adapter opens the goods detail itself; the home list only reports the click.
            ((GoodsListAdapter) mRecyclerView.getAdapter()).addOnItemClickListener(new HomeGoodsClickListener(this));
        }
        adapter.setExtraHelper(true, AppConstants.AdStyle.STYLE_EXCITATION_MAIN_FLOW, "home_goods_list");

        headerFooterWrapper.addHeaderView(headerView);
        mRecyclerView.removeItemDecoration(itemDecoration);
        mRecyclerView.setAdapter(headerFooterWrapper);
    }
}
