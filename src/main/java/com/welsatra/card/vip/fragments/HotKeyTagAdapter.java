/*
 * Builds one tag view per hot keyword for a FlowLayout. Each tag is inflated from tag_hot_key,
 * sized to wrap its content with fixed margins, and given the keyword's color and title. It shows
 * a Glide-loaded icon only when the keyword has an image url. The owning TaobaoSearchFragment
 * supplies the Activity for inflation and Glide, and fy_hot as the inflation parent.
 */
package com.welsatra.card.vip.fragments;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welsatra.card.vip.R;
import com.welsatra.card.vip.bean.SearchRespBean;
import com.welsatra.card.vip.utils.AppContextUtils;
import com.ralradex.base.common.util.StringUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

import java.util.List;

/** Binds hot keyword tag data into an inflated tag view (with optional image). */
class HotKeyTagAdapter extends TagAdapter<SearchRespBean.HotKeyBean> {

    HotKeyTagAdapter(TaobaoSearchFragment fragment, List list) {
        super(list);
        this.fragment = fragment;
    }

    @Override
    public View getView(FlowLayout parent, int index, SearchRespBean.HotKeyBean item) {
        View tagView = LayoutInflater.from(fragment.getActivity())
                .inflate(R.layout.tag_hot_key, fragment.fy_hot, false);
        TextView keyTitle = tagView.findViewById(R.id.tv_tag);
        // -2 is WRAP_CONTENT for both width and height.
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(-2, -2);
        // The margins are 16 on the left and 8 on the top, right and bottom. Each is converted
        // from dp to pixels with dpToPx.
        int marginH = AppContextUtils.dpToPx(16);
        int marginV = AppContextUtils.dpToPx(8);
        layoutParams.setMargins(marginH, marginV, marginV, marginV);
        tagView.setLayoutParams(layoutParams);
        keyTitle.setTextSize(13.0f);
        // Color.parseColor throws IllegalArgumentException if the color string cannot be parsed.
        keyTitle.setTextColor(Color.parseColor(item.getColor()));
        // Titles are kept to one line and cut with an ellipsis at the end.
        keyTitle.setMaxLines(1);
        keyTitle.setEllipsize(TextUtils.TruncateAt.END);
        keyTitle.setText(item.getTitle());

        ImageView keyIcon = tagView.findViewById(R.id.keyicon);
        // An empty or missing image url hides the icon, leaving only the text.
        if (StringUtils.isEmpty(item.getImg())) {
            keyIcon.setVisibility(View.GONE);
        } else {
            keyIcon.setVisibility(View.VISIBLE);
            DrawableTypeRequest<String> reqBuilder = Glide.with(fragment.getActivity())
                    .load(item.getImg());
            // Animation is disabled so the icon appears without a fade.
            reqBuilder.dontAnimate();
            reqBuilder.into(keyIcon);
        }

        return tagView;
    }

    final TaobaoSearchFragment fragment;
}
