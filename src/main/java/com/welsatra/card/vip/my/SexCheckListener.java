/*
 * Reacts to changes on the sex RadioGroup of MyInformationActivity by matching checkedId against
 * the two button ids. No branch changes any state, and any other id, including -1 when the group
 * is cleared, returns at once.
 */
package com.welsatra.card.vip.my;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.welsatra.card.vip.R;

class SexCheckListener implements RadioGroup.OnCheckedChangeListener {

    /**
     * Reads the activity's bound buttons, so it must only fire while those fields are set.
     */
    final MyInformationActivity activity;

    SexCheckListener(MyInformationActivity myInformationActivity) {
        this.activity = myInformationActivity;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The checked state is only read when the form is submitted
        switch (checkedId) {
            case R.id.cb_sex_man:
                RadioButton radioButton = this.activity.cb_sex_man;
                radioButton.isChecked();
                return;
            case R.id.cb_sex_woman:
                RadioButton radioButton2 = this.activity.cb_sex_woman;
                radioButton2.isChecked();
                return;
            default:
                return;
        }
    }
}
