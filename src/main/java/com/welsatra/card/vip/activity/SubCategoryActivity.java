package com.welsatra.card.vip.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welsatra.card.vip.R;
import com.welsatra.card.vip.adapter.MoreNavAdapter;
import com.welsatra.card.vip.adapter.SimpleFragmentStatePagerAdapter;
import com.welsatra.card.vip.base.BaseActivity;
import com.welsatra.card.vip.fragments.SubCategoryFragment;
import com.welsatra.card.vip.net.bean.HomeTabBean;
import com.welsatra.card.vip.utils.AppContextUtils;
import com.welsatra.card.vip.utils.StatusBarUtils;
import com.welsatra.card.vip.widget.decoration.GridSpaceDecoration;
import com.welsatra.card.vip.widget.indicator.MagicIndicator;
import com.welsatra.card.vip.widget.indicator.MagicIndicatorHelper;
import com.welsatra.card.vip.widget.indicator.buildins.commonnavigator.CommonNavigator;
import com.welsatra.card.vip.widget.popup.ContentPopup;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the sub-tabs of one home tab as a pager with an indicator. A "more" popup lists all
 * sub-tabs in a grid.
 */
public class SubCategoryActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.mTabs)
    MagicIndicator mTabSubcategory;
    @BindView(R.id.mVpMain)
    ViewPager mVpMain;
    @BindView(R.id.nav_more)
    ImageView ivNavMore;

    private HomeTabBean homeTab;
    PopupWindow popupWindow;
    View popupMask;

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        // The key "homeTobean" must match the one written in start(). Without it, nothing on the
        // screen is filled in.
        homeTab = intent.getParcelableExtra("homeTobean");
        // Without this extra, the first page is selected.
        int selectedTab = intent.getIntExtra("selectedTab", 0);
        if (homeTab != null) {
            tvTitle.setText(homeTab.getName());
            tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvLeft.setVisibility(View.VISIBLE);
            setupTabs(homeTab.getSubList(), selectedTab);
        }
    }

    @Override
    protected void initListeners() {
        tvLeft.setOnClickListener((View v) -> {
            finish();
        });

        ivNavMore.setOnClickListener((View v) -> {
            if (popupWindow != null && popupWindow.isShowing()) {
                dismissPopup();
            } else {
                showMorePopup(homeTab.getSubList());
            }
        });
    }

    private void dismissPopup() {
        if (popupWindow != null)
            popupWindow.dismiss();
    }

    @Override
    protected void initFields() {
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
        setContentView(R.layout.activity_sub_category);
        ButterKnife.bind(this);
    }

    public static void start(Context context, HomeTabBean homeTab, int selectedTab) {
        Intent intent = new Intent(context, SubCategoryActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("homeTobean", homeTab);
        bundle.putInt("selectedTab", selectedTab);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private void setupViewPager(List<HomeTabBean> subList, int selectedTab) {
        List<Fragment> fragments = new ArrayList<>(subList.size());
        for (int i = 0; i < subList.size(); i++) {
            SubCategoryFragment fragment = new SubCategoryFragment();
            fragment.setTabId(subList.get(i).getTabId());
            fragment.setLayoutByIndex(subList.get(i).getLayout());
            fragment.setHeaderFlag(subList.get(i).getIsSortBox());
            fragments.add(fragment);
        }

        SimpleFragmentStatePagerAdapter adapter = new SimpleFragmentStatePagerAdapter(getSupportFragmentManager(), fragments);

        // Keeping every page alive means switching tabs never rebuilds a fragment. ViewPager
        // raises a limit below 1 to 1, which is what happens with an empty list.
        mVpMain.setOffscreenPageLimit(subList.size());
        mVpMain.setAdapter(adapter);
        mVpMain.addOnPageChangeListener(new SubCategoryPageChangeListener(this, subList));
        MagicIndicatorHelper.bind(mTabSubcategory, mVpMain);
        // Set after the indicator is bound so the indicator follows the selection.
        mVpMain.setCurrentItem(selectedTab);
    }

    public void setupTabs(List<HomeTabBean> subList, int selectedTab) {

        // The navigator is built only once. Later calls keep it and its adapter and only ask it to
        // refresh, while the pager is rebuilt with the new list.
        if (mTabSubcategory.getNavigator() == null) {
            CommonNavigator commonNavigator = new CommonNavigator(this);
            commonNavigator.setAdjustMode(false);
            commonNavigator.setOthertMargin(AppContextUtils.dpToPx(11.0F));
            commonNavigator.setSkimOver(true);
            commonNavigator.setAdapter(new SubCategoryTabAdapter(this, subList));
            mTabSubcategory.setNavigator(commonNavigator);
        } else {
            mTabSubcategory.getNavigator().notifyDataSetChanged();
        }

        setupViewPager(subList, selectedTab);
    }

    //在指示器下方弹出全部分类
    private void showMorePopup(List<HomeTabBean> goodSortTabs) {
        ivNavMore.setImageResource(R.mipmap.ic_arrow_drop_up);

        // The popup and its grid are built once. Later calls show the same instance, so a
        // different list passed later is not displayed.
        if (popupWindow != null) {
            popupWindow.showAsDropDown(mTabSubcategory, 0, 0, Gravity.TOP);
            popupMask.setVisibility(View.VISIBLE);
            return;
        }

        RecyclerView recyclerView = (RecyclerView) LayoutInflater.from(this).inflate(R.layout.recycler_view, null, false);
        int hPadding = getResources().getDimensionPixelSize(R.dimen.nav_more_padding_horizontal);
        int vPadding = getResources().getDimensionPixelSize(R.dimen.nav_more_padding_bottom);
        int vSpan = getResources().getDimensionPixelSize(R.dimen.nav_more_padding_vertical);
        int tbPadding = getResources().getDimensionPixelSize(R.dimen.nav_more_padding_vertical);

        // -2 is WRAP_CONTENT, used for up to 15 tabs (three rows of five columns).
        int popupHeight = -2;
        if (goodSortTabs.size() > 15) {
            // More than 15 tabs caps the height at three rows and enables scrolling. vSpan and
            // tbPadding read the same dimension, so this is five paddings plus three row heights.
            // With 10 px padding and 40 px rows that gives 170 px.
            popupHeight = tbPadding + vSpan * 4
                    + getResources().getDimensionPixelSize(R.dimen.nav_more_height) * 3;
            recyclerView.setVerticalScrollBarEnabled(true);
        }

        recyclerView.setHasFixedSize(true);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        recyclerView.setLayoutParams(params);

        recyclerView.setBackgroundResource(R.drawable.popup_bg_white);

        MultiItemTypeAdapter<HomeTabBean> adp = new MoreNavAdapter(this, goodSortTabs);
        // Five columns per row. The 15-tab threshold above depends on this count.
        GridLayoutManager manager = new GridLayoutManager(this, 5);
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new GridSpaceDecoration(0
                , vSpan, hPadding, hPadding, tbPadding, vPadding));
        recyclerView.setAdapter(adp);

        ContentPopup.PopupBuilder popupBuilder = new ContentPopup.PopupBuilder(this);
        popupBuilder.setContentView(recyclerView);
        popupBuilder.setSize(ViewGroup.LayoutParams.MATCH_PARENT, popupHeight);

        popupBuilder.setOutsideTouchable(true);
        popupWindow = popupBuilder.build();

        adp.setOnItemClickListener(new ItemClickListener(this));

        popupWindow.setOnDismissListener(new DismissListener(this));

        popupWindow.showAsDropDown(mTabSubcategory, 0, 0, Gravity.TOP);

        // The mask is created and added to the decor root only once. After that, only its
        // visibility changes here.
        if (popupMask == null) {
            //蒙版
            popupMask = new View(this);
            ViewGroup.LayoutParams maskParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            popupMask.setLayoutParams(maskParams);
            Rect rect = new Rect();
            mTabSubcategory.getGlobalVisibleRect(rect);
            // Its top sits at the on-screen bottom edge of the indicator, so the tabs above stay
            // uncovered. This position is measured only at creation.
            popupMask.setY(rect.bottom);
            // Alpha 204 of 255 gives an 80% black tint.
            popupMask.setBackgroundColor(Color.argb(204, 0, 0, 0));
            ((ViewGroup) getWindow().getDecorView().getRootView()).addView(popupMask);
        }

        popupMask.setVisibility(View.VISIBLE);
    }
}
