/*
 * Shows the detail page for one goods item and leaves loading, the platform type and opening the
 * item's store to subclasses. onCreateView binds the views, configures the WebView, wires the tab,
 * scroll, refresh and bottom-bar listeners, then calls the subclass's setupViews. loadGoods runs
 * on the first resume and again on each pull-to-refresh. bindGoodsDetail fills the banner, prices,
 * sales text, platform badge, coupon block, expiry text and the image or web description. The
 * scroll position fades the back button and the tab header and picks the checked tab. Membership
 * from UserManager decides which bottom bar is visible and what the right bottom button opens.
 */
package com.welsatra.card.vip.fragments;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.welsatra.card.vip.R;

import com.welsatra.card.vip.activity.BaseWebViewActivity;
import com.welsatra.card.vip.base.BaseLazyFragment;
import com.welsatra.card.vip.base.ViewWrapper;
import com.welsatra.card.vip.bean.MultiPlatformGoodsDetail;
import com.ralradex.base.common.log.Logger;
import com.welsatra.card.vip.common.AppConstants;
import com.welsatra.card.vip.manager.UrlRouter;
import com.welsatra.card.vip.manager.UserManager;
import com.welsatra.card.vip.utils.CustomScrollView;
import com.welsatra.card.vip.utils.DelayedDialogHelper;
import com.welsatra.card.vip.utils.PriceFormatter;
import com.welsatra.card.vip.utils.StatusBarUtils;
import com.welsatra.card.vip.utils.TextHelper;
import com.welsatra.card.vip.utils.AppContextUtils;
import com.ralradex.analytics.event.EventReportor;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZViewHolder;


import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public abstract class BaseGoodsDetailsFragment<T extends ViewWrapper<? extends BaseGoodsDetailsFragment>> extends BaseLazyFragment<T> {

    @BindView(R.id.textGoodsDetails) TextView textGoodsDetails;
    @BindView(R.id.textRelatedRecommended) TextView textRelatedRecommended;
    @BindView(R.id.tv_tip_activate_vip) TextView tvActivateVip;
    @BindView(R.id.linearLayout_bottom_right) LinearLayout linearLayoutBottomRight;
    @BindView(R.id.webDetail) WebView webDetail;
    @BindView(R.id.rb_details) RadioButton rbDetails;
    @BindView(R.id.rb_goods) RadioButton rbGoods;
    @BindView(R.id.rb_recommended) RadioButton rbRecommended;
    @BindView(R.id.scrollView) CustomScrollView scrollView;
    @BindView(R.id.homeBanner) MZBannerView homeBanner;
    @BindView(R.id.titleTv) TextView titleTv;
    @BindView(R.id.textView_original_price) TextView tvOriginPrice;
    @BindView(R.id.storeSoldNum) TextView storeSoldNum;
    @BindView(R.id.tv_bottom_left) TextView tvBottomLeft;
    @BindView(R.id.tv_bottom_right) TextView tvBottomRight;
    @BindView(R.id.iv_bottom_icon) TextView tvBottomIcon;
    @BindView(R.id.tv_bottom) LinearLayout linearBottom;
    @BindView(R.id.tv_coupon) TextView tvCoupon;
    @BindView(R.id.tv_commission) TextView tvCommission;
    @BindView(R.id.tv_commission_no_coupon) TextView tvCommissionNoCoupon;
    @BindView(R.id.linear_tips_commission) LinearLayout linearTipsCommission;
    @BindView(R.id.tv_text_platform_price) TextView tvTextPlatformPrice;
    @BindView(R.id.tv_save) TextView tvSave;
    @BindView(R.id.smartRefreshLayout) SmartRefreshLayout refreshLayout;
    @BindView(R.id.relative_kai_tong) RelativeLayout relativeKaiTong;
    @BindView(R.id.recyclerView_recommended) protected RecyclerView mRvRecommended;
    @BindView(R.id.tv_guo_qi_time) TextView tvGuoQiTime;
    @BindView(R.id.iv_platform_icon) ImageView ivPlatformIcon;
    @BindView(R.id.recyclerView_detail) protected RecyclerView mRvDetail;
    @BindView(R.id.constraint_kai_tong) ConstraintLayout constraintKaiTong;
    @BindView(R.id.iv_back) ImageView ivBack;
    @BindView(R.id.constraint_quan) ConstraintLayout constraintQuan;
    @BindView(R.id.after_coupon_tv) TextView afterCouponTv;
    @BindView(R.id.bg_head_2) LinearLayout bgHead2;
    @BindView(R.id.constraint_quan_outer) ConstraintLayout constraintQuanOuter;
    @BindView(R.id.rg_top) RadioGroup rgTop;
    @BindView(R.id.cl_footer) ConstraintLayout clFooter;
    @BindView(R.id.linearLayout_bottom_left) LinearLayout linearLayoutBottomLeft;

    private Unbinder unbinder;
    protected DelayedDialogHelper dialogHelper;
    /**
     * Membership flag as of the last resume that compared it. Only onResume writes it, and it
     * starts false, so the first later resume of a member always triggers a rebind of the bottom
     * bar.
     */
    private boolean isVip;
    protected String pendingText;
    /**
     * Set right after the first loadGoods in onResume. While it stays true, later resumes only
     * check membership and never reload.
     */
    protected boolean dataLoaded = false;
    /** Item id the subclasses report events with (setGoodsId, setReportId, setTrackingId). */
    protected String goodsId;
    /**
     * Written by bindGoodsDetail before its null check, so it can hold null.
     */
    private MultiPlatformGoodsDetail goodsDetail;
    /**
     * One fractional digit, used for sales counts of 10000 or more. For example, 25000 / 10000 =
     * 2.5 is formatted as "2.5".
     */
    DecimalFormat decimalFormat = new DecimalFormat("0.0");

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View inflate = inflater.inflate(R.layout.fragment_base_goods_details, container, false);
        // Binding must come before the setup calls below, because each of them dereferences bound
        // views.
        unbinder = ButterKnife.bind(this, inflate);

        setupWebView();
        setupClickListeners();
        setupViews();

        ivBack.setVisibility(View.VISIBLE);
        // Paints the start state. scrollY 0 gives the white back circle at alpha 255 and the tab
        // header at alpha 0. Because 0 < 1 the upward branch of updateTabSelection runs, but no
        // int lies strictly between 0 and 1, so no tab changes.
        onScrollChanged(0, 1);
        // Only pull-to-refresh is used, so paging at the bottom is switched off.
        refreshLayout.setEnableLoadMore(false);
        return inflate;
    }

    private void setupWebView() {
        // JavaScript and DOM storage are enabled for the item page. The wide viewport with
        // overview mode fits the page to the screen width, and a text zoom of 100 stops the system
        // font size from scaling it.
        webDetail.setWebChromeClient(new WebChromeClient());
        webDetail.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        WebSettings webSettings = webDetail.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setTextZoom(100);
        webDetail.setWebViewClient(new DetailsWebViewClient(this));
        webDetail.setOnTouchListener(new TouchBlocker(this));
    }

    private void setupClickListeners() {

        // Each tab scrolls to the top of its section heading view; the goods tab scrolls back to
        // 0.
        rbDetails.setOnClickListener(v -> scrollView.smoothScrollTo(0, textGoodsDetails.getTop()));
        rbGoods.setOnClickListener(v -> scrollView.smoothScrollTo(0, 0));
        rbRecommended.setOnClickListener(v -> scrollView.smoothScrollTo(0, textRelatedRecommended.getTop()));
        // Every scroll event passes both the new and the previous Y, which updateTabSelection
        // needs to detect crossings.
        scrollView.setOnScrollChangedListener((scrollX, scrollY, oldScrollX, oldScrollY) -> onScrollChanged(scrollY, oldScrollY));
        // The cast picks the refresh listener type for the lambda. Each pull calls the subclass's
        // loadGoods again.
        refreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> loadGoods());

        ivBack.setOnClickListener(view -> {
            getActivity().finish();
            EventReportor.GoodsDetailEvents.clickGoodsDetailComeBack();
        });
        // Members go straight to the item's platform, and everyone else gets the VIP activation
        // web page.
        linearLayoutBottomRight.setOnClickListener(view -> {
            if (UserManager.getInstance().hasValidGroup()) {
                openPlatform();
            } else {
                BaseWebViewActivity.startWithUrl(getContext(), AppConstants.AgreementUrls.ACTIVATE_VIP_URL);
            }
        });

        constraintQuan.setOnClickListener(new BaseGoodsDetailsClickListener(this));
        linearLayoutBottomLeft.setOnClickListener(view -> openPlatform());
        tvActivateVip.setOnClickListener(view -> BaseWebViewActivity.startWithUrl(getContext(), AppConstants.AgreementUrls.ACTIVATE_VIP_URL));
        // Opens a page bundled in the app's assets through BaseWebViewActivity, with a title and a
        // "1" parameter.
        linearTipsCommission.setOnClickListener(view -> BaseWebViewActivity.startWithParams("file:///android_asset/image.html", "返利规则", "1", getActivity()));
        tvBottomIcon.setOnClickListener(view -> UrlRouter.getInstance().openUri(getContext(), Uri.parse("client://home_view/")));
        linearBottom.setOnClickListener(view -> openPlatform());

    }

    protected abstract void setupViews();

    @Override
    public void onDestroy() {

        super.onDestroy();
        // The WebView must be destroyed before unbind, because ButterKnife's unbind clears the
        // bound fields and webDetail would then be null.
        webDetail.destroy();
        if (unbinder != null) unbinder.unbind();
    }

    @Override
    public void onResume() {

        super.onResume();
        // The status bar style is set again on every resume, since the hosting activity can change
        // it while this fragment is hidden.
        StatusBarUtils.setTranslucentStatusBar(getActivity());
        StatusBarUtils.setLightStatusBarIcons(getActivity(), true);

        // Goods load once, on the first resume. Later resumes refresh the stored membership
        // flag and rebind the bottom layout when it changed.
        if (!dataLoaded) {
            loadGoods();
            dataLoaded = true;
        } else if (isVip != UserManager.getInstance().hasValidGroup()) {
            isVip = UserManager.getInstance().hasValidGroup();
            updateBottomVisibility();
        }
    }

    private void onScrollChanged(int scrollY, int oldScrollY) {

        // The three updates run on every scroll change, and once more from onCreateView.
        this.updateBackButtonAlpha(scrollY);
        this.updateTabAlpha(scrollY);
        this.updateTabSelection(scrollY, oldScrollY);
    }

    /**
     * Below 127 px the white circle fades out as alpha = 255 - 2 * scrollY; for example, 50 gives
     * 155 and 126 gives 3. From 127 the dark circle fades in as alpha = 2 * scrollY - 255, clamped
     * to 0..255. For example, 127 gives 0, 200 gives 145, and 255 or more gives 255.
     */
    private void updateBackButtonAlpha(int scrollY) {

        if (scrollY < 127) {

            // Each drawable is loaded once, on first use, and reused afterwards.
            if (bgTransparent == null) {
                bgTransparent = AppContextUtils.getDrawableById(R.mipmap.icon_back_circle_white);
            }
            ivBack.setBackground(bgTransparent);
            // mutate gives this view its own drawable state, so the alpha change does not reach
            // other users of the same resource.
            Drawable background = ivBack.getBackground().mutate();
            int alpha = scrollY * 2;
            background.setAlpha(alpha > 255 ? 0 : 255 - alpha);
        } else {
            if (bgOpaque == null) {
                bgOpaque = AppContextUtils.getDrawableById(R.mipmap.icon_back_circle);
            }
            ivBack.setBackground(bgOpaque);
            int alpha = scrollY * 2 - 255;
            ivBack.getBackground().mutate().setAlpha(alpha > 255 ? 255 : (alpha < 0 ? 0 : alpha));
        }
    }

    private Drawable bgTransparent;
    private Drawable bgOpaque;

    /**
     * Clamps scrollY to 0..255 and uses it directly as the alpha of the header backgrounds and of
     * the black tab text. At 100 px the header is partly transparent, and from 255 px on it is
     * fully opaque.
     */
    private void updateTabAlpha(int scrollY) {

        if (scrollY > 255) {
            scrollY = 255;
        }

        if (scrollY <= 0) {
            scrollY = 0;
        }

        bgHead2.getBackground().mutate().setAlpha(scrollY);
        rbDetails.getBackground().mutate().setAlpha(scrollY);
        rbGoods.getBackground().mutate().setAlpha(scrollY);
        rbRecommended.getBackground().mutate().setAlpha(scrollY);
        rgTop.getBackground().mutate().setAlpha(scrollY);

        rbRecommended.setTextColor(Color.argb(scrollY, 0, 0, 0));
        rbGoods.setTextColor(Color.argb(scrollY, 0, 0, 0));
        rbDetails.setTextColor(Color.argb(scrollY, 0, 0, 0));
    }

    /**
     * Finds out which section heading the scroll just crossed. Scrolling down past the details
     * heading checks details, and past the recommended heading checks recommended. Scrolling up
     * past them goes back to goods or to details. The details heading is tested first, so one jump
     * crossing both only applies the details rule. For example, old 300, new 500 and top2 400
     * checks details.
     */
    private void updateTabSelection(int scrollY, int oldScrollY) {

        int top2 = textGoodsDetails.getTop();
        int top3 = textRelatedRecommended.getTop();
        if (scrollY > oldScrollY) {
            if (isInRange(top2, scrollY, oldScrollY)) {
                rbDetails.setChecked(true);
                Logger.debug("==========", "进入详情页");
            } else if (isInRange(top3, scrollY, oldScrollY)) {
                rbRecommended.setChecked(true);
                Logger.debug("==========", "进入推荐页");
            }
        } else {
            if (isInRange(top2, scrollY, oldScrollY)) {
                rbGoods.setChecked(true);
                Logger.debug("==========", "进入商品页");
            } else if (isInRange(top3, scrollY, oldScrollY)) {
                rbDetails.setChecked(true);
                Logger.debug("==========", "进入详情页");
                Logger.debug("==========", "进入详情页");
            }
        }
    }

    /**
     * True when target lies strictly between the two values, in either order. A target equal to
     * either value gives false, so (400, 500, 300) is true and (300, 500, 300) is false.
     */
    private boolean isInRange(int target, int top, int bottom) {
        return (target < top && target > bottom) || (target > top && target < bottom);
    }

    // Parses a "yyyy-MM-dd" date into epoch millis, 0 if it cannot be parsed.
    protected long parseDateToMillis(String date) {
        // The formatter uses the device's default time zone, so the result is local midnight of
        // that date. Each call builds its own formatter, so calls share no parser state.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            return format.parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0L;
        }
    }

    @Override
    protected void lazyLoad() {

        super.lazyLoad();
        // The no-argument Handler posts to the calling thread's looper. The runnable runs one
        // second after the lazy load.
        Handler handler = new Handler();
        handler.postDelayed(new DelayedRunnable(this), 1000);
    }

    final String getScrollScript() {

        // Once the DOM is loaded, this injects a style rule that stretches every image to the full
        // viewport width with auto height. It also sets the body font size to 0, so the text
        // between images takes no space.
        String scrollScript = "(function () {\n" +
                "  window.addEventListener('DOMContentLoaded', function () {\n" +
                "    var style = document.createElement('style');\n" +
                "    style.innerText = 'img { width: 100vw !important; height: auto !important;} body { font-size: 0; }';\n" +
                "    var head = document.getElementsByTagName('head')[0];\n" +
                "    head && head.appendChild(style);\n" +
                "  });\n" +
                "})()";
        return scrollScript;
    }

    protected void dismissDialog() {

        // Does nothing when no dialog has been created yet.
        if (dialogHelper != null) {
            dialogHelper.dismiss();
        }
    }

    protected void showCouponDialog(final MultiPlatformGoodsDetail detail, final String platform) {

        // createCouponDialog also stores the helper. For a null detail it returns null, which
        // clears dialogHelper and shows nothing.
        dialogHelper = createCouponDialog(this.getContext(), detail, platform);
        if (dialogHelper != null) {
            dialogHelper.show();
        }
    }

    protected DelayedDialogHelper createCouponDialog(Context ctx, MultiPlatformGoodsDetail detail, String platform) {

        if (detail == null) return null;
        DelayedDialogHelper helper = DelayedDialogHelper.create();
        // The tooltip layout is bound through PlatformBadgeBinder with the platform name and the
        // detail, and opened by a click.
        helper.setupWithClick(ctx, R.layout.layout_coupon_tooltip, new PlatformBadgeBinder(this, platform, ctx, detail));
        dialogHelper = helper;
        return dialogHelper;
    }

    protected void bindGoodsDetail(final MultiPlatformGoodsDetail detail) {

        this.goodsDetail = detail;
        // With a null detail the views keep their previous content.
        if (detail == null) return;

        // Inserting the video URL at index 0 matches BannerViewHolder, which treats page 0 as the
        // video when firstIsVideo is set. The same list feeds the image adapter below, so that
        // list starts with the video URL too.
        if (detail.hasVideo) detail.bannerUrls.add(0, detail.videoUrl);

        homeBanner.setPages(detail.bannerUrls, new GoodsDetailsBannerCreator(this, detail));
        homeBanner.start();

        titleTv.setText(detail.title);
        tvCommission.setText(PriceFormatter.format(Double.valueOf(detail.commission)));

        tvCommissionNoCoupon.setText(getResources().getString(R.string.text_estimate_rebate) + detail.commission + getResources().getString(R.string.hint_yuan));

        String afterCouponPrice = detail.bcbuy_price;

        // Applies size 24 to characters 0 up to the integer length. For "19.90" that covers "19",
        // and the decimals keep the normal size.
        this.afterCouponTv.setText(TextHelper.createSizedSpan(afterCouponPrice, 0, getIntegerLength(afterCouponPrice), 24));

        // The server's sales text is preferred. A value ending in 万 goes into "已售%s件", and any
        // other value goes into "已%s件".
        if (detail.salesTips != null) {
            if (detail.salesTips.endsWith("万")) {
                storeSoldNum.setText(String.format("已售%s件", detail.salesTips));
            } else {
                storeSoldNum.setText(String.format("已%s件", detail.salesTips));
            }

        } else {
            // Without that text, counts under 10000 are shown as is, and larger ones are divided
            // by 10000 with a "w" suffix, so 25000 shows as 2.5w.
            if (detail.salesAmount < 10000) {
                storeSoldNum.setText(String.format(Locale.getDefault(), "已售%s件", detail.salesAmount));
            } else {
                storeSoldNum.setText(String.format("已售%sw件", decimalFormat.format((double) detail.salesAmount / 10000D)));
            }
        }
        tvOriginPrice.setText("¥" + PriceFormatter.format(Double.valueOf(detail.originPrice)));

        // The switch covers all three PlatformType values. For TB, userType "1" picks the TM icon
        // and tip, and any other value picks the TB ones.
        switch (getPlatformType()) {
            case TB:
                if ("1".equals(detail.userType)) {
                    ivPlatformIcon.setImageResource(R.mipmap.icon_platform_tm);
                    tvTextPlatformPrice.setText(getString(R.string.activity_product_detail_tip_tm));
                } else {
                    ivPlatformIcon.setImageResource(R.mipmap.icon_platform_tb);
                    tvTextPlatformPrice.setText(getString(R.string.activity_product_detail_tip_tb_option1));
                }
                break;

            case JD:
                ivPlatformIcon.setImageResource(R.mipmap.icon_platform_jd);
                tvTextPlatformPrice.setText(getString(R.string.activity_product_detail_tip_jd));
                break;

            case PDD:
                ivPlatformIcon.setImageResource(R.mipmap.icon_platform_pdd);
                tvTextPlatformPrice.setText(getString(R.string.activity_product_detail_tip_pdd));
                break;
        }

        tvCoupon.setText("¥" + PriceFormatter.format(Double.valueOf(detail.couponPrice)));

        String myCoupon = PriceFormatter.format(detail.couponPrice);

        // A formatted coupon price of exactly "0" hides the coupon block and shows the membership
        // block instead.
        if ("0".equals(myCoupon)) {

            relativeKaiTong.setVisibility(View.VISIBLE);
            constraintQuanOuter.setVisibility(View.GONE);
        } else {

            relativeKaiTong.setVisibility(View.GONE);
            constraintQuanOuter.setVisibility(View.VISIBLE);
        }

        // The saving shown is commission plus coupon price, formatted between the save sign and
        // the currency unit.
        tvSave.setText(getResources().getString(R.string.save_sign) + PriceFormatter.format(Double.valueOf(detail.commission + detail.couponPrice)) + getResources().getString(R.string.hint_yuan));
        tvBottomLeft.setText("¥" + detail.normalPrice);
        tvBottomRight.setText("¥" + detail.bcbuy_price);

        updateCouponEndTime(detail);
        // Updating the bottom bar here means a bind always reflects the membership at bind time,
        // separately from the check in onResume.
        updateBottomVisibility();

        // With a detail URL the description is rendered in the WebView. Otherwise the banner list
        // is shown as images in mRvDetail and the WebView is hidden.
        if (detail.detailUrl != null) {

            webDetail.loadUrl(detail.detailUrl);
        } else {

            GoodsImageAdapter detailAdapter = new GoodsImageAdapter(this, getContext(), R.layout.item_goods_detail_image, detail.bannerUrls);
            mRvDetail.setLayoutManager(new DetailLayoutManager(this, getContext()));
            mRvDetail.setAdapter(detailAdapter);

            webDetail.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the live membership. Members see only linearBottom; non-members see the footer, the
     * left price and the activation block, with linearBottom hidden.
     */
    private void updateBottomVisibility() {

        if (UserManager.getInstance().hasValidGroup()) {

            this.tvBottomLeft.setVisibility(View.GONE);
            this.constraintKaiTong.setVisibility(View.GONE);
            this.clFooter.setVisibility(View.GONE);
            this.linearBottom.setVisibility(View.VISIBLE);
        } else {

            this.linearBottom.setVisibility(View.GONE);
            this.clFooter.setVisibility(View.VISIBLE);
            this.tvBottomLeft.setVisibility(View.VISIBLE);
            this.constraintKaiTong.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the bottom footer bar (as BaseZeroGoodsDetailsFragment.hideFooter).
     */
    protected void hideFooter() {
        // Touches only the footer, so a later updateBottomVisibility for a non-member shows it
        // again.
        clFooter.setVisibility(View.GONE);
    }

    private void updateCouponEndTime(MultiPlatformGoodsDetail detail) {

        // Nothing changes unless both times are present. A non-numeric end time makes
        // Long.parseLong throw NumberFormatException, which is not caught here.
        if (detail.couponEndTime != null && detail.couponStartTime != null) {

            long endTime = Long.parseLong(detail.couponEndTime);
            long currentTimeMillis = System.currentTimeMillis();
            long timeRemaining;

            // A 13-digit start time marks both times as milliseconds, and any other length as
            // seconds. The end time is read in the same unit.
            if (detail.couponStartTime.length() == 13) {

                // Integer division truncates to whole days, and 1000 * 60 * 60 * 24 = 86,400,000
                // fits in an int. For example, 36 hours left gives 1 day, and 20 hours left gives
                // 0, which shows as expired.
                timeRemaining = (endTime - currentTimeMillis) / (1000 * 60 * 60 * 24);
            } else {

                // Timestamps in seconds
                timeRemaining = (endTime - currentTimeMillis / 1000) / (60 * 60 * 24);
            }

            if (timeRemaining <= 0) {

                tvGuoQiTime.setText(getResources().getString(R.string.coupon_expired));
            } else {

                tvGuoQiTime.setText(timeRemaining + getResources().getString(R.string.coupon_expire_soon));
            }
        }
    }

    void playAnimation(ImageView iv) {

        // setOneShot(false) makes the frame animation loop until it is stopped. It is started
        // right after being set as the view's background.
        AnimationDrawable drawable = (AnimationDrawable) getResources().getDrawable(R.drawable.frame_animation);
        drawable.setOneShot(false);
        iv.setBackground(drawable);
        drawable.start();
    }

    /**
     * Returns the count of characters before the first ".", or the full length when there is none.
     * "12.5" and "80" both give 2.
     */
    protected int getIntegerLength(String text) {
        if (text.indexOf(".") == -1) {
            return text.length();
        } else {
            return text.indexOf(".");
        }
    }

    abstract PlatformType getPlatformType();

    protected abstract void openPlatform();

    /**
     * Called on the first resume and on every pull-to-refresh.
     */
    protected abstract void loadGoods();

    protected enum PlatformType {
        JD, TB, PDD
    }

    /**
     * One holder per banner page. With firstIsVideo, page 0 shows the video player and every other
     * page shows an image.
     */
    class BannerViewHolder implements MZViewHolder<String> {

        ImageView image;
        JCVideoPlayerStandard videoPlayer;
        ImageView closeButton;
        private boolean firstIsVideo;

        public BannerViewHolder(boolean firstIsVideo) {
            this.firstIsVideo = firstIsVideo;
        }

        @Override
        public View createView(Context context) {

            View view = LayoutInflater.from(context).inflate(R.layout.item_detail_banner, null);
            image = (ImageView) view.findViewById(R.id.banner_image);
            videoPlayer = (JCVideoPlayerStandard) view.findViewById(R.id.video_player);
            closeButton = (ImageView) view.findViewById(R.id.close_icon);
            return view;
        }

        @Override
        public void onBind(Context context, int position, String data) {

            if (firstIsVideo && position == 0) {
                showVideo(context, data);
            } else {
                showImage(context, data);
            }
        }

        private void showImage(Context context, String data) {

            image.setVisibility(View.VISIBLE);
            videoPlayer.setVisibility(View.GONE);
            if (data.contains("http") || data.contains("https")) {

                Glide.with(context).load(data).into(image);
            } else {

                Glide.with(context).load("https:" + data).into(image);
            }
        }

        private void showVideo(Context context, String data) {

            // The image stays visible as well and Glide loads the video URL into it, under the
            // player. setUp is given the URL, screen mode 0 and an empty title. The close button
            // is handed this holder through VideoCloseListener.
            videoPlayer.setVisibility(View.VISIBLE);
            image.setVisibility(View.VISIBLE);
            closeButton.setVisibility(View.VISIBLE);
            Glide.with(context).load(data).into(image);
            videoPlayer.setUp(data, 0, "");
            closeButton.setOnClickListener(new VideoCloseListener(this));
        }
    }
}
