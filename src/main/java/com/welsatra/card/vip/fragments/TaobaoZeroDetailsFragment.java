/*
 * Shows a Taobao or Tmall item offered for zero-price purchase, with its coupon, expiry, sales
 * count and recommended goods. onCreateView binds views through ButterKnife, prepares the web
 * view, wires listeners and reports the view event, and it turns load-more off. Details stored by
 * setPendingDetails reach bindDetails through loadGoodsDetail, which fills the reusable
 * goodsDetail model. The overridden bindPriceInfo then sets the zero price, bottom prices, sales
 * text, icon-prefixed title, coupon block and VIP row before passing the model to bindGoodsDetail.
 * goToBuy reports click events and then either messages the handler or opens the Taobao binding
 * screen.
 */
package com.welsatra.card.vip.fragments;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welsatra.card.vip.R;
import com.welsatra.card.vip.activity.BindTbDialogActivity;
import com.welsatra.card.vip.adapter.GoodsListAdapter;
import com.welsatra.card.vip.bean.MultiPlatformGoods;
import com.welsatra.card.vip.bean.MultiPlatformGoodsDetail;
import com.welsatra.card.vip.bean.TaobaoDetailsBean;
import com.ralradex.base.common.util.ScreenUtil;
import com.welsatra.card.vip.manager.UserManager;
import com.welsatra.card.vip.presenter.TaobaoZeroDetailsPresenter;
import com.welsatra.card.vip.utils.AppContextUtils;
import com.welsatra.card.vip.utils.PriceFormatter;
import com.welsatra.card.vip.utils.TextHelper;
import com.welsatra.card.vip.widget.popup.ActionPopup;
import com.ralradex.analytics.event.EventReportor;
import com.ralradex.base.common.log.Logger;
import com.ralradex.base.common.util.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 零元购的商品详情界面
 */
public class TaobaoZeroDetailsFragment extends BaseZeroGoodsDetailsFragment<TaobaoZeroDetailsPresenter> {

    /**
     * Filled by TaobaoZeroDetailsFragment_ViewBinding when ButterKnife.bind runs in onCreateView,
     * and set back to null by its unbind.
     */
    @BindView(R.id.tv_origin_price) TextView tvOriginPrice;
    @BindView(R.id.tv_xia_dan) TextView tvXiaDan;
    @BindView(R.id.rl_kaitong)RelativeLayout rlKaiTong;
    @BindView(R.id.tv_guoqi_time)TextView tvGuoQiTime;
    @BindView(R.id.layout_guize)LinearLayout layoutGuize;
    @BindView(R.id.tv_guize)TextView tvGuize;
    @BindView(R.id.constraint_quan)ConstraintLayout constraintQuan;
    @BindView(R.id.rl_quan) RelativeLayout rlQuan;
    @BindView(R.id.constraint_quan_outer) ConstraintLayout constraintQuanOuter;

    private List<MultiPlatformGoods> recommendedGoods;

    /**
     * Cleared after the first bind with a goodsId, so recommended goods are requested only once.
     */
    private boolean firstLoad = true;
    /**
     * Reused across binds; each bindDetails call overwrites its fields and replaces bannerUrls.
     */
    MultiPlatformGoodsDetail goodsDetail = new MultiPlatformGoodsDetail();

    /**
     * goToBuy sends message 1 to this handler once the user has a Taobao uid.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new TaobaoShareHandler(this);
    TaobaoDetailsBean taobaoDetails;


    /**
     * Stays null until setPendingDetails is called; loadGoodsDetail binds whatever it holds.
     */
    private TaobaoDetailsBean pendingDetails;

    /**
     * Counts whole days left by truncating division. An end time 2.5 days ahead shows 2 with the
     * day suffix. Less than one day, a past date, or a missing or unparseable date (parsed as 0)
     * shows the today text.
     */
    private void showExpireTime(MultiPlatformGoodsDetail goodsDetailsBean) {
        long endTime = parseDate(goodsDetailsBean.couponEndTime); //优惠券的结束时间
        long curr = System.currentTimeMillis();
        long day = (endTime - curr) / (24 * 60 * 60 * 1000);
        if (day <= 0) {
            tvGuoQiTime.setText(getResources().getString(R.string.text_today));
        } else {
            tvGuoQiTime.setText(day + getResources().getString(R.string.text_day));
        }

    }

    /**
     * salesTips, when present, is shown as it stands in both branches. Otherwise counts below
     * 10000 are shown directly, and larger ones are divided by 10000.0 and formatted with df in
     * the ten-thousands wording, so 25000 passes 2.5 to df.
     */
    private void showSoldNum(MultiPlatformGoodsDetail goodsDetailsBean) {
        if (goodsDetailsBean.salesTips != null) {
            if (goodsDetailsBean.salesTips.endsWith("万")) {
                storeSoldNum.setText(String.format("月销%s件", goodsDetailsBean.salesTips));
            } else {
                storeSoldNum.setText(String.format("月销%s件", goodsDetailsBean.salesTips));
            }
        } else {
            if (goodsDetailsBean.salesAmount < 10000) {
                storeSoldNum.setText(String.format(Locale.getDefault(), "月销%s件", goodsDetailsBean.salesAmount));
            } else {
                storeSoldNum.setText(String
                        .format("月销%s万件", df.format(goodsDetailsBean.salesAmount / 10000.0)));
            }
        }
    }

    /**
     * userType "1" selects the Tmall icon and wording; any other value, null included, gets the
     * Taobao ones. The origin price is prefixed with a yen sign.
     */
    private void showTitleAndPrice(MultiPlatformGoodsDetail goodsDetail) {
        if ("1".equals(goodsDetail.userType)) {
            setTitleWithIcon(titleTv, goodsDetail.title, R.drawable.ic_tmall);
            setTitleWithIcon(tvXiaDan, getResources().getString(R.string.text_tmall_xiadan_directly), R.drawable.ic_tmall);
            tvOriginPrice.setText(getResources()
                    .getString(R.string.text_tmall_price_remark) + "\u00A5" + PriceFormatter
                    .format(goodsDetail.originPrice));
        } else {
            setTitleWithIcon(titleTv, goodsDetail.title, R.drawable.ic_taobao);
            setTitleWithIcon(tvXiaDan, getResources().getString(R.string.text_taobao_xiadan_directly), R.drawable.ic_taobao);
            tvOriginPrice.setText(getResources()
                    .getString(R.string.text_taobao_price_remark) + "\u00A5" + PriceFormatter
                    .format(goodsDetail.originPrice));
        }
    }

    /**
     * Members with a valid group see no open-VIP row; others see it, with a new click listener
     * attached on each bind.
     */
    private void showOpenVipButton() {
        if (UserManager.getInstance().hasValidGroup()) {
            rlKaiTong.setVisibility(View.GONE);
        } else {
            rlKaiTong.setVisibility(View.VISIBLE);
            rlKaiTong.setOnClickListener(new TaobaoZeroDetailsClickListener(this));
        }
    }

    @Override PriceType getPriceType() {
        return PriceType.ZEROBUY;
    }

    protected void onReady() {

    }

    @Override protected void initData() {
        if (goodsId != null) {
            EventReportor.GoodsDetailEvents.showGoodsDetail(goodsId, "tb");
        }

    }

    /**
     * Runs after ButterKnife binding in onCreateView, because these views are bound fields; the
     * parent's listeners are set up first.
     */
    @Override protected void bindListeners() {
        super.bindListeners();
        layoutGuize.setOnClickListener(new TaobaoZeroClickListener(this));
        constraintQuan.setOnClickListener(new TaobaoZeroCouponClickListener(this));
        tvGuize.setOnClickListener(new ZeroRuleClickListener(this));
    }

    @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_taobao_zero_details, container, false);

        // Binding must come before setupWebView, bindListeners and the later view calls, which all
        // use bound fields; the returned unbinder is stored in unbinder.
        unbinder = ButterKnife.bind(this, view);

        hideFooter();
        setupWebView();
        bindListeners();
        initData();

        ivBack.setVisibility(View.VISIBLE); //显示返回按钮
        updateScrollUi(0, 1);

        // Load-more is turned off for this page after the rest of the setup.
        refreshLayout.setEnableLoadMore(false);

        return view;
    }

    /**
     * Event reporting needs a goodsId, and the page-source event is sent only when the arguments
     * carry a page or a view id. Whether details are bound or not, the purchase then goes to the
     * handler when a Taobao uid exists, and to BindTbDialogActivity otherwise.
     */
    @Override protected void goToBuy() {
        if (goodsId != null) {
            if (getArguments() != null) {
                String pageId = getArguments().getString("page", null);
                String viewId = getArguments().getString("view", null);
                if (pageId != null || viewId != null) {
                    EventReportor.GoodsDetailEvents.clickOpenPlatformFromPage(goodsId,
                            "tb", pageId, viewId);
                }
            }
            EventReportor.GoodsDetailEvents.clickStartOpenPlatform(goodsId,
                    "tb");
        }

        // Logs both ids for debugging, and only once details have been bound.
        if (taobaoDetails != null) {
            Logger.debug(String.format("===buy===\nitemId: %s ,num_iid : %s",
                    taobaoDetails.getItem_id(),
                    taobaoDetails.getNum_iid()));
        }


        if (UserManager.getInstance().hasTbUid()) {
            handler.sendEmptyMessage(1);
        } else {
            openActivity(BindTbDialogActivity.class);
        }
    }

    /**
     * Binds whatever setPendingDetails stored. If nothing was set, only refreshLayout.finishRefresh() runs.
     */
    @Override protected void loadGoodsDetail() {
        bindDetails(pendingDetails);
    }

    /**
     * On failure or null data nothing changes except a log line; on success the list uses a
     * NonScrollableLayoutManager and a linear adapter whose item clicks go to
     * GoodsItemClickListener.
     */
    public void showRecommended(boolean success, List<MultiPlatformGoods> data) {

        if (success && data != null) {
            this.recommendedGoods = data;
            mRvRecommended.setHasFixedSize(true);
            mRvRecommended.setLayoutManager(new NonScrollableLayoutManager(this, getContext()));

            GoodsListAdapter adapter = new GoodsListAdapter(recommendedGoods, GoodsListAdapter.LayoutType.LINEAR);
            adapter.addOnItemClickListener(new GoodsItemClickListener(this));

            mRvRecommended.setAdapter(adapter);
        } else {
            Logger.log(TaobaoZeroDetailsFragment.class.getSimpleName(), "getRecommendedList failed");
        }
    }

    public void setPendingDetails(TaobaoDetailsBean detail) {
        pendingDetails = detail;
    }

    /**
     * Stores the given id as goodsId, which goToBuy, initData and the first bindDetails read.
     */
    public void highlightPrice(String itemId) {
        this.goodsId = itemId;
    }

    @Override
    public TaobaoZeroDetailsPresenter createPresenter() {
        return new TaobaoZeroDetailsPresenter(this);
    }

    /**
     * Chooses the block to show from the formatted coupon price. An empty string or "0" shows
     * rlQuan, hides the coupon block and returns false. Any other text does the opposite and
     * returns true, which bindPriceInfo uses to decide whether to show the expiry.
     */
    private boolean updateCouponVisibility(MultiPlatformGoodsDetail goodsDetail) {
        if (StringUtils.isEmpty(PriceFormatter.format(goodsDetail.couponPrice))) {
            rlQuan.setVisibility(View.VISIBLE);
            constraintQuanOuter.setVisibility(View.GONE);
            return false;
        } else {
            if ("0".equals(PriceFormatter.format(goodsDetail.couponPrice))) {
                rlQuan.setVisibility(View.VISIBLE);
                constraintQuanOuter.setVisibility(View.GONE);
                return false;
            } else {
                rlQuan.setVisibility(View.GONE);
                constraintQuanOuter.setVisibility(View.VISIBLE);
                return true;
            }
        }
    }

    /**
     * Opens a popup with the rule explanation layout at half the screen height, passing
     * ZeroRuleViewInitializer as the builder callback.
     */
    final void showDialog() {
        ActionPopup.ActionPopupBuilder builder = ActionPopup.newBuilder(getActivity());
        builder.setContentLayout(getActivity(), R.layout.dialog_explain_fengkong);
        builder.setHeight(ScreenUtil.getScreenHeight(getActivity()) / 2);
        builder.setCallback(new ZeroRuleViewInitializer(this));
        builder.build().show();

    }

    /**
     * Returns 0 for a null or unparseable string, so showExpireTime falls into its today branch.
     * The yyyy-MM-dd pattern uses the default time zone, so the result is that date's local
     * midnight.
     */
    private long parseDate(String dateString) {
        if (dateString == null) {
            return 0L;
        }

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            return dateFormat.parse(dateString).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0L;
        }
    }



    /**
     * Always finishes the refresh first, so null data only stops the refresh. Otherwise it copies
     * the bean into goodsDetail, including the discount price and coupon dates, and renders it
     * through bindPriceInfo.
     */
    public void bindDetails(TaobaoDetailsBean data) {
        refreshLayout.finishRefresh();

        if (data != null) {
            goodsDetail.bannerUrls = new ArrayList<>();

            taobaoDetails = data;

            TaobaoDetailsBean bean = taobaoDetails;
            if (bean != null) {

                // small_images may be a list or a single string. A missing wrapper falls back to
                // pict_url, while a wrapper with a null value leaves the banner list empty.
                TaobaoDetailsBean.SmallImagesBean sim = bean.getSmall_images();

                if (sim != null) {
                    Object value = sim.getSmall_images();
                    if (value != null) {
                        if (value instanceof List) {
                            goodsDetail.bannerUrls.addAll((List<String>) value);
                        } else if (value instanceof String) {
                            goodsDetail.bannerUrls.add((String) value);
                        }
                    }
                } else {
                    goodsDetail.bannerUrls.add(taobaoDetails.getPict_url());
                }

                // Activity and intent are checked before the "tye" extra is read; "1" builds the
                // video URL from a fixed prefix, the "url" extra and ".mp4".
                if (getActivity() != null && getActivity().getIntent() != null && "1"
                        .equals(getActivity().getIntent().getStringExtra("tye"))) {
                    goodsDetail.hasVideo = true;
                    goodsDetail.videoUrl = "http://cloud.video.taobao.com/play/u/1/p/1/e/6/t/1/"
                            + getActivity().getIntent().getStringExtra("url") + ".mp4";
                }

                goodsDetail.title = taobaoDetails.getTitle();

                if (firstLoad && goodsId != null) {
                    // Long.valueOf requires a numeric goodsId and throws NumberFormatException
                    // otherwise.
                    getPresenter().loadRecommended(Long.valueOf(goodsId));
                    firstLoad = false;
                }

                goodsDetail.commission = Double.valueOf(taobaoDetails.getCommission());// 返钱金额
                goodsDetail.originPrice = Double.valueOf(taobaoDetails.getZk_final_price());// 商品折扣价格
                // An empty coupon amount becomes 0.0, since Double.valueOf throws on an empty
                // string.
                if (taobaoDetails.getCoupon_amount().equals("")) {
                    goodsDetail.couponPrice = 0.0; // 优惠券面额
                } else {
                    goodsDetail.couponPrice = Double.valueOf(taobaoDetails.getCoupon_amount());
                    // 优惠券面额
                }
                // For example, zk_final_price "29.9" with coupon_amount "10" gives a finalPrice of
                // 19.9, subject to double rounding.
                goodsDetail.finalPrice = goodsDetail.originPrice - goodsDetail.couponPrice;
                // 折扣价
                goodsDetail.bcbuy_price = taobaoDetails.getBcbuy_price(); // 0元购折扣价
                // volume must parse as an integer, or Integer.valueOf throws.
                goodsDetail.salesAmount = Integer.valueOf(taobaoDetails.getVolume());

                goodsDetail.detailUrl = taobaoDetails.getContent_url();
                goodsDetail.shopName = taobaoDetails.getNick();
                goodsDetail.normalPrice = taobaoDetails.getNormal_price();
                goodsDetail.layout = taobaoDetails.getLayout();
                goodsDetail.userType = taobaoDetails.getUser_type();
                goodsDetail.discount_price = taobaoDetails.getDiscount_price();

                //秒杀相关字段
                goodsDetail.activity_status = taobaoDetails.getActivity_status();
                goodsDetail.activity_start_time = taobaoDetails.getActivity_start_time();
                goodsDetail.activity_inventory_id = taobaoDetails.getActivity_inventory_id();
                //优惠券有效日期
                goodsDetail.couponStartTime = taobaoDetails.getCoupon_start_time();
                // couponEndTime feeds showExpireTime, which runs only while the coupon block is
                // visible.
                goodsDetail.couponEndTime = taobaoDetails.getCoupon_end_time();

                bindPriceInfo(goodsDetail);
            }

        }
    }

    /**
     * Sets the price views from the model in a fixed order and ends with bindGoodsDetail. The zero
     * price gets a size-24 span from index 0 to the position findDecimalPoint returns for
     * bcbuy_price.
     */
    @Override protected void bindPriceInfo(MultiPlatformGoodsDetail goodsDetail) {

        tvZeroPrice.setText(TextHelper.createSizedSpan(goodsDetail.bcbuy_price,
                0, findDecimalPoint(goodsDetail.bcbuy_price), 24));

        // Both bottom texts use normalPrice: bold with the price mark on the left, and plain with
        // the buy-directly label on the right.
        tvBottomLeft.setText(buildBoldPriceText(goodsDetail.normalPrice, getString(R.string.price_mark)));
        tvBottomRight.setText(buildNormalPriceText(goodsDetail.normalPrice, getString(R.string.text_buy_directly)));

        showSoldNum(goodsDetail);

        showTitleAndPrice(goodsDetail);

        tvCouprice.setText("\u00A5" + PriceFormatter.format(goodsDetail.couponPrice));

        showOpenVipButton();

        // Expiry is updated only when a coupon is shown; otherwise tvGuoQiTime keeps its previous
        // text.
        if (updateCouponVisibility(goodsDetail)) {
            //过期时间
            showExpireTime(goodsDetail);
        }

        bindGoodsDetail(goodsDetail);
    }

    /**
     * The two leading spaces make room for the icon: the first is covered by a 16dp square
     * ImageSpan, and the second separates the icon from the title.
     */
    private void setTitleWithIcon(TextView tvZeroGoodsTitle, String title, int icon) {
        SpannableString spanText;
        spanText = new SpannableString("  " + title);
        Drawable drawable = rootView.getResources().getDrawable(icon);
        drawable.setBounds(0, 0, AppContextUtils.dpToPx(16.0F), AppContextUtils.dpToPx(16.0F));
        spanText.setSpan(new ImageSpan(drawable), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvZeroGoodsTitle.setText(spanText);
    }

}
