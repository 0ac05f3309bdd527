/*
 * Shows a Taobao goods detail page. onDetailLoaded copies a TaobaoDetailsBean into the shared
 * goodsDetail model, then bindPriceInfo fills the price, sales, title, coupon and countdown views
 * from it. The bean can arrive directly, or be stored with setPendingBean and applied later by
 * loadGoodsDetail. goodsId is set through highlightPrice and drives event reporting and a one-time
 * recommendation request; showRecommended installs the resulting list. Views come from ButterKnife
 * in onCreateView, so every view method depends on onCreateView having run. Buying either posts
 * message 1 to BuyHandler or opens BindTbDialogActivity.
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
import com.welsatra.card.vip.manager.UserManager;
import com.welsatra.card.vip.presenter.FiftyMoneyShopPresenter;
import com.welsatra.card.vip.utils.AppContextUtils;
import com.welsatra.card.vip.utils.PriceFormatter;
import com.welsatra.card.vip.utils.TextHelper;
import com.welsatra.card.vip.widget.checkin.CpsDialog;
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
 * 淘宝商品详情
 */
public class FiftyMoneyShopDetailsFragment extends BaseZeroGoodsDetailsFragment<FiftyMoneyShopPresenter> {

    @BindView(R.id.layout_guize)
    LinearLayout layoutGuize;
    //原价、下单
    @BindView(R.id.tv_origin_price)
    TextView tvOriginPrice;
    @BindView(R.id.tv_xiadan)
    TextView tvXiaDan;
    @BindView(R.id.tv_guoqi_time)
    TextView tvGuoQiTime;
    @BindView(R.id.constraint_quan)
    ConstraintLayout constraintQuan;
    @BindView(R.id.tv_guize)
    TextView tvGuize;
    @BindView(R.id.relative_kaitong)
    RelativeLayout relativeKaiTong;
    @BindView(R.id.constraint_quan_out)
    ConstraintLayout constraintQuanOuter;

    /**
     * One detail model is reused for every load, and onDetailLoaded overwrites its fields in place
     * rather than creating a new one.
     */
    MultiPlatformGoodsDetail goodsDetail=new MultiPlatformGoodsDetail();
    private List<MultiPlatformGoods> recommendedGoods;
    /**
     * Guards the recommendation request so it is sent at most once per fragment instance, on the
     * first load that has a goodsId.
     */
    private boolean firstLoad=true;
    /**
     * The bean last passed to onDetailLoaded with a non-null value; goToBuy logs its item ids.
     */
    TaobaoDetailsBean detailBean;
    /**
     * Stored by setPendingBean and consumed by loadGoodsDetail. It stays null until set, and then
     * a load only finishes the refresh.
     */
    private TaobaoDetailsBean pendingBean;

    @SuppressLint("HandlerLeak")
    private Handler handler = new BuyHandler(this);


    /**
     * Counts whole days until couponEndTime by dividing the millisecond gap by 86,400,000 with
     * integer division. An end 2.5 days away gives 2. Less than one full day, or an end in the
     * past, gives 0 or less and shows the expired text. An unparsable date becomes 0 ms, so the
     * gap is negative and the expired text shows.
     */
    private void showCouponCountdown(MultiPlatformGoodsDetail bean) {
        long daysLeft = (parseExpiryMillis(bean.couponEndTime) - System.currentTimeMillis()) / (1000 * 60 * 60 * 24);
        if (daysLeft > 0) {
            tvGuoQiTime.setText(daysLeft + getResources().getString(R.string.guoqi_zhiqian));
        } else {
            tvGuoQiTime.setText(getResources().getString(R.string.has_guoqi));
        }
    }

    /**
     * Prefers the server-supplied salesTips text. Otherwise it formats salesAmount and switches to
     * 万 units from 10000 up: 23456 shows df.format(2.3456) followed by 万件, while 9999 is shown
     * as-is.
     */
    private void showSoldCount(MultiPlatformGoodsDetail bean) {
        if (bean.salesTips != null) {
            if (bean.salesTips.endsWith("万")) {
                storeSoldNum.setText(String.format("月销%s件", bean.salesTips));
            } else {
                storeSoldNum.setText(String.format("月销%s件", bean.salesTips));
            }
        } else {
            long sold = bean.salesAmount;
            if (sold < 10000) {
                storeSoldNum.setText(String.format(Locale.getDefault(), "月销%s件", bean.salesAmount));
            } else {
                storeSoldNum.setText(String.format("月销%s万件", df.format(sold / 10000.0)));
            }
        }
    }

    /**
     * userType "1" picks the Tmall icon and strings; any other value, including null, falls to the
     * Taobao ones.
     */
    private void showTitleAndPrice(MultiPlatformGoodsDetail bean) {
        if ("1".equals(bean.userType)) {
            setIconText(titleTv, bean.title, R.drawable.ic_tmall);
            setIconText(tvXiaDan, getResources().getString(R.string.qutmall_order), R.drawable.ic_tmall);
            tvOriginPrice.setText(getResources().getString(R.string.origin_price) + "¥" + PriceFormatter.format(Double.valueOf(bean.originPrice)));
        } else {
            setIconText(titleTv, bean.title, R.drawable.ic_taobao);
            setIconText(tvXiaDan, getResources().getString(R.string.qutaobao_order), R.drawable.ic_taobao);
            tvOriginPrice.setText(getResources().getString(R.string.origin_price2) + "¥" + PriceFormatter.format(Double.valueOf(bean.originPrice)));
        }
    }

    /**
     * Opens a popup with the vertical list layout; RecommendListInitializer fills its RecyclerView
     * with the notice texts once the content view exists.
     */
    final void showBuyDialog() {
        ActionPopup.ActionPopupBuilder builder = ActionPopup.newBuilder(getActivity());
        builder.setContentLayout(getActivity(), R.layout.popup_vertical_list);
        builder.setCallback(new RecommendListInitializer(this));

        builder.build().show();
    }


    @Override
    BaseZeroGoodsDetailsFragment.PriceType getPriceType() {
        return BaseZeroGoodsDetailsFragment.PriceType.ZEROBUY;
    }
    @Override
    protected void onLazyRelease() {
    }
    /**
     * Runs from onCreateView, so the detail view is reported only when goodsId was set before
     * then.
     */
    @Override
    protected void initData() {
        if (goodsId != null) {
            EventReportor.GoodsDetailEvents.showGoodsDetail(goodsId, "tb");
        }
    }
    /**
     * Parent listeners are bound first, then the rules row, the coupon block and the rebate-rules
     * text get their own click handlers.
     */
    @Override
    protected void bindListeners() {
        super.bindListeners();
        layoutGuize.setOnClickListener(new GuizeClickListener(this));
        constraintQuan.setOnClickListener(new ShopDetailsClickListener(this));
        tvGuize.setOnClickListener(new RebateRulesClickListener(this));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife must bind before any of the calls below, because they all touch bound views.
        View view = inflater.inflate(R.layout.fragment_goods_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        hideFooter();
        setupWebView();
        bindListeners();
        initData();
        ivBack.setVisibility(View.VISIBLE);
        updateScrollUi(0, 1);
        // Only pull-to-refresh stays enabled; load-more is switched off.
        refreshLayout.setEnableLoadMore(false);
        return view;
    }

    /**
     * Reports the platform-open event, adding the page and view arguments when either is present.
     * It then routes by login state: with a Taobao uid the handler gets message 1, otherwise
     * BindTbDialogActivity opens.
     */
    @Override
    protected void goToBuy() {
        if(goodsId!=null ) {
            if(getArguments()!=null) {
                String page = getArguments().getString("page",null);
                String view = getArguments().getString("view",null);
                if(page!=null || view!=null) {
                    EventReportor.GoodsDetailEvents.clickOpenPlatformFromPage(goodsId,"tb",page,view);
                }
            }
            EventReportor.GoodsDetailEvents.clickStartOpenPlatform(goodsId,"tb");
        }
        if(detailBean!=null) {
            Logger.debug(String.format("===buy===\nitemId: %s ,num_iid : %s",detailBean.getItem_id(),detailBean.getNum_iid()));
        }
        if (UserManager.getInstance().hasTbUid()) {
            handler.sendEmptyMessage(1);
        }else{
            openActivity(BindTbDialogActivity.class);
        }
    }
    @Override
    protected void loadGoodsDetail() {
        onDetailLoaded(pendingBean);
    }

    /**
     * On failure or a null list, any existing adapter is left as it is and only an error is
     * logged.
     */
    public void showRecommended(boolean success,List<MultiPlatformGoods> bean) {
        if(success && bean!=null) {
            this.recommendedGoods=bean;
            mRvRecommended.setHasFixedSize(true);
            mRvRecommended.setLayoutManager(new FiftyMoneyShopLayoutManager(this,getContext()));
            GoodsListAdapter adapter = new GoodsListAdapter(recommendedGoods, GoodsListAdapter.LayoutType.LINEAR);
            adapter.addOnItemClickListener(new GoodsClickReporter(this));
            mRvRecommended .setAdapter(adapter);

        }else {
            Logger.error(FiftyMoneyShopDetailsFragment.class.getSimpleName(),"getRecommendedList failed");
        }
    }



    public void setPendingBean(TaobaoDetailsBean pendingBean) {
        this.pendingBean = pendingBean;
    }
    /**
     * Only stores goodsId, which initData, goToBuy and onDetailLoaded read. Set it before
     * onCreateView if the detail event should be reported.
     */
    public void highlightPrice(String goodsId) {
        this.goodsId = goodsId;
    }

    @Override
    public FiftyMoneyShopPresenter createPresenter() {
        return new FiftyMoneyShopPresenter(this);
    }

    /**
     * Returns true only when the formatted coupon price is neither empty nor exactly "0". In that
     * case the coupon block shows and relativeKaiTong is hidden. Otherwise the reverse happens,
     * and the caller skips the countdown.
     */
    private boolean updateCouponVisibility(MultiPlatformGoodsDetail bean) {
        if (StringUtils.isEmpty(PriceFormatter.format(bean.couponPrice))) {
            relativeKaiTong.setVisibility(View.VISIBLE);
            constraintQuanOuter.setVisibility(View.GONE);
            return false;
        } else if ("0".equals(PriceFormatter.format(bean.couponPrice))) {
            relativeKaiTong.setVisibility(View.VISIBLE);
            constraintQuanOuter.setVisibility(View.GONE);
            return false;
        } else {
            relativeKaiTong.setVisibility(View.GONE);
            constraintQuanOuter.setVisibility(View.VISIBLE);
            return true;
        }
    }

    /**
     * Parses a yyyy-MM-dd date in the default time zone to epoch millis at midnight. A
     * ParseException is printed and yields 0.
     */
    private long parseExpiryMillis(String dateStr) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            return sdf.parse(dateStr).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Copies the detail bean into goodsDetail field by field and finishes with bindPriceInfo.
     */
    public void onDetailLoaded(TaobaoDetailsBean detailsBean) {
        refreshLayout.finishRefresh();
        // A null bean still reaches refreshLayout.finishRefresh() above but changes nothing else.
        if (detailsBean != null) {
            // The banner list is rebuilt on every load so images from an earlier bean do not
            // accumulate.
            goodsDetail.bannerUrls=new ArrayList<>();
            this.detailBean = detailsBean;
            if (detailBean!=null) {
                if (detailBean.getSmall_images() != null) {
                    Object o = detailBean.getSmall_images().getSmall_images();
                    if (o != null) {
                        // The small_images payload may be a list of urls or a single url string;
                        // any other type adds nothing. Without the small_images wrapper, the main
                        // picture url is used instead.
                        if (o instanceof List) {
                            List<String> bannerUrls = (List<String>) o;
                            goodsDetail.bannerUrls.addAll(bannerUrls);
                        } else if (o instanceof String) {
                            goodsDetail.bannerUrls.add((String) o);
                        }
                    }
                } else {
                    goodsDetail.bannerUrls.add(detailBean.getPict_url());
                }
                if (getActivity() != null && getActivity().getIntent() != null) {
                    // Video is enabled only when the host activity's intent has extra "tye" equal
                    // to "1"; the url extra is placed inside a fixed video url pattern.
                    if ("1".equals(getActivity().getIntent().getStringExtra("tye"))) {
                        goodsDetail.hasVideo=true;
                        goodsDetail.videoUrl="http://cloud.video.taobao.com/play/u/1/p/1/e/6/t/1/"+getActivity().getIntent().getStringExtra("url")+".mp4";
                    }
                }
                goodsDetail.title=detailBean.getTitle();
                // Recommendations load only once, and only when goodsId is known. Long.valueOf
                // throws NumberFormatException if goodsId is not numeric.
                if (firstLoad && goodsId != null) {
                    getPresenter().loadRecommended(Long.valueOf(goodsId));
                    firstLoad=false;
                }
                // Numeric fields are parsed from strings, and non-numeric text throws
                // NumberFormatException, which stops the bind.
                goodsDetail.commission=Double.valueOf(detailBean.getCommission());
                goodsDetail.originPrice=Double.valueOf(detailBean.getZk_final_price());
                // An empty coupon amount counts as 0.0, so the final price equals the original
                // price.
                if (detailBean.getCoupon_amount().equals("")) {
                    goodsDetail.couponPrice = 0.0;
                } else {
                    goodsDetail.couponPrice = Double.valueOf(detailBean.getCoupon_amount());
                }
                // For example, an original price of 59.9 and a coupon of 10 give a final price of
                // 49.9.
                goodsDetail.finalPrice=goodsDetail.originPrice-goodsDetail.couponPrice;
                goodsDetail.bcbuy_price=detailBean.getBcbuy_price();
                goodsDetail.salesAmount=Integer.valueOf(detailBean.getVolume());
                goodsDetail.detailUrl=detailBean.getContent_url();
                goodsDetail.shopName=detailBean.getNick();


                goodsDetail.normalPrice=detailBean.getNormal_price();
                goodsDetail. layout=detailBean.getLayout();
                goodsDetail.userType=detailBean.getUser_type();
                goodsDetail.discount_price=detailBean.getDiscount_price();
                goodsDetail.activity_status=detailBean.getActivity_status();
                goodsDetail.activity_start_time=detailBean.getActivity_start_time();
                goodsDetail.activity_inventory_id=detailBean.getActivity_inventory_id();
                goodsDetail.couponStartTime=detailBean.getCoupon_start_time();
                goodsDetail.couponEndTime=detailBean.getCoupon_end_time();
                bindPriceInfo(goodsDetail);

            }
        }
    }




    /**
     * Fills the bottom bar first, then the sales, title and coupon views. The countdown runs only
     * when the coupon block is visible. A new CpsDialog is shown on every call.
     */
    @Override
    protected void bindPriceInfo(MultiPlatformGoodsDetail bean) {
        String price=bean.bcbuy_price;
        // Text from index 0 up to the offset findDecimalPoint returns gets size 24; the rest keeps
        // the default size.
        tvZeroPrice.setText(TextHelper.createSizedSpan(price, 0, 0+findDecimalPoint(price), 24));
        tvBottomRight.setText(getResources().getString(R.string.goto_open_vip));
        tvBottomLeft.setText( buildBoldPriceText(bean.bcbuy_price,getString(R.string.you_can_raise)));

        showSoldCount(bean);
        showTitleAndPrice(bean);
        tvCouprice.setText("¥" + PriceFormatter.format(Double.valueOf(bean.couponPrice)));
        if (updateCouponVisibility(bean)) showCouponCountdown(bean);
        bindGoodsDetail(bean);
        new CpsDialog(getContext()).show();
    }

    /**
     * Adds two leading spaces and replaces the first with a 16dp-square icon span, leaving the
     * second as a gap before the text. For "X" the string becomes "  X", with the icon at index 0.
     */
    private void setIconText(TextView textView, String text, int resId) {
        SpannableString sp = new SpannableString("  " + text);
        Drawable drawable = rootView.getResources().getDrawable(resId);
        drawable.setBounds(0, 0, AppContextUtils.dpToPx(16.0F), AppContextUtils.dpToPx(16.0F));
        ImageSpan span = new ImageSpan(drawable);
        sp.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(sp);
    }



}
