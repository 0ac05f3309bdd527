/*
 * Renders a native ad from the ad SDK into one reusable layout. createView inflates the layout
 * once and returns the same view on each call, detached from any earlier parent. renderAdView then
 * fills that view from a CustomNativeAd with an icon, the ad-choice logo, title, description,
 * call-to-action text and source label, plus either the SDK's media view or a main image. The
 * previous media view is kept between calls so it can be detached before the next ad is drawn.
 */
package com.welsatra.ads.nativead;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.welsatra.card.vip.R;
import com.anythink.nativead.api.ATNativeAdRenderer;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.facebook.drawee.view.SimpleDraweeView;

public class NativeAdViewBinder implements ATNativeAdRenderer<CustomNativeAd> {

    private View nativeView;

    private View lastMediaView;

    private Context context;

    public NativeAdViewBinder(Context context) {
        this.context = context;
    }

    @Override
    public View createView(Context context, int layoutIndex) {
        if (nativeView == null) {
            nativeView = LayoutInflater.from(context).inflate(R.layout.native_ad_item, null);
        }

        // A view can have only one parent, so the cached view is removed from its old container
        // before it is returned to be added again.
        if (nativeView.getParent() != null) {
            ((ViewGroup) nativeView.getParent()).removeView(nativeView);
        }
        return nativeView;
    }

    @Override
    public void renderAdView(View view, CustomNativeAd baseAd) {

        TextView titleView = (TextView) view.findViewById(R.id.native_ad_title);
        TextView descView = (TextView) view.findViewById(R.id.native_ad_desc);
        TextView installButton = (TextView) view.findViewById(R.id.native_ad_install_btn);
        TextView fromView = (TextView) view.findViewById(R.id.native_ad_from);
        boolean isExpress = baseAd.isNativeExpress();
        Log.e("isNativeExpress", isExpress + "");
        FrameLayout mediaViewGroup = (FrameLayout) view.findViewById(R.id.native_ad_content_image_area);

        View mediaView = baseAd.getAdMediaView(mediaViewGroup, null);

        View iconView = baseAd.getAdIconView();
        FrameLayout iconViewGroup = (FrameLayout) view.findViewById(R.id.native_ad_image);
        // A new image view is made on every call but added only when the SDK supplies no icon
        // view, in which case it loads the icon URL.
        SimpleDraweeView icon = new SimpleDraweeView(context);
        icon.setImageDrawable(null);
        iconViewGroup.removeAllViews();
        if(iconView == null){
            iconViewGroup.addView(icon);
            icon.setImageURI(baseAd.getIconImageUrl());
        }else{
            iconViewGroup.addView(iconView);
        }

        SimpleDraweeView adChoiceIcon = (SimpleDraweeView) view.findViewById(R.id.native_ad_logo);
        if (!TextUtils.isEmpty(baseAd.getAdChoiceIconUrl())) {
            adChoiceIcon.setVisibility(View.VISIBLE);
            adChoiceIcon.setImageURI(baseAd.getAdChoiceIconUrl());
        } else {
            adChoiceIcon.setVisibility(View.GONE);
        }

        // The SDK media view is added to the root view rather than to the media area, so clearing
        // the media area does not remove it. The earlier media view is therefore detached from
        // whatever parent it has before the new one is remembered.
        mediaViewGroup.removeAllViews();
        if (lastMediaView != null && lastMediaView.getParent() != null) {
            ((ViewGroup) lastMediaView.getParent()).removeView(lastMediaView);
        }
        lastMediaView = mediaView;
        // The custom area is shown by default and hidden only for an express ad that supplies its
        // own media view.
        view.findViewById(R.id.rl_custom).setVisibility(View.VISIBLE);

        Log.e("mediaView", mediaView == null? "mediaView is null":"mediaView is not null");

        if(mediaView != null) {

            if(baseAd.isNativeExpress()){
                //隐藏自定义区域
                view.findViewById(R.id.rl_custom).setVisibility(View.GONE);
            }

            // The media view is added at its own size, centred horizontally on top of the root.
            // The cast below needs the inflated root to be a ViewGroup.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            ((ViewGroup) view).addView(mediaView, layoutParams);
        }else {
            // Without a media view, the main image URL is loaded into a new image view that fills
            // the media area.
            SimpleDraweeView imgImageView = new SimpleDraweeView(context);
            Log.e("log", baseAd.getAdChoiceIconUrl() + "..."+ baseAd.getIconImageUrl());
            imgImageView.setImageURI(baseAd.getMainImageUrl());
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            imgImageView.setLayoutParams(layoutParams);
            mediaViewGroup.addView(imgImageView, layoutParams);
        }
        titleView.setText(baseAd.getTitle());
        descView.setText(baseAd.getDescriptionText());
        Log.e("title", baseAd.getTitle() + baseAd.getDescriptionText());
        installButton.setText(baseAd.getCallToActionText());

        // The source label is shown only when the ad names a non-empty source; otherwise it is
        // removed from the layout.
        if (!TextUtils.isEmpty(baseAd.getAdFrom())) {
            fromView.setText(baseAd.getAdFrom() != null ? baseAd.getAdFrom() : "");
            fromView.setVisibility(View.VISIBLE);
        } else {
            fromView.setVisibility(View.GONE);
        }
    }
}
