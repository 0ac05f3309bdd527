package com.welsatra.card.vip.activity;

import com.ralradex.analytics.event.EventReportor;
import com.welsatra.card.vip.R;
import com.welsatra.card.vip.base.BaseActivity;
import com.welsatra.card.vip.base.Presenter;

/**
 * Feedback form opened from the advice prompt (AdviseDialog). tv_left closes it; tv_submit checks
 * et_advise, submits the text and shows the reward dialog (AdviseSubmitListener).
 * It has no presenter; the type argument only keeps the inherited members generic (the Kotlin
 * listener calls findViewById<EditText>), which a raw BaseActivity would erase.
 */
public class AdviseCollectActivity extends BaseActivity<Presenter<AdviseCollectActivity>> {

    @Override
    protected void initFields() {
        setContentView(R.layout.activity_advise_collect);
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.tv_left).setOnClickListener(new AdviseCollectCloseListener(this));
        findViewById(R.id.tv_submit).setOnClickListener(new AdviseSubmitListener(this));
    }

    /**
     * The advice is reported as the feedback-page comment event; there is no separate server call.
     */
    public void submitAdvise(String advise) {
        EventReportor.ScoreEvents.uploadScoreComment(advise);
    }
}
