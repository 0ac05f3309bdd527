/*
 * Screen for the new-member 50-yuan red packet offer. A title bar with back and rules buttons sits
 * above a RecyclerView whose first row is an inflated header and whose remaining rows are goods
 * loaded batch by batch. initFields finds the views and enables manual load-more, initViews wires
 * the header and asks the presenter for shop info, and initListeners attaches click and scroll
 * listeners. The presenter answers through onBottomTabsLoaded, which requests goods for the first
 * tab, and onGoodsLoaded, which appends each batch. tabId is the only state kept across
 * recreation, saved under "id".
 */
package com.welsatra.card.vip.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welsatra.card.vip.R;
import com.welsatra.card.vip.adapter.GoodsListAdapter;
import com.welsatra.card.vip.adapter.MyHeaderAndFooterWrapper;
import com.welsatra.card.vip.base.BaseActivity;
import com.welsatra.card.vip.bean.FiftyShopRespBean;
import com.welsatra.card.vip.bean.MultiPlatformGoods;
import com.welsatra.card.vip.common.AppConstants;
import com.welsatra.card.vip.presenter.FiftyShopPresenter;
import com.welsatra.card.vip.utils.StatusBarUtils;
import com.welsatra.card.vip.widget.popup.ActionPopup;
import com.ralradex.base.common.util.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 新人会员
 */

public class FiftyShopInAggregateActivity extends BaseActivity<FiftyShopPresenter> {

    //	公用

    /**
     * 请求网络回来的tabId
     */
    String tabId;

    //	top
    ConstraintLayout constraintLayout;
    private TextView leftText;
    private TextView titleText;
    private TextView ruleText;
    private ImageView topImage;
    LinearLayout rootLayout;

    //	recyclerView
    private RecyclerView recyclerView;

    //	刷新
    private SmartRefreshLayout refreshLayout;

    //	goodsAdapter
    private GoodsListAdapter.LayoutType listStyle = GoodsListAdapter.LayoutType.LINEAR;
    private GoodsListAdapter goodsAdapter;
    private List<MultiPlatformGoods> goodsList = new ArrayList<>();
    boolean loadMoreEnabled = true;
    MyHeaderAndFooterWrapper headerWrapper;

    private void initScrollListener() {

        recyclerView.addOnScrollListener(new FiftyShopScrollListener(this));
    }

    private void fetchData() {
        getPresenter().loadShopInfo();

	}


    /**
     * Needs recyclerView from initFields. The wrapper wraps whatever adapter the RecyclerView has
     * at this moment; the goods adapter is plugged in later by setGoodsAdapter on the first batch.
     */
    private void setupRecycler() {
        LinearLayoutManager llm = new LinearLayoutManager(this);
        headerWrapper = new MyHeaderAndFooterWrapper(recyclerView.getAdapter());
        // The content root is passed only for layout params, with attachToRoot false. The wrapper,
        // not the layout, places the header as the list's first row.
        View header = LayoutInflater.from(this).inflate(R.layout.fifty_shop_include_top, (ViewGroup) findViewById(android.R.id.content), false);
        addHeaderView(header);
        headerWrapper.addHeaderView(header);
        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(headerWrapper);
        recyclerView.setHasFixedSize(true);
    }

    private void initStatusBar() {
        rootLayout= (LinearLayout) findViewById(R.id.llTitle);
        rootLayout.setBackgroundColor(Color.parseColor("#FFF0E3"));
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#FFF0E3"));
    }

    private void initTopViews() {
        constraintLayout= (ConstraintLayout) findViewById(R.id.root);
        topImage= (ImageView) findViewById(R.id.topImage);
    }

    private void initRecyclerView() {
        recyclerView= (RecyclerView) findViewById(R.id.rv_goods);
    }

    private void initRefresh() {
        refreshLayout= (SmartRefreshLayout) findViewById(R.id.myRefresh);
        // Pull-to-refresh is off, and with auto load-more disabled, more goods load only when the
        // user drags the footer up.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnLoadMoreListener(new FiftyShopRefreshListener(this));
    }

    private void initTextViews() {
        leftText= (TextView) findViewById(R.id.tvLeft);
        titleText= (TextView) findViewById(R.id.tvTitle);
        ruleText= (TextView) findViewById(R.id.tvRight);

    }

    private void bindTexts() {
        leftText.setVisibility(View.VISIBLE);
        titleText.setText("新人会员50元红包");
        ruleText.setVisibility(View.VISIBLE);
        ruleText.setText("规则");
    }

    private void bindTopImageClick() {
        topImage.setOnClickListener(new FiftyShopSearchClickListenerTwo(this));
    }

    private void bindTextClicks() {
        leftText.setOnClickListener(new FinishClickListener(this));
        ruleText.setOnClickListener(new ActivityClickListener(this));
    }

    @Override
    protected void initListeners() {
        bindTextClicks();
        bindTopImageClick();
        initScrollListener();
    }

    @Override
    protected void initFields() {
        setContentView(R.layout.fifty_shop_in_aggregate_activity);
        initStatusBar();
        initTextViews();
        initTopViews();
        initRecyclerView();
        initRefresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // tabId is restored before super.onCreate so it is already in place for whatever the base
        // onCreate runs.
        restoreState(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // A null tabId is saved as null, which restoreState ignores.
        outState.putString("id", tabId);
    }

    private void restoreState(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        String id = bundle.getString("id", null);
        if (id != null) {
            tabId = id;
        }
    }
    /**
     * Skips a null or empty id, so no goods request goes out before a tab id is known.
     */
    final void loadTabData(String tabId){
        if(StringUtils.isEmpty(tabId)){
            return;
        }
        getPresenter().loadTabGoods(tabId);
    }

	@Override
	protected void initViews() {
		// bindTexts needs the text views from initFields. setupRecycler must run before any goods
		// arrive, because appendGoods relies on headerWrapper.
		bindTexts();
        setupRecycler();
        fetchData();

	}

    @Override
    public FiftyShopPresenter createPresenter() {
        return new FiftyShopPresenter(this);
    }

    /**
     * Wires the click on the header's R.id.topImage and puts the tag icon in front of the tips
     * text.
     */
    private void addHeaderView(View headerView) {
        ImageView imgShop = (ImageView) headerView.findViewById(R.id.topImage);
        TextView tvTips = (TextView) headerView.findViewById(R.id.shop_text);
        imgShop.setOnClickListener(new FiftyShopSearchClickListener(this));
        setIconText(tvTips, getResources().getString(R.string.dialog_tips_text), R.drawable.icon_ad_tag_tag);
    }


	private void appendGoods(boolean result, List<MultiPlatformGoods> list) {
		if(list != null){
            // If the wrapper counts one header plus 10 goods, before is 11, and a 10-item batch is
            // announced as positions 11 to 20.
            int before = headerWrapper.getItemCount();
            recyclerView.scrollToPosition(headerWrapper.getItemCount() - 1);
            goodsList.addAll(list);
            // The goods adapter is created only on the first batch. Later batches reach the screen
            // through the range insert notification below.
            setGoodsAdapter(goodsList);
            headerWrapper.notifyItemRangeInserted(before, list.size());
            if(refreshLayout != null){
                // An empty batch passes false, so the load-more footer finishes as unsuccessful.
                refreshLayout.finishLoadMore(result && list.size() > 0);
            }
        }
	}

    private void setIconText(TextView tvTips, String fullText, int resId) {
        // Two leading spaces are added: the ImageSpan over index 0 draws the icon in place of the
        // first, and the second keeps a gap before the text.
        SpannableString spanString = new SpannableString("  " + fullText);
        Drawable icon = getResources().getDrawable(resId);
        // ImageSpan draws the drawable at its bounds, so they are set to its intrinsic size first.
        icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
        ImageSpan imgSpan = new ImageSpan(icon);
        spanString.setSpan(imgSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTips.setText(spanString);
    }

    /**
     * On failure or null data, load-more is only ended as unsuccessful, and goods already shown
     * stay.
     */
    public void onGoodsLoaded(boolean result, List<MultiPlatformGoods> data) {
        if (result && data != null) {
            appendGoods(result,data);
        } else if (refreshLayout != null) {
            refreshLayout.finishLoadMore(false);
        }
    }

    private void setGoodsAdapter(List<MultiPlatformGoods> goodsList) {
		if (goodsAdapter == null) {
			goodsAdapter = new GoodsListAdapter(goodsList, listStyle);
			goodsAdapter.setExtraHelper(true, AppConstants.AdStyle.STYLE_EXCITATION_MAIN_FLOW, "fifty_goods_flow");
			headerWrapper.setAdapter(goodsAdapter);
		}
	}

    public void onBottomTabsLoaded(FiftyShopRespBean data) {
        if (data != null) {
            // Expects at least one bottom tab and takes the first tab's id. The request goes
            // straight to the presenter, without loadTabData's empty-id check.
            List<FiftyShopRespBean.BottomTab> bottomTabList = data.getBottomTabList();
            tabId = bottomTabList.get(0).getTabId();
            //用tabId获取向数据
            getPresenter().loadTabGoods(tabId);
        }
    }

    /**
     * Shows a popup built from R.layout.dialog_title, whose list FiftyShopDialogCallback fills
     * with the notices once the content view is ready.
     */
    final void showDialog() {
        ActionPopup.ActionPopupBuilder builder = ActionPopup.newBuilder(this);
        builder.setContentLayout(this, R.layout.dialog_title);
        ActionPopup.ActionPopupBuilder.ContentCallback contentCallback = new FiftyShopDialogCallback(this);
        builder.setCallback(contentCallback);
        ActionPopup actionPopup = builder.build();
        actionPopup.show();
	}
}
