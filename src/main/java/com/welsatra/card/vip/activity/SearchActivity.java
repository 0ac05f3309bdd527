/*
 * Runs a search screen with three tabs, 淘宝, 京东 and 拼多多, on a ViewPager whose adapter shows one of
 * two fragment lists: Taobao fragments before a search and platform search fragments after one.
 * initFields reads the launch extras and binds views. initViews then builds the tab strip and
 * pager, and when a keyword was passed in it records the keyword in history and runs the search.
 * performSearch and showTaobaoResults swap currentFragments and make the adapter rebuild its
 * pages; handleIntent drives the same switch from a URI. Search history is a serialized list kept
 * in DataCache under "HISTORICAL_RECORDS".
 */
package com.welsatra.card.vip.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welsatra.card.vip.R;
import com.welsatra.card.vip.base.BaseActivity;
import com.welsatra.card.vip.bean.SearchHistoryBean;
import com.welsatra.card.vip.cache.DataCache;
import com.welsatra.card.vip.callback.LoadCallback;
import com.welsatra.card.vip.fragments.MultiPlaformSeachFragment;
import com.welsatra.card.vip.fragments.TaobaoSearchFragment;
import com.welsatra.card.vip.utils.AppContextUtils;
import com.welsatra.card.vip.utils.StatusBarUtils;
import com.welsatra.card.vip.widget.AutoClearEditText;
import com.welsatra.card.vip.widget.indicator.MagicIndicator;
import com.welsatra.card.vip.widget.indicator.MagicIndicatorHelper;
import com.welsatra.card.vip.widget.indicator.buildins.commonnavigator.CommonNavigator;
import com.ralradex.analytics.event.EventReportor;
import com.ralradex.analytics.event.NewEventReportor;
import com.ralradex.base.common.log.Logger;
import com.ralradex.base.common.util.StringUtils;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {

    /**
     * From the "type" extra; mapTabIndex turns it into the starting tab, and the default 0 selects
     * the first tab.
     */
    int searchType = 0;

    @BindView(R.id.magic_indicator)
    MagicIndicator mTabHome;
    @BindView(R.id.vp_main)
    ViewPager mVpMain;
    /**
     * The number of titles decides how many Taobao fragments initFragments creates, so they are
     * filled in before setupViewPager runs.
     */
    List<String> tabTitles = new ArrayList<>(3);
    private SearchPagerAdapter pagerAdapter;
    private String keyword;
    private DataCache dataStore;
    private List<Fragment> taobaoFragments = new ArrayList<>(3);
    private List<Fragment> multiPlatformFragments = new ArrayList<>(3);
    /**
     * Points at either taobaoFragments or multiPlatformFragments; pages are served from it, and a
     * reference comparison decides whether a swap and page rebuild are needed.
     */
    private List<Fragment> currentFragments;
    /**
     * Set from the "callInput" extra; when true the window starts with the soft keyboard hidden.
     * start always sets it.
     */
    private boolean callInput;

    @BindView(R.id.tv_title)
    AutoClearEditText tvTitle;
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    @Retention(RetentionPolicy.SOURCE)
    @interface Test {
    }

    /**
     * Pages are rebuilt only if the Taobao list was not already showing. Each Taobao fragment that
     * implements LoadCallback is then asked to load with an empty keyword and both flags false.
     */
    final void showTaobaoResults() {
        if (currentFragments != taobaoFragments) {
            currentFragments = taobaoFragments;
            pagerAdapter.notifyDataSetChanged();
        }

        for (Fragment fragment : taobaoFragments) {
            if (fragment instanceof LoadCallback) {
                ((LoadCallback) fragment).onLoad("", false,
                        false);
            }
        }
    }

    /**
     * Creates one TaobaoSearchFragment per tab title, each reporting through a
     * SearchFragmentListener. It adds three MultiPlaformSeachFragment instances with platform
     * values 1, 2 and 3 at indexes 0 to 2, then makes the Taobao list the shown one.
     */
    private void initFragments() {
        for (int i = 0; i < tabTitles.size(); i++) {
            taobaoFragments.add(
                    new TaobaoSearchFragment().setListener(new SearchFragmentListener(this)));
        }

        multiPlatformFragments.add(0, new MultiPlaformSeachFragment().setPlatform(1));
        multiPlatformFragments.add(1, new MultiPlaformSeachFragment().setPlatform(2));
        multiPlatformFragments.add(2, new MultiPlaformSeachFragment().setPlatform(3));

        currentFragments = taobaoFragments;
    }

    @Override
    protected void initViews() {
        EventReportor.SearchEvents.showSearchView();
        checkClipboard();
        //参数带入搜索框更新历史记录
        if (keyword != null) {
            List<SearchHistoryBean> mHistoricalRecords = (List<SearchHistoryBean>) dataStore.getObject(
                    "HISTORICAL_RECORDS");
            if (mHistoricalRecords == null) {
                mHistoricalRecords = new ArrayList<>();
            }
            SearchHistoryBean bean = new SearchHistoryBean();
            bean.setContent(keyword);
            // An entry already in history stays where it is, unlike containsFromUri; the list is
            // saved only when a new entry was added. Matching uses SearchHistoryBean equality.
            if (!mHistoricalRecords.contains(bean)) {
                mHistoricalRecords.add(bean);
                dataStore.put("HISTORICAL_RECORDS",
                        (Serializable) mHistoricalRecords);
            }

            performSearch(keyword, false, false);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initListeners() {
        tvTitle.setOnEditorActionListener(new SearchEditorActionListener(this));

        tvTitle.setOnTouchListener(new SearchTouchListener(this));

        tvSearch.setOnClickListener(new SearchButtonClickListener(this));
    }

    @Override
    protected void initFields() {
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#F7F7F7"));
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        tvTitle.setTextColor(getResources().getColor(R.color.gary_999999));
        tv_left.setVisibility(View.VISIBLE);
        dataStore = DataCache.getInstance(getApplication());
        tabTitles.add(0, "淘宝");
        tabTitles.add(1, "京东");
        tabTitles.add(2, "拼多多");

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("type")) {
                searchType = extras.getInt("type");
            }
            // Absent content yields null, which makes the code below focus the search box and open
            // the keyboard and makes initViews skip the automatic search.
            keyword = extras.getString("content", null);
            if (extras.containsKey("callInput")) {
                callInput = extras.getBoolean("callInput");
            }
        }

        if (callInput) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            Logger.log("onGlobalFocusChanged", "隐藏软盘");
        }
        if (keyword == null) {
            tvTitle.setFocusable(true);
            tvTitle.setFocusableInTouchMode(true);
            tvTitle.requestFocus();
            InputMethodManager inputManager =
                    (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // Flag value 1 is InputMethodManager.SHOW_IMPLICIT.
            inputManager.showSoftInput(tvTitle, 1);
            Logger.log("onGlobalFocusChanged", "显示软盘");
        }
        NewEventReportor.pageView("搜索页");

    }


    /**
     * The first call creates a CommonNavigator fed by SearchTabAdapter and attaches it to the
     * indicator; later calls only refresh it. Both paths then set up the pager.
     */
    public void checkClipboard() {
        if (mTabHome.getNavigator() == null) {
            CommonNavigator commonNavigator = new CommonNavigator(this);
            commonNavigator.setSkimOver(true);
            commonNavigator.setAdjustMode(true);
            commonNavigator.setOthertMargin(AppContextUtils.dpToPx(11.0F));
            commonNavigator.setAdapter(new SearchTabAdapter(this));
            mTabHome.setNavigator(commonNavigator);
        } else {
            mTabHome.getNavigator().notifyDataSetChanged();
        }

        setupViewPager(tabTitles);
    }


    @OnClick({
            R.id.tv_left,
            R.id.tv_title,
    })
    public void onViewClicked(View view) {
        // tv_left closes the screen and reports the back event; a tap on the search box does
        // nothing here.
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                EventReportor.SearchEvents.clickSearchComeBack();
                break;
            case R.id.tv_title:
        }
    }

    /**
     * Only the platform fragments that implement LoadCallback receive the keyword; the Taobao
     * fragments are not notified.
     */
    private void dispatchSearch(String keyword, boolean addHistory, boolean fromHotWord) {
        for (Fragment fragment : multiPlatformFragments) {
            if (fragment instanceof LoadCallback) {
                ((LoadCallback) fragment).onLoad(keyword, addHistory,
                        fromHotWord);
            }
        }
    }

    /**
     * Moves the keyword to the end of stored history: an equal entry is removed and re-added,
     * otherwise the keyword is appended, and the list is saved either way. Example: history [a, b]
     * with keyword a becomes [b, a].
     */
    public void containsFromUri(String keyword) {
        List<SearchHistoryBean> mHistoricalRecords = (List<SearchHistoryBean>) dataStore.getObject(
                "HISTORICAL_RECORDS");
        if (mHistoricalRecords == null) {
            mHistoricalRecords = new ArrayList<>();
        }
        SearchHistoryBean bean = new SearchHistoryBean();
        bean.setContent(keyword);
        if (!mHistoricalRecords.contains(bean)) {
            mHistoricalRecords.add(bean);
            dataStore.put("HISTORICAL_RECORDS",
                    (Serializable) mHistoricalRecords);
        } else {
            mHistoricalRecords.remove(bean);
            mHistoricalRecords.add(bean);
            dataStore.put("HISTORICAL_RECORDS",
                    (Serializable) mHistoricalRecords);
        }
    }

    /**
     * A null content leaves keyword null in the new screen, so no automatic search runs there.
     */
    public static void start(Context mContext, String content, final int type) {
        Intent intent = new Intent(mContext, SearchActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        bundle.putInt("type", type);
        bundle.putBoolean("callInput", true);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    @Override
    public boolean handleIntent(Intent intent) {
        super.handleIntent(intent);

        // Intents without a data URI are left to the base class and report false.
        Uri uri = intent.getData();
        if (uri == null) {
            return false;
        }

        // 切换 tab
        String tab = uri.getQueryParameter("tab");
        // A missing tab parameter selects Taobao; an unrecognized value leaves the current page
        // unchanged.
        if (tab == null) {
            tab = "tb";
        }

        try {
            String content = uri.getQueryParameter("content");
            if (StringUtils.isEmpty(content)) {
                content = "";
            }

            String fromHotWord = uri.getQueryParameter("fromHotWord");
            switch (tab) {
                case "tb":
                    mVpMain.setCurrentItem(0);
                    break;
                case "jd":
                    mVpMain.setCurrentItem(1);
                    break;
                case "pdd":
                    mVpMain.setCurrentItem(2);
                    break;
            }
            // Empty or missing content returns to the Taobao list. Otherwise the search runs, with
            // fromHotWord true whenever that parameter is present and non-empty, whatever its
            // value.
            if (StringUtils.isEmpty(content)) {
                showTaobaoResults();
            } else {
                performSearch(content, false, !StringUtils.isEmpty(fromHotWord));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * content must be non-null because its length places the cursor at the end of the search box.
     * Fragments get the keyword before the swap, so the platform fragments are notified even while
     * the Taobao list is still showing.
     */
    void performSearch(String content, boolean addHistory, boolean fromHotWord) {
        tvTitle.setText(content);
        tvTitle.setSelection(content.length());
        dispatchSearch(content, addHistory, fromHotWord);
        if (currentFragments != multiPlatformFragments) {
            currentFragments = multiPlatformFragments;
            pagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Fragments must exist before the adapter is set, because the pager asks it for pages right
     * away. The offscreen limit equals the list size, so all three pages stay alive and each one
     * takes part in a later rebuild.
     */
    private void setupViewPager(List<String> tabTitles) {
        initFragments();
        pagerAdapter = new SearchPagerAdapter(getSupportFragmentManager());
        mVpMain.setAdapter(pagerAdapter);
        MagicIndicatorHelper.bind(mTabHome, mVpMain);
        int mapIndex = mapTabIndex(searchType);
        mVpMain.setCurrentItem(mapIndex);
        mVpMain.setOffscreenPageLimit(currentFragments.size());
        mVpMain.addOnPageChangeListener(new TabPageChangeListener(this));
    }

    /**
     * Serves pages from currentFragments and forces every live page to be replaced when the list
     * is swapped.
     */
    class SearchPagerAdapter extends FragmentStatePagerAdapter {
        // pages still to be re-created after the fragment list was swapped
        private int pendingRefreshCount;

        public SearchPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return currentFragments == null ? 0 : currentFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return currentFragments.get(position);
        }

        /**
         * After notifyDataSetChanged, the next getCount() calls return POSITION_NONE, which makes
         * the ViewPager destroy those pages and fetch new ones from getItem. Later calls fall back
         * to the default, which keeps pages in place. Example: with three pages, three calls get
         * POSITION_NONE and the counter ends at 0.
         */
        @Override
        public int getItemPosition(Object object) {
            if (pendingRefreshCount > 0) {
                pendingRefreshCount--;
                return POSITION_NONE;
            }

            return super.getItemPosition(object);
        }

        @Override
        public void notifyDataSetChanged() {
            // The counter is set before super runs, because the ViewPager queries getItemPosition
            // during that call.
            pendingRefreshCount = getCount();
            super.notifyDataSetChanged();
        }
    }

    /**
     * Example: type 1 gives tab 1, and type 7 gives tab 0.
     */
    private int mapTabIndex(int type) {
        switch (type) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
        }

        return 0;
    }
}
