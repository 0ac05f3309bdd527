/*
 * Turns each search history entry into a one-line tag view for a flow layout, with its layout and
 * style set in code.
 */
package com.welsatra.card.vip.fragments;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welsatra.card.vip.R;
import com.welsatra.card.vip.bean.SearchHistoryBean;
import com.welsatra.card.vip.utils.AppContextUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

/**
 * 搜索历史标签流式适配器
 * 
 * <p>为每个历史搜索词创建对应的 TextView 标签</p>
 */
class TaobaoSearchTagAdapter extends TagAdapter<SearchHistoryBean> {

    /** 宿主 Fragment */
    final TaobaoSearchFragment fragment;

    /**
     * 构造适配器
     * 
     * @param taobaoSearchFragment 宿主 Fragment
     * @param list 搜索历史列表
     */
    TaobaoSearchTagAdapter(TaobaoSearchFragment taobaoSearchFragment, List list) {
        // The list is handed to TagAdapter, which keeps it and calls getView for each position.
        super(list);
        this.fragment = taobaoSearchFragment;
    }

    @Override
    public View getView(FlowLayout parent, int position, SearchHistoryBean bean) {
        // fy_hot is passed only so the inflater can build layout parameters. With attachToRoot
        // false the tag is not added to it; the flow layout adds the returned view.
        View tagView = LayoutInflater.from(this.fragment.getActivity()).inflate(
                R.layout.view_search_tag,
                this.fragment.fy_hot,
                false
        );
        TextView textView = tagView.findViewById(R.id.tag_search);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // Margins are 16 on the left and 8 on the top, right and bottom. Each value goes through
        // dpToPx.
        layoutParams.setMargins(
                AppContextUtils.dpToPx(16),
                AppContextUtils.dpToPx(8),
                AppContextUtils.dpToPx(8),
                AppContextUtils.dpToPx(8)
        );
        // These LinearLayout parameters replace the ones from inflation, so the margins set above
        // are the ones the flow layout sees.
        tagView.setLayoutParams(layoutParams);
        // 13 is in scaled pixels, the default unit of setTextSize(float).
        textView.setTextSize(13.0f);
        textView.setTextColor(Color.parseColor("#606060"));
        // Long entries stay on one line and end in an ellipsis.
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setText(bean.getContent());
        return tagView;
    }
}
