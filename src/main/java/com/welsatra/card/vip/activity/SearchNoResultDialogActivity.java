/*
 * Shows a keyword in a dialog-styled screen and lets the user search it again on 淘宝, 京东 or 拼多多.
 * showIfNoResult filters the keyword and queues the launch in PopupQueue. onCreate shows the
 * keyword, reports it and clears the clipboard. Each platform button opens SearchActivity with the
 * keyword and that platform's type.
 */
package com.welsatra.card.vip.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welsatra.card.vip.R;
import com.welsatra.card.vip.manager.PopupQueue;
import com.welsatra.card.vip.manager.UserManager;
import com.welsatra.card.vip.utils.ClipboardUtils;
import com.ralradex.analytics.event.EventReportor;

import java.util.regex.Pattern;

public class SearchNoResultDialogActivity extends Activity {

    @BindView(R.id.ss)
    TextView ss;
    @BindView(R.id.ss2)
    TextView ss2;
    @BindView(R.id.im_delete)
    ImageView imDelete;
    @BindView(R.id.tv_select_taobao)
    TextView tvSelectTaobao;
    @BindView(R.id.tv_select_jd)
    TextView tvSelectJd;
    @BindView(R.id.tv_select_pdd)
    TextView tvSelectPdd;

    /**
     * Keywords rejected by isInvalidKeyword are not shown, and the "guess_like" entry is taken out
     * of the popup queue. Otherwise the launch is wrapped in a LaunchCallback, queued at priority
     * 44 and shown through removeAndShow. The return value tells whether a launch was queued.
     */
    public static boolean showIfNoResult(FragmentActivity activity, String keyword) {
        if (isInvalidKeyword(keyword)) {
            PopupQueue.removeFromQueue("guess_like");
            return false;
        }

        Intent i = new Intent(activity, SearchNoResultDialogActivity.class);
        i.putExtra("search", keyword);
        LaunchCallback launchCallback = new LaunchCallback(activity, i);
        PopupQueue.getInstance().enqueueAtPriority(launchCallback, true, 44);
        PopupQueue.getInstance().removeAndShow(true, launchCallback);
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23 and gives dark icons on the
        // white bar; older devices keep their default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(Color.parseColor("#ffffff"));
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setContentView(R.layout.dialog_activity_search_no_result);
        // The window spans the full width but is only as tall as its content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_STARTING);
        ButterKnife.bind(this);
        // Touches outside the window do not close it.
        setFinishOnTouchOutside(false);
        String search = getIntent().getStringExtra("search");
        ss.setText(search);
        imDelete.setColorFilter(Color.argb(255, 102, 102, 102));


        EventReportor.ClipboardEvents.showSimilarGoodClipboard(search);
        // The clipboard is emptied each time this screen is created, after the event has been
        // reported with the keyword.
        ClipboardUtils.clearClipboard(this);
    }

    @OnClick({
            R.id.tv_select_taobao,
            R.id.tv_select_jd,
            R.id.tv_select_pdd,
            R.id.im_delete,
    })
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.im_delete:
                finish();
                break;
            // Types 0, 1 and 2 map to the 淘宝, 京东 and 拼多多 tabs in SearchActivity. The keyword is
            // read from the shown text, and this screen closes after the launch.
            case R.id.tv_select_taobao:
                SearchActivity.start(this, ss.getText()
                        .toString(), 0);
                finish();
                break;
            case R.id.tv_select_jd:
                SearchActivity.start(this, ss.getText()
                        .toString(), 1);
                finish();
                break;
            case R.id.tv_select_pdd:
                SearchActivity.start(this, ss.getText()
                        .toString(), 2);
                finish();
                break;
        }
    }

    /**
     * Returns true for null or empty input and for any keyword made only of the listed characters,
     * using a whole-string match. Example: "12 #!" is invalid for every user, and "手机" is valid
     * for both. "iphone 12" is valid for users with a valid group but invalid otherwise, because
     * for them letters join the rejected set.
     */
    private static boolean isInvalidKeyword(String keyword) {
        if (keyword == null || keyword.isEmpty()) {
            return true;
        }

        // users with a valid group may search with letters
        String pattern;
        if (UserManager.getInstance()
                .hasValidGroup()) {
            pattern =
                    "[0-9 ~!@#$%^&*()<>?\"',.;/{}\\[\\]【】\\-+`·《》￥（）“”，；。=]+";
        } else {
            pattern = "[a-zA-Z0-9 ~!@#$%^&*()<>?\"',.;/{}\\[\\]【】\\-+`·《》￥（）“”，；。=]+";
        }

        return Pattern.matches(pattern, keyword);
    }
}
