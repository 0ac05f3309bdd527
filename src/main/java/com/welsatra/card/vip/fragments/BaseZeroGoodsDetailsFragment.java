/*
 * Builds a goods detail screen from one shared layout: an image or video banner, a web page or
 * image list for details, a price block, a recommendation list and a bottom buy bar. Subclasses
 * fetch the data through initData and loadGoodsDetail, then call bindPriceInfo, which fills the
 * title, sales and price texts by getPriceType and then calls bindGoodsDetail to fill the banner
 * and detail area. onCreateView must run first because every view field is bound there; onResume
 * then triggers the first loadGoodsDetail once, and pull-to-refresh calls it again. Each scroll
 * change drives the back icon fade, the header alpha and the tab selection, while tab clicks
 * scroll to the matching section header.
 */
package com.welsatra.card.vip.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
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

import com.welsatra.card.vip.R;

import com.welsatra.card.vip.activity.BaseWebViewActivity;
import com.welsatra.card.vip.base.BaseLazyFragment;
import com.welsatra.card.vip.base.ViewWrapper;
import com.welsatra.card.vip.bean.MultiPlatformGoodsDetail;
import com.welsatra.card.vip.common.AppConstants;
import com.ralradex.base.common.log.Logger;
import com.welsatra.card.vip.manager.UserManager;
import com.welsatra.card.vip.utils.AppContextUtils;
import com.welsatra.card.vip.utils.CustomScrollView;
import com.welsatra.card.vip.utils.DelayedDialogHelper;
import com.welsatra.card.vip.utils.StatusBarUtils;
import com.welsatra.card.vip.utils.TextHelper;
import com.welsatra.card.vip.utils.TimeUtils;
import com.ralradex.analytics.event.EventReportor;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import com.bumptech.glide.Glide;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.text.DecimalFormat;
import java.util.Locale;

/**
 * T is a view wrapper parameterized by a subclass of this fragment, so the base class and its
 * wrapper stay typed to the same screen.
 */
public abstract class BaseZeroGoodsDetailsFragment<T extends ViewWrapper<? extends BaseZeroGoodsDetailsFragment>> extends BaseLazyFragment<T> {



    /**
     * 商品id
     */
    protected String goodsId;


    /**
     * Set only by createLoadingDialog and showLoading; it can be null, so hideLoading checks
     * before dismissing.
     */
    protected DelayedDialogHelper loadingDialog;

    protected Unbinder unbinder;

    /**
     * Guards onResume so the automatic first load happens once per fragment instance;
     * pull-to-refresh bypasses this flag and calls loadGoodsDetail directly.
     */
    protected boolean dataLoaded = false;
    /**
     * One-decimal pattern used for sales counts shown in units of ten thousand, so 25000 becomes
     * "2.5".
     */
    DecimalFormat df = new DecimalFormat("0.0");
    /**
     * Scratch drawable reused by every price branch in bindPriceInfo; after binding it holds
     * whichever drawable was assigned last.
     */
    Drawable icon = null;

    /**
     * All bound fields below are filled by ButterKnife in onCreateView and are not usable before
     * that call.
     */
    @BindView(R.id.rg_top)
    RadioGroup rgTop;
    @BindView(R.id.rb_goods)
    RadioButton rbGoods;
    @BindView(R.id.rb_details)
    RadioButton rbDetails;
    @BindView(R.id.rb_recommended)
    RadioButton rbRecommended;
    @BindView(R.id.home_banner)
    MZBannerView homeBanner;
    /**
     * Despite its id, bindPriceInfo writes the sales count text into this view.
     */
    @BindView(R.id.text_price_original)
    TextView storeSoldNum;
    @BindView(R.id.web_detail)
    WebView webDetail;
    @BindView(R.id.rv_recommended)
    protected RecyclerView mRvRecommended;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.scroll_view)
    CustomScrollView scrollView;
    @BindView(R.id.cl_price)
    ConstraintLayout clPrice;
    @BindView(R.id.cl_footer)
    ConstraintLayout clFooter;
    @BindView(R.id.tv_store_name)
    TextView tvShopName;
    @BindView(R.id.bg_head2)
    LinearLayout bgHead2;
    @BindView(R.id.text_goods_details)
    TextView textGoodsDetails;
    @BindView(R.id.text_related_recommended)
    TextView textRelatedRecommended;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.cl_rebate)
    View clRebate;
    @BindView(R.id.rl_bottom)
    protected RelativeLayout rlBottom;
    @BindView(R.id.text_title)
    TextView titleTv;
    @BindView(R.id.rv_goods_detail)
    protected RecyclerView mRvDetail;
    @BindView(R.id.tv_zero_price)
    TextView tvZeroPrice;
    @BindView(R.id.tv_bottom_left)
    TextView tvBottomLeft;
    @BindView(R.id.tv_bottom_right)
    TextView tvBottomRight;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    /**
     * Shows the coupon amount; bindPriceInfo hides it when the goods have no coupon.
     */
    @BindView(R.id.rl_couprice)
    TextView tvCouprice;

    /**
     * Loaded lazily by updateBackIcon on first use and then reused on every later scroll event.
     */
    private Drawable darkBackIcon;
    private Drawable lightBackIcon;

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Handler() binds to the current thread's looper, so the RefreshLayoutRunnable holding
        // this fragment runs on that thread one second after the lazy load.
        new Handler().postDelayed(new RefreshLayoutRunnable(this), 1000L);
    }


    protected void hideLoading() {
        // Null-safe because no dialog exists until showLoading or createLoadingDialog has run with
        // non-null data.
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Called from onCreateView after the listeners are bound, so subclass setup can rely on the
     * views being ready.
     */
    protected abstract void initData();

    /**
     * Called on the first resume and on every pull-to-refresh; implementations are expected to end
     * by calling bindPriceInfo.
     */
    protected abstract void loadGoodsDetail();

    protected void bindListeners() {
        // Section tops are read when the tab is clicked, not when the listener is set, so later
        // layout changes from loaded content are taken into account.
        rbDetails.setOnClickListener(v -> scrollView.smoothScrollTo(0, textGoodsDetails.getTop()));
        rbGoods.setOnClickListener(v -> scrollView.smoothScrollTo(0, 0));
        rbRecommended.setOnClickListener(v -> scrollView.smoothScrollTo(0, textRelatedRecommended.getTop()));

        // 监听滚动
        scrollView.setOnScrollChangedListener((scrollX, scrollY, oldscrollX, oldscrollY) ->
                updateScrollUi(scrollY, oldscrollY));

        // 监听刷新
        refreshLayout.setOnRefreshListener((OnRefreshListener) refreshlayout -> loadGoodsDetail());

        // 监听关闭
        ivBack.setOnClickListener(v -> {
            // The fragment may already be detached when the click arrives; the exit event is
            // reported only when there is an activity to finish.
            if (null != getActivity()) {
                getActivity().finish();
                EventReportor.GoodsDetailEvents.clickGoodsDetailComeBack();
            }

        });

        // 监听购物栏
        rlBottom.setOnClickListener(v -> {
            // Users without a valid group are sent to the login page instead of the subclass
            // purchase flow.
            if (UserManager.getInstance().hasValidGroup()) {
                goToBuy();
            } else {// 去登录页
                BaseWebViewActivity.startWithUrl(getContext(), AppConstants.AgreementUrls.loginUrl);
            }
        });
    }

    protected abstract void goToBuy();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_goods_details, container, false);
        // Must come before every call below, since each of them touches the bound view fields.
        unbinder = ButterKnife.bind(this, view);

        // 隐藏底部购物栏
        hideFooter();
        setupWebView();
        bindListeners();
        initData();

        ivBack.setVisibility(View.VISIBLE);
        // Sets the initial scroll UI: scrollY 0 gives the light back icon at alpha 255 and a
        // header at alpha 0, and because no integer lies strictly between 0 and 1,
        // updateTabSelection changes no tab.
        updateScrollUi(0, 1);
        // Only pull-to-refresh is used on this screen; the recommendation list does not page
        // through load-more.
        refreshLayout.setEnableLoadMore(false);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases the web view's resources when the fragment is destroyed; the ButterKnife
        // bindings are released after it.
        webDetail.destroy();
        if (null != unbinder) {
            unbinder.unbind();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The status bar can only be styled, and the first load started, while the fragment is
        // attached to an activity.
        if (null != getActivity()) {
            // 设置状态栏样式
            StatusBarUtils.setTranslucentStatusBar(getActivity());
            StatusBarUtils.setLightStatusBarIcons(getActivity(), true);
            // 首次显示时加载商品数据
            if (!dataLoaded) {
                loadGoodsDetail();
                // The flag is set right after the call, so the automatic load is not repeated on
                // later resumes even if the request fails.
                dataLoaded = true;
            }
        }
    }


    protected void hideFooter() {
        // The footer stays hidden until bindGoodsDetail has data to show and makes it visible.
        clFooter.setVisibility(View.GONE);
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected void setupWebView() {
        //设置WebChromeClient类
        webDetail.setWebChromeClient(new WebChromeClient());
        // Scroll bars overlay the content outside the padding instead of taking layout width.
        webDetail.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        //HTML调用了JS的API,支持js脚本
        WebSettings settings = webDetail.getSettings();
        // The detail pages may run scripts and use DOM storage, so both are enabled.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Wide viewport together with overview mode fits the page to the view's width, and a text
        // zoom of 100 keeps text at 100 percent instead of following the system font scale.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setTextZoom(100);
        // 设置WebViewClient类
        webDetail.setWebViewClient(new BaseZeroGoodsDetailsWebViewClient(this));
        webDetail.setOnTouchListener(new BaseZeroGoodsDetailsTouchListener(this));
    }




    /**
     * Renders one banner page; only position 0 can be a video, and only when the holder was
     * created with firstItemIsVideo set.
     */
    protected class BannerHolder implements MZViewHolder<String> {
        ImageView bannerImage;
        JCVideoPlayerStandard videoPlayer;
        ImageView playButton;
        private boolean firstItemIsVideo;

        protected BannerHolder(boolean firstItemIsVideo) {
            this.firstItemIsVideo = firstItemIsVideo;
        }

        @Override
        public View createView(Context context) {
            //返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.item_banner_video, null);
            bannerImage = view.findViewById(R.id.banner_image);
            videoPlayer = view.findViewById(R.id.jcvideoplayer);
            playButton = view.findViewById(R.id.iv_video_play);
            return view;
        }

        @Override
        public void onBind(Context context, int position, String data) {
            // 数据绑定

            if (firstItemIsVideo && position == 0) {
                showVideo(context, data);
            } else {
                showImage(context, data);
            }
        }




        private void showImage(Context context, String data) {
            bannerImage.setVisibility(View.VISIBLE);
            videoPlayer.setVisibility(View.GONE);
            // Addresses without "http" are treated as scheme-less and get "https:" put in front
            // before Glide loads them.
            if (data.contains("http")) {
                Glide.with(context).load(data).into(bannerImage);
            } else {
                Glide.with(context).load("https:" + data).into(bannerImage);
            }
        }

        /**
         * Shows the player, the cover image and the play button together; the same video URL is
         * given to Glide for the cover and to the player with an empty title.
         */
        private void showVideo(Context context, String data) {
            videoPlayer.setVisibility(View.VISIBLE);
            bannerImage.setVisibility(View.VISIBLE);
            playButton.setVisibility(View.VISIBLE);

            Glide.with(context).load(data).into(bannerImage);
            videoPlayer.setUp(data, 0, "");
            // The click listener receives this holder so it can reach its player and play button.
            playButton.setOnClickListener(new GoodsDetailsClickListener(this));

        }

    }

    /**
     * Requires the text to contain both "¥" and "黑", since indexOf returns -1 otherwise and the
     * span range would be invalid. The first span ends one character before "黑", so for "¥5 黑" it
     * covers indices 0 to 2, that is "¥5" without the space; the second span runs from the last
     * "¥" to the end.
     */
    private SpannableString highlightPrice(String original) {
        SpannableString spannableStringcouprice = new SpannableString(original);
        //指定下标的范围，修改字体颜色
        spannableStringcouprice.setSpan(new ForegroundColorSpan(Color.parseColor("#ff0000")), original.indexOf("¥"), original.indexOf("黑") - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableStringcouprice.setSpan(new ForegroundColorSpan(Color.parseColor("#ff0000")), original.lastIndexOf("¥"), original.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableStringcouprice;
    }


    /**
     * Changes the passed goods detail itself, since the video URL is inserted into its own
     * bannerUrls list.
     */
    protected void bindGoodsDetail(MultiPlatformGoodsDetail goodsDetail) {
        // 视频要播放,需要加到轮播图的首个位置
        if (goodsDetail.hasVideo) {
            // Puts the video first so that BannerHolder's position-0 check matches it.
            goodsDetail.bannerUrls.add(0, goodsDetail.videoUrl);
        }


        homeBanner.setPages(goodsDetail.bannerUrls, new BannerViewHolderCreatorFactory(this, goodsDetail));
        homeBanner.start();


        // Shown here because the footer was hidden in onCreateView until data arrives.
        clFooter.setVisibility(View.VISIBLE);
        //店铺名称
        tvShopName.setText(goodsDetail.shopName);

       // A detail URL loads the web page; without one, the banner URLs are shown as a vertical
       // image list and the web view is hidden.
       if (goodsDetail.detailUrl != null) {
            // 加载网页
            webDetail.loadUrl(goodsDetail.detailUrl);
        } else {
            //加载图片
            TabImageAdapter goodsDetailBannerAdapter = new TabImageAdapter(this, getContext(), R.layout.item_fill, goodsDetail.bannerUrls);
            // The layout manager is given the fragment because the list sits inside the custom
            // scroll view.
            mRvDetail.setLayoutManager(new NonScrollLinearLayoutManager(this, getContext()));
            mRvDetail.setAdapter(goodsDetailBannerAdapter);
            webDetail.setVisibility(View.GONE);
        }
    }


    /**
     * Returns a self-invoking script that appends a style rule making every img 100vw wide with
     * automatic height; when the page has no head element, nothing is appended.
     */
    final String getImageStyleScript() {
        return "(function () {\n" +
                "  var style = document.createElement('style');\n" +
                "  style.innerText = 'img { width: 100vw !important;height: auto !important;}';\n" +
                "  var head = document.getElementsByTagName('head')[0];\n" +
                "  head && head.appendChild(style);\n" +
                "})()";
    }

    /**
     * The alpha follows scrollY clamped to 0..255, so the header fades in over the first 255
     * pixels: scrollY 100 gives alpha 100 on the header and tab backgrounds and black tab text at
     * alpha 100. mutate() gives each view its own drawable state, so other users of the same
     * resource keep their alpha.
     */
    private void applyTitleAlpha(int scrollY) {
        int alpha = scrollY;
        if(alpha > 255) alpha = 255;
        if(alpha <= 0) alpha = 0;
        bgHead2.getBackground().mutate().setAlpha(alpha);
        rbDetails.getBackground().mutate().setAlpha(alpha);
        rbGoods.getBackground().mutate().setAlpha(alpha);
        rbRecommended.getBackground().mutate().setAlpha(alpha);
        rgTop.getBackground().mutate().setAlpha(alpha);
        rbRecommended.setTextColor(Color.argb(alpha, 0, 0, 0));
        rbGoods.setTextColor(Color.argb(alpha, 0, 0, 0));
        rbDetails.setTextColor(Color.argb(alpha, 0, 0, 0));
    }

    /**
     * The two icons cross over at scrollY 127. Below it the light icon fades out as 255 -
     * 2*scrollY, so 50 gives 155 and 126 gives 3. From 127 on, the dark icon fades in as 2*scrollY
     * - 255, clamped, so 127 gives -1, clamped to 0, 200 gives 145 and 255 or more gives 255.
     */
    private void updateBackIcon(int scrollY) {
        if(scrollY < 127) {
            if(null == lightBackIcon) {
                lightBackIcon = AppContextUtils.getDrawableById(R.drawable.ic_back_circle_white);
            }
            ivBack.setBackground(lightBackIcon);
            int alpha = 0;
            alpha = (scrollY<<1) > 255?0:255 - (scrollY<<1);
            ivBack.getBackground().mutate().setAlpha(alpha);
        } else {
            if(null == darkBackIcon) {
                darkBackIcon = AppContextUtils.getDrawableById(R.drawable.ic_back_circle);
            }
            ivBack.setBackground(darkBackIcon);
            int alpha = (scrollY<<1) - 255;
            alpha = alpha > 255?255:(alpha < 0?0:alpha);
            ivBack.getBackground().mutate().setAlpha(alpha);
        }
    }

    protected DelayedDialogHelper createLoadingDialog(Context context, MultiPlatformGoodsDetail data, String platform) {
        // Returns null and leaves loadingDialog unchanged when there is no data to show.
        if (null == data) return null;

        DelayedDialogHelper dialogHelper = DelayedDialogHelper.create();
        // The badge binder gets the platform and the data so it can fill the dialog layout when
        // the dialog is set up.
        dialogHelper.setupWithClick(context, R.layout.dialog_loading, new ZeroGoodsPlatformBadgeBinder(this, platform, context, data));
        loadingDialog = dialogHelper;
        return loadingDialog;
    }

    protected void showLoading(MultiPlatformGoodsDetail data, String platform) {
        // The result is assigned even when it is null, replacing any earlier dialog reference.
        loadingDialog = createLoadingDialog(getContext(), data, platform);
        // 显示弹窗
        if (null != loadingDialog) {
            loadingDialog.show();
        }
    }

    /**
     * 播放动画
     */
    void playFrameAnimation(ImageView view) {
        Resources resources = getResources();
        Drawable drawable = resources.getDrawable(R.drawable.frame_animation);
        // The cast requires frame_animation to be an animation-list drawable; setOneShot(false)
        // makes it loop until stopped.
        AnimationDrawable frameAnimation = (AnimationDrawable) drawable;
        frameAnimation.setOneShot(false);
        view.setBackground(frameAnimation);
        frameAnimation.start();
    }

    /**
     * Chooses which branch of bindPriceInfo fills the price block and the bottom bar.
     */
    protected enum PriceType {
        ZEROBUY,//0元购
        DISCOUNTBUY,//折扣购
        SPIKE,//秒杀
    }

    /**
     * Read by bindPriceInfo each time data is bound.
     */
    abstract PriceType getPriceType();

    /**
     * Builds prefix + "¥" + price with normal style over the whole text, so a price of "9.9" shows
     * as the prefix followed by "¥9.9".
     */
    protected SpannableString buildNormalPriceText(String price, String prefix) {
        String pt = "¥" + price;
        SpannableString foo = new SpannableString(prefix + pt);
        StyleSpan bss = new StyleSpan(Typeface.NORMAL);
        foo.setSpan(bss, 0, foo.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return foo;
    }

    /**
     * Same layout as buildNormalPriceText, but the whole text is bold.
     */
    protected SpannableString buildBoldPriceText(String price, String prefix) {
        String pt = "¥" + price;
        SpannableString foo = new SpannableString(prefix + pt);
        StyleSpan bss = new StyleSpan(Typeface.BOLD); //加粗
        foo.setSpan(bss, 0, foo.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return foo;
    }

    /**
     * Sets the title, sales and price texts, then calls bindGoodsDetail before the type-specific
     * branch, so the footer is visible by the time the bar labels are set.
     */
    protected void bindPriceInfo(MultiPlatformGoodsDetail data){
        titleTv.setText(data.title);
        // 绑定销量信息
        if (null!= data.salesTips) {
            if (data.salesTips.endsWith("万")) {
                storeSoldNum.setText(String.format("已售%s件", data.salesTips));
            } else {
                storeSoldNum.setText(String.format("已售%s件", data.salesTips));
            }
        } else if (data.salesAmount < 10000) {
            storeSoldNum.setText(String.format(Locale.getDefault(), "已售%s件", data.salesAmount));
        } else {
            // Counts of 10000 or more are divided by ten thousand and rounded to one decimal, so
            // 12345 becomes "1.2" and 25000 becomes "2.5".
            storeSoldNum.setText(String.format("已售%s万件", df.format(data.salesAmount / 10000d)));
        }

        tvZeroPrice.setText(TextHelper.createSizedSpan("¥ " + data.bcbuy_price, 0, 1, 14));
        bindGoodsDetail(data);

        switch (getPriceType()) {
            case ZEROBUY:
                clPrice.setBackgroundResource(R.drawable.bg_price);
                // Zero-price goods keep the bar clickable, and both bar labels use normalPrice.
                rlBottom.setClickable(true);
                tvBottomLeft.setText(buildBoldPriceText(data.normalPrice, getString(R.string.now_buy)));
                tvBottomRight.setText(buildNormalPriceText(data.normalPrice, getString(R.string.scribing)));

                icon = getResources().getDrawable(R.drawable.icon_coupon1);
                icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
                tvCoupon.setCompoundDrawables(icon, null, null, null);
                tvCoupon.setCompoundDrawablePadding(AppContextUtils.dpToPx(5));
                // The formatted string must contain "¥" and "黑" because highlightPrice places its
                // spans by them.
                tvCoupon.setText(highlightPrice(getString(R.string.original_price, data.normalPrice, data.normalPrice)));

                // A coupon price of zero or less hides the coupon row.
                if (data.couponPrice <= 0) {
                    tvCouprice.setVisibility(View.GONE);
                } else {
                    icon = getResources().getDrawable(R.drawable.frame_fund);
                    icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
                    tvCouprice.setCompoundDrawables(icon, null, null, null);
                    tvCouprice.setCompoundDrawablePadding(AppContextUtils.dpToPx(5));

                    tvCouprice.setText(getString(R.string.coupon_price, com.welsatra.card.vip.utils.PriceFormatter.format(Double.valueOf(data.couponPrice))));
                    // Reads back the text just set and colors it red from the first "¥" to the
                    // end.
                    SpannableString spannableStringcouprice = new SpannableString(tvCouprice.getText().toString());
                    TextHelper.applyColorSpan(spannableStringcouprice,
                            tvCouprice.getText().toString().indexOf("¥"),
                            tvCouprice.getText().toString().length(), Color.RED);
                    tvCouprice.setText(spannableStringcouprice);
                }

                break;
            case DISCOUNTBUY:
                clPrice.setBackgroundResource(R.drawable.bg_price1);
                // Activity status "1", "0" and "2" each set the bar; any other value leaves its
                // clickability and left label as they were before.
                if("1".equals(data.activity_status)){
                    rlBottom.setClickable(true);


                    tvBottomLeft.setText(R.string.snap_up2);

                }else if("0".equals(data.activity_status)){
                    rlBottom.setClickable(true);
                    // A pending activity shows its start time formatted as hours and minutes.
                    tvBottomLeft.setText(getString(R.string.snap_buy, TimeUtils.formatTimestamp(data.activity_start_time, "HH:mm")));
                }else if ("2".equals(data.activity_status)) {
                    rlBottom.setClickable(false);
                    tvBottomLeft.setText(R.string.snap_up3);
                }
                tvBottomRight.setVisibility(View.GONE);
                tvCoupon.setText(getString(R.string.discounts, com.welsatra.card.vip.utils.PriceFormatter.format(Double.valueOf(data.commission))));
                SpannableString spannableString = new SpannableString(tvCoupon.getText().toString());
                TextHelper.applyColorSpan(spannableString,
                        tvCoupon.getText().toString().indexOf("¥"),
                        tvCoupon.getText().toString().length(), Color.RED);
                tvCoupon.setText(spannableString);
                icon = getResources().getDrawable(R.drawable.icon_back);
                icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
                tvCoupon.setCompoundDrawables(icon, null, null, null);
                tvCoupon.setCompoundDrawablePadding(AppContextUtils.dpToPx(5));
                // Unlike the other branches, the coupon row is hidden here only when
                // PriceFormatter renders the coupon price as exactly "0".
                if("0".equals(com.welsatra.card.vip.utils.PriceFormatter.format(data.couponPrice))){
                    tvCouprice.setVisibility(View.GONE);
                }else{
                    icon = getResources().getDrawable(R.drawable.frame_fund);
                    icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
                    tvCouprice.setCompoundDrawables(icon, null, null, null);
                    tvCouprice.setCompoundDrawablePadding(AppContextUtils.dpToPx(5));
                    tvCouprice.setText(getString(R.string.coupon_price,com.welsatra.card.vip.utils.PriceFormatter.format(Double.valueOf(data.couponPrice))));
                    SpannableString spannableStringcouprice = new SpannableString(tvCouprice.getText().toString());
                    TextHelper.applyColorSpan(spannableStringcouprice,
                            tvCouprice.getText().toString().indexOf("¥"),
                            tvCouprice.getText().toString().length(), Color.RED);
                    tvCouprice.setText(spannableStringcouprice);
                }

                break;
            case SPIKE:
                clPrice.setBackgroundResource(R.drawable.bg_price2);

                // In a spike sale, a non-null activity_inventory_id switches the label to the
                // already-bought text; with status "2" it also keeps the bar clickable.
                if ("1".equals(data.activity_status)) {
                    rlBottom.setClickable(true);
                    if(null != data.activity_inventory_id) {
                        //以预约
                        tvBottomLeft.setText(R.string.already_buy);

                    } else {
                        tvBottomLeft.setText(R.string.snap_up2);

                    }
                } else if ("2".equals(data.activity_status)) {
                    if(null != data.activity_inventory_id) {
                        //以预约
                        rlBottom.setClickable(true);
                        tvBottomLeft.setText(R.string.already_buy);

                    } else {
                        rlBottom.setClickable(false);
                        tvBottomLeft.setText(R.string.snap_up1);
                    }

                } else if ("0".equals(data.activity_status)) {
                    rlBottom.setClickable(true);
                    tvBottomLeft.setText(getString(R.string.snap_buy, TimeUtils.formatTimestamp(data.activity_start_time, "HH:mm")));
                }
                tvBottomRight.setVisibility(View.GONE);
                icon = getResources().getDrawable(R.drawable.icon_back);
                icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
                tvCoupon.setCompoundDrawables(icon, null, null, null);
                tvCoupon.setCompoundDrawablePadding(AppContextUtils.dpToPx(5));
                // Both price strings must parse as numbers; the second value is normalPrice minus
                // bcbuy_price, so "99" and "9.9" give 89.1 before formatting.
                tvCoupon.setText(highlightPrice(getString(R.string.full_marks,data.normalPrice, com.welsatra.card.vip.utils.PriceFormatter.format(Double.parseDouble(data.normalPrice) - Double.parseDouble(data.bcbuy_price)))));
                if(data.couponPrice <= 0){
                    tvCouprice.setVisibility(View.GONE);
                }else {
                    icon = getResources().getDrawable(R.drawable.frame_fund);
                    icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
                    tvCouprice.setCompoundDrawables(icon, null, null, null);
                    tvCouprice.setCompoundDrawablePadding(AppContextUtils.dpToPx(5));
                    tvCouprice.setText(getString(R.string.coupon_price,com.welsatra.card.vip.utils.PriceFormatter.format(Double.valueOf(data.couponPrice))));
                    SpannableString spannableStringcouprice = new SpannableString(tvCouprice.getText().toString());
                    TextHelper.applyColorSpan(spannableStringcouprice,
                            tvCouprice.getText().toString().indexOf("¥"),
                            tvCouprice.getText().toString().length(), Color.RED);
                    tvCouprice.setText(spannableStringcouprice);
                }
                break;
             // Any other price type leaves the price block as it is.
             default:
        }
        // The rebate block is hidden only when both rows are hidden; nothing here makes it visible
        // again on a later bind.
        if(tvCoupon.getVisibility() != View.VISIBLE && tvCouprice.getVisibility() != View.VISIBLE){
            clRebate.setVisibility(View.GONE);
        }
    }

    /**
     * Tabs change only when a scroll step crosses a section top. With the details top at 800, a
     * downward step from 790 to 810 checks the details tab, and an upward step across it checks
     * the goods tab.
     */
    private void updateTabSelection(int scrollY, int oldscrollY) {
        int top1 = textGoodsDetails.getTop();
        int top2 = textRelatedRecommended.getTop();
        if (scrollY > oldscrollY) {
            if (isBetween(top1, scrollY, oldscrollY)) {
                rbDetails.setChecked(true);
                Logger.log("==========", "进入详情页");
            } else if (isBetween(top2, scrollY, oldscrollY)) {
                rbRecommended.setChecked(true);
                Logger.log("==========", "进入推荐页");
            }
        } else {
            if (isBetween(top1, scrollY, oldscrollY)) {
                rbGoods.setChecked(true);
                Logger.log("==========", "进入商品页");
            } else if (isBetween(top2, scrollY, oldscrollY)) {
                rbDetails.setChecked(true);
                Logger.log("==========", "进入详情页");
            }
        }
    }


    /**
     * Returns the index of the first "." or the length when there is none, so "12.5" and "12" both
     * give 2.
     */
    protected int findDecimalPoint(String string) {
        int  i  = string.indexOf(".");
        if(i == -1) {
            return string.length();
        } else {
            return string.indexOf(".");
        }
    }



    /**
     * Runs on every scroll change and once from onCreateView to set the initial state.
     */
    protected void updateScrollUi(int scrollY, int oldscrollY) {
        updateBackIcon(scrollY);
        applyTitleAlpha(scrollY);
        updateTabSelection(scrollY, oldscrollY);
    }

    /**
     * Both bounds are exclusive, so a scroll that stops exactly on a section top does not count as
     * crossing it.
     */
    private boolean isBetween(int i, int a, int b) {
        return (i < a && i > b) || (i > a && i < b);
    }
}
