/*
 * Connects MyInformationActivity's @BindView fields and click handlers to the views of an inflated
 * layout, and unbind undoes this. The constructor looks up each required view by id, casts it and
 * writes it straight into the activity's package-visible fields. Three views also get a debounced
 * listener that forwards to the activity. Those three views are kept in fields so unbind can
 * detach their listeners, and unbind can succeed only once.
 */
package com.welsatra.card.vip.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsatra.card.vip.R;
import com.welsatra.card.vip.widget.CircleImageView;

public class MyInformationActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which is how a second unbind is detected.
     */
    private MyInformationActivity target;
    private View tvLeftView;
    private View submitView;
    private View saveView;

    /**
     * Must run on the UI thread. Each findRequired call throws IllegalStateException, quoting the
     * description string, when its id is missing from source. A layout that drops one of these
     * views therefore fails here instead of leaving a null field.
     */
    @UiThread
    public MyInformationActivity_ViewBinding(final MyInformationActivity target, View source) {
        this.target = target;
        target.bg_head = Utils.findRequiredViewAsType(source, R.id.bg_head, "field 'bg_head'", LinearLayout.class);
        // tv_left is looked up once and serves both as a field and as a click source, which is why
        // its description names both.
        View findRequiredView = Utils.findRequiredView(source, R.id.tv_left, "field 'tv_left' and method 'onViewClicked'");
        target.tv_left = Utils.castView(findRequiredView, R.id.tv_left, "field 'tv_left'", TextView.class);
        this.tvLeftView = findRequiredView;
        findRequiredView.setOnClickListener(new BackClickListener(this, target));
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
        target.iv_avater = Utils.findRequiredViewAsType(source, R.id.iv_avater, "field 'iv_avater'", CircleImageView.class);
        target.et_one = Utils.findRequiredViewAsType(source, R.id.et_one, "field 'et_one'", EditText.class);
        target.et_three = Utils.findRequiredViewAsType(source, R.id.et_three, "field 'et_three'", TextView.class);
        target.rg_sex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rg_sex'", RadioGroup.class);
        target.cb_sex_man = Utils.findRequiredViewAsType(source, R.id.cb_sex_man, "field 'cb_sex_man'", RadioButton.class);
        target.cb_sex_woman = Utils.findRequiredViewAsType(source, R.id.cb_sex_woman, "field 'cb_sex_woman'", RadioButton.class);
        // btn_submit and btn_save have no field in the activity; only their click listeners are
        // set.
        View findRequiredView2 = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
        this.submitView = findRequiredView2;
        findRequiredView2.setOnClickListener(new SubmitClickListener(this, target));
        View findRequiredView3 = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
        this.saveView = findRequiredView3;
        findRequiredView3.setOnClickListener(new MyInformationClickListener(this, target));
    }

    /**
     * Clears every bound field and all three listeners so the views no longer point back at the
     * activity. A second call throws.
     */
    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        MyInformationActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.bg_head = null;
            target.tv_left = null;
            target.tv_title = null;
            target.tv_right = null;
            target.iv_avater = null;
            target.et_one = null;
            target.et_three = null;
            target.rg_sex = null;
            target.cb_sex_man = null;
            target.cb_sex_woman = null;
            // Each listener is removed before its view reference is dropped, because afterwards
            // the view can no longer be reached.
            this.tvLeftView.setOnClickListener(null);
            this.tvLeftView = null;
            this.submitView.setOnClickListener(null);
            this.submitView = null;
            this.saveView.setOnClickListener(null);
            this.saveView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
