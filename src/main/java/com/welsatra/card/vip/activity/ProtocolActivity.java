/*
 * Shows a web page with a title bar for the privacy policy or the user agreement. The two static
 * starters put the page address and a localized title into the "url" and "title" extras. onCreate
 * reads them back, hosts a BaseWebViewFragment that loads that address, and shows the title with a
 * back control that closes the screen.
 */
package com.welsatra.card.vip.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.welsatra.card.vip.R;
import com.welsatra.card.vip.common.AppConstants;
import com.welsatra.card.vip.fragments.BaseWebViewFragment;

public class ProtocolActivity extends BaseWebViewActivity {

    /**
     * The extra keys written here must match the ones onCreate reads, or the page and title come
     * up empty.
     */
    public static void startPrivacyPolicy(Context context) {
        Intent intent = new Intent(context, ProtocolActivity.class);
        intent.putExtra("url", AppConstants.AgreementUrls.privacyPolicyUrl);
        intent.putExtra("title", context.getString(R.string.privacy_policy));
        context.startActivity(intent);
    }

    public static void startUserAgreement(Context context) {
        Intent intent = new Intent(context, ProtocolActivity.class);
        intent.putExtra("url", AppConstants.AgreementUrls.userAgreementUrl);
        intent.putExtra("title", context.getString(R.string.user_agreement));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        String title = intent.getStringExtra("title");

        // After recreation the fragment manager restores the existing fragment, so a new one is
        // added only on first creation; adding it again would stack a second web view in the
        // container.
        if (savedInstanceState == null) {
            BaseWebViewFragment fragment = new BaseWebViewFragment();
            fragment.setUrl(url);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.webViewFragmentContainer, fragment)
                    .commit();
        }

        TextView tvBack = (TextView) findViewById(R.id.tv_left);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setVisibility(View.VISIBLE);
        tvBack.setVisibility(View.VISIBLE);
        tvTitle.setText(title);

        tvBack.setOnClickListener(v -> finish());
    }
}
