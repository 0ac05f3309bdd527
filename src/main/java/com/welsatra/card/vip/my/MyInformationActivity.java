/*
 * Edits the user's nickname and sex and sends them through MyInformationPresenter. initFields
 * inflates the layout and binds the views, and initViews needs that to have happened first: it
 * styles the title bar, then fills the form from the launching Intent's sex, phone, avatar and
 * username extras. Saving goes from onViewClicked to submitInfo, which builds a MyInformationBean
 * and passes it to the presenter. onUpdateUserResult then shows a toast and, on server code 0,
 * broadcasts USER_INFO_CHANGED and closes the screen. A picked avatar image comes back through
 * onActivityResult and is shown with Glide.
 */
package com.welsatra.card.vip.my;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welsatra.card.vip.R;
import com.welsatra.card.vip.base.BaseActivity;
import com.welsatra.card.vip.cache.DataCache;
import com.welsatra.card.vip.manager.UserManager;
import com.welsatra.card.vip.presenter.MyInformationPresenter;
import com.welsatra.card.vip.net.bean.RespBean;
import com.welsatra.card.vip.net.bean.UserInfo;
import com.welsatra.card.vip.utils.BroadcastHelper;
import com.welsatra.card.vip.utils.EventType;
import com.welsatra.card.vip.utils.StatusBarUtils;
import com.welsatra.card.vip.utils.TextDefaults;
import com.welsatra.card.vip.widget.CircleImageView;

import com.bumptech.glide.Glide;

import java.io.File;

import retrofit2.Response;

public class MyInformationActivity extends BaseActivity<MyInformationPresenter> {
    private String avatar;
    @BindView(R.id.bg_head)
    LinearLayout bg_head;
    @BindView(R.id.cb_sex_man)
    RadioButton cb_sex_man;
    @BindView(R.id.cb_sex_woman)
    RadioButton cb_sex_woman;
    @BindView(R.id.et_one)
    EditText et_one;
    @BindView(R.id.et_three)
    TextView et_three;
    @BindView(R.id.iv_avater)
    CircleImageView iv_avater;
    /**
     * Phone number from the Intent. It is shown in et_three and sent back unchanged with every
     * submit.
     */
    private String phone;
    private DataCache preferences;
    @BindView(R.id.rg_sex)
    RadioGroup rg_sex;
    private String sex;
    String token;
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private String username;
    /**
     * Set from the "url" extra when an image pick returns, and null until then.
     */
    private File avatarFile = null;

    /**
     * SexCheckListener keeps a reference to this activity and reads its radio button fields.
     */
    @Override // com.welsatra.card.vip.base.BaseActivity
    protected void initListeners() {
        this.rg_sex.setOnCheckedChangeListener(new SexCheckListener(this));
    }

    /**
     * Requires a non-empty nickname, and with an empty one only a toast is shown and nothing is
     * sent. The sex code comes from the buttons, not from the sex field: man gives "1", woman
     * gives "2", and neither gives "3". For example, a user whose Intent sex was null and who
     * never taps a button is sent as "3".
     */
    private void submitInfo() {
        if (!TextUtils.isEmpty(getTextContent(this.et_one))) {
            final UserInfo.MyInformationBean informationBean = new UserInfo.MyInformationBean();
            // The phone comes from the Intent value, not from et_three.
            informationBean.setPhone(this.phone);
            informationBean.setUsername(getTextContent(this.et_one));
            if (this.cb_sex_man.isChecked()) {
                informationBean.setSex("1");
            } else if (this.cb_sex_woman.isChecked()) {
                informationBean.setSex("2");
            } else {
                informationBean.setSex("3");
            }
            getPresenter().updateInformation(informationBean);
            return;
        }
        showToast("\u8bf7\u586b\u5199\u7528\u6237\u6635\u79f0");
    }

    /**
     * Must run after binding, since it writes into et_one, both radio buttons and et_three.
     */
    private void loadIntentData() {
        Intent intent = getIntent();
        this.sex = intent.getStringExtra("sex");
        this.phone = intent.getStringExtra("phone");
        this.avatar = intent.getStringExtra("avatar");
        this.username = intent.getStringExtra("username");
        EditText editText = this.et_one;
        // et_one shows the username, with UserManager's masked phone passed to
        // TextDefaults.nonEmptyOrDefault as the fallback value.
        editText.setText(TextDefaults.nonEmptyOrDefault(this.username, UserManager.getInstance().getMaskedPhone()));
        EditText editText2 = this.et_one;
        // Puts the cursor after the last character, so for a five-character name the selection is
        // set to 5 and typing appends.
        editText2.setSelection(editText2.getText().length());
        // Only "1" checks man and only "2" checks woman. Any other value, including null and "3",
        // leaves both unchecked, so it is resubmitted as "3" unless the user changes it.
        if ("2".equals(this.sex)) {
            this.cb_sex_woman.setChecked(true);
        } else if ("1".equals(this.sex)) {
            this.cb_sex_man.setChecked(true);
        }
        TextView textView = this.et_three;
        textView.setText(TextDefaults.nonEmptyOrDefault(this.phone, ""));
    }

    /**
     * When success is false nothing is shown. When it is true, body code 0 shows the success
     * toast, broadcasts USER_INFO_CHANGED through BroadcastHelper and finishes; any other code
     * only shows the failure toast and leaves the form open.
     */
    public void onUpdateUserResult(boolean success, Response<RespBean> response) {
        if (success) {
            if (response.body().getCode() == 0) {
                showToast("\u7f16\u8f91\u7528\u6237\u4fe1\u606f\u6210\u529f");
                BroadcastHelper.getInstance(getActivity()).sendEmptyEvent(EventType.USER_INFO_CHANGED);
                finish();
                return;
            }
            showToast("\u7f16\u8f91\u7528\u6237\u4fe1\u606f\u5931\u8d25");
        }
    }

    @Override // com.welsatra.card.vip.base.BaseActivity
    protected void initViews() {
        this.preferences = DataCache.getInstance(this);
        this.token = this.preferences.getString("token");
        this.bg_head.setBackgroundColor(getResources().getColor(android.R.color.white));
        Drawable drawable = getResources().getDrawable(R.drawable.title_back);
        // setCompoundDrawables uses the drawable's current bounds, unlike the WithIntrinsicBounds
        // variant, so without this line the back icon would have zero size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        this.tv_left.setCompoundDrawables(drawable, null, null, null);
        // 0 is View.VISIBLE.
        this.tv_left.setVisibility(0);
        this.tv_title.setText("\u6211\u7684\u8d44\u6599");
        this.tv_title.setTextColor(getResources().getColor(R.color.ban_title));
        // Filling the form is the last step, after the header has been set up.
        loadIntentData();
    }

    @Override // com.welsatra.card.vip.base.BaseActivity
    protected void initFields() {
        // setContentView must come before ButterKnife.bind, which looks the views up in this
        // layout and throws if a required one is missing.
        setContentView(R.layout.activity_myinformation);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarColor(this, -1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on RESULT_OK (-1) for request code 1000 with non-null data. The "url" extra is
        // used both as the File path and as the Glide load source.
        if (resultCode == -1 && requestCode == 1000) {
            if (data != null) {
                this.avatarFile = new File(data.getStringExtra("url"));
                Glide.with(getActivity()).load(data.getStringExtra("url")).into(this.iv_avater);
                refreshAvatar();
            }
        }
    }

    private void refreshAvatar() {
    }

    /**
     * Only btn_save leads to submitInfo and only tv_left closes the screen; any other id does
     * nothing here.
     */
    @OnClick({R.id.btn_submit, R.id.tv_left, R.id.btn_save})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id != R.id.btn_save) {
            if (id == R.id.tv_left) {
                finish();
            }
        } else {
            submitInfo();
        }
    }

    @Override // com.welsatra.card.vip.base.BaseActivity
    public MyInformationPresenter createPresenter() {
        return new MyInformationPresenter(this);
    }
}
