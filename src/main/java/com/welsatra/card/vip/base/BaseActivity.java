/*
 * Base for the app's activities. onCreate styles the status bar, pushes the instance onto a shared
 * static stack, and then calls the subclass hooks initFields, initViews and initListeners in that
 * order. After those hooks, any deep-link intent is routed to handleIntent. Each resume may post a
 * clipboard check that sends short copied text to a search request, and TklSearchCallback turns
 * the reply into a result dialog. Touch dispatch hides the keyboard when a tap lands outside the
 * focused EditText, and on MainActivity or LoginActivity the back key needs two presses within two
 * seconds to finish.
 */
package com.welsatra.card.vip.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.welsatra.ads.topon.AdFacade;
import com.welsatra.card.vip.BcBuyApplication;
import com.welsatra.card.vip.MainActivity;
import com.welsatra.card.vip.net.ApiClient;
import com.welsatra.card.vip.net.api.MainApi;
import com.welsatra.card.vip.intent.IntentHandler;
import com.welsatra.card.vip.manager.DeepLinkManager;
import com.welsatra.card.vip.manager.UserManager;
import com.welsatra.card.vip.login.LoginActivity;
import com.welsatra.card.vip.net.bean.TklSearchReqBean;
import com.welsatra.card.vip.utils.ClipboardUtils;
import com.welsatra.card.vip.utils.StatusBarUtils;
import com.welsatra.card.vip.widget.LoadingDialog;
import com.ralradex.base.common.log.Logger;
import com.ralradex.base.common.util.StringUtils;
import com.ralradex.base.common.util.TaskExecutor;
import com.welsatra.card.vip.R;

import java.util.Stack;

public abstract class BaseActivity<P extends Presenter<? extends BaseActivity>> extends AppCompatActivity
        implements MvpView<P>, IntentHandler {
    /**
     * Every BaseActivity pushes itself here in onCreate and removes itself in onDestroy; finishAll
     * empties it by finishing each entry.
     */
    protected static Stack<Activity> activityStack = new Stack<>();
    /**
     * Zero means no first back press is pending. It is package-private so ExitResetTask can reset
     * it, and onPause also zeroes it.
     */
    long lastBackPressTime;
    /**
     * Built lazily by getPresenter through createPresenter.
     */
    private P presenter;
    /**
     * Created once and then reused; dismissLoadingDialog drops it, so the next show builds a fresh
     * one.
     */
    private Dialog loadingDialog;
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    private static void activityClear() {
        // The count is read once because each pop shrinks the stack; popped activities are then no
        // longer found by the contains check in onDestroy.
        int count = activityStack.size();
        for (int i = 0; i < count; i++) {
            activityStack.pop().finish();
        }
    }

    protected abstract void initViews();

    protected abstract void initListeners();

    protected abstract void initFields();

    protected void saveState(Bundle outState) {

    }

    @Override
    public boolean handleIntent(Intent intent) {
        return false;
    }

    /**
     * Posted from checkClipboard and cancelled in onPause. Text marked by containsFromUri is
     * skipped, and only non-empty text under 512 characters is searched, so a copied 600-character
     * paragraph causes no request.
     */
    Runnable clipboardCheckTask = () -> {
        String content = getClipboardText();
        if (containsFromUri(content)) return;
        if (content != null && !"".equals(content) && content.length() < 512) {
            searchTkl(content);
        }
    };

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 点击空白处隐藏键盘
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // clearFocusOutside returns true only for a focused EditText touched outside its
            // bounds, so v is non-null when hideKeyboard runs.
            if (clearFocusOutside(v, ev)) {
                hideKeyboard(v.getWindowToken());
                v.clearFocus();
            }
        }
        // If the normal dispatch throws, the event is reported as consumed instead of the
        // exception propagating.
        try {
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * Returns null for as long as createPresenter does, calling it again on each access until a
     * presenter exists.
     */
    public P getPresenter() {
        if (presenter == null) {
            presenter = createPresenter();
        }
        return presenter;
    }

    /**
     * Subclasses that use a presenter override this; the default leaves getPresenter returning
     * null.
     */
    public P createPresenter() {
        return null;
    }

    public void showLoading() {
        showLoadingDialog("正在加载..");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Logger.debug("BaseActivity", getClass().getSimpleName() + " onCreate");
        // A window feature must be requested before any content is set, or Android throws, so this
        // comes before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Limited to API 23 and later, the level at which Android supports light status-bar mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(Color.WHITE);
            StatusBarUtils.setLightStatusBarIcons(this,true);
        }
        super.onCreate(savedInstanceState);

        getIntent().getFlags();

        // Pushed before the subclass hooks run; onDestroy removes it again.
        activityStack.push(this);
        // Fields are set up before ads and views, so initViews and initListeners can rely on them.
        initFields();
        AdFacade.init(this);
        initViews();
        initListeners();

        // Runs last so a deep link is handled once views and listeners exist; onNewIntent repeats
        // this for a reused instance.
        handleSchemeIntent(getIntent());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (activityStack.contains(this)) {
            activityStack.remove(this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            Intent home = new Intent();
            home.setAction(Intent.ACTION_MAIN);
            home.addCategory(Intent.CATEGORY_HOME);
            startActivity(home);
            return false;
        }
        // The back key is consumed only when handleBackPress returns true; otherwise default
        // handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (handleBackPress()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleSchemeIntent(intent);
    }

    @Override
    protected void onPause() {
        // Cancels a clipboard check still queued from onResume, so it cannot run after the
        // activity pauses.
        getWindow().getDecorView().removeCallbacks(clipboardCheckTask);
        super.onPause();
        // Clearing the timestamp means a back press after returning from the background counts as
        // a first press again.
        lastBackPressTime = 0;
        Log.d("BaseActivity", "onPause");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume may post a clipboard search, subject to the conditions in checkClipboard.
        checkClipboard();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Subclass state is written to outState before the framework saves its own.
        saveState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d("BaseActivity", "onStop");
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Reached only for touches no view consumed; it returns whether the keyboard was actually
        // hidden instead of passing the event on.
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            return inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

    /**
     * Forwards the intent to any IntentHandler, such as a fragment, and reports its answer; any
     * other object gives false.
     */
    protected boolean dispatchToHandler(Object object, Intent intent) {
        if (!(object instanceof IntentHandler)) {
            return false;
        }
        IntentHandler handler = (IntentHandler) object;
        return handler.handleIntent(intent);
    }

    //  获取剪贴板中的文字
    public String getClipboardText() {
        return ClipboardUtils.getClipboardText(this);
    }

    //  get texts out of a textview
    public String getTextContent(TextView tv) {
        // Leading and trailing whitespace is trimmed; tv must not be null.
        return tv.getText().toString().trim();
    }

    //  show the loading dialog
    public void showLoadingDialog(final String message) {
        // Posted to the UI thread so it can be called from any thread; a finishing or destroyed
        // activity shows nothing, as a dialog needs a live window.
        TaskExecutor.runOnUiThread(() -> {
            if (isDestroyed() || isFinishing()) return;
            if (loadingDialog == null)
                loadingDialog = new LoadingDialog(BaseActivity.this);
            loadingDialog.show();
        });
    }

    //  show a message via toast
    public void showToast(String message) {
        // Wrapped in a task so the toast is shown on the UI thread whatever thread the caller is
        // on.
        TaskExecutor.runOnUiThread(new ShowMessageTask(this, message));
    }

    public Activity getActivity() {
        return this;
    }

    /**
     * Finishes every activity in activityStack, top of the stack first.
     */
    public static void finishAll() {
        activityClear();
    }

    public void dismissLoadingDialog() {
        // Does nothing once the activity is destroyed; a dialog that is not showing is also left
        // alone and kept for reuse.
        if (isDestroyed()) return;
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    public void openActivity(Class<?> cls) {
        openActivityWithBundle(cls, null);
    }

    public void openActivityWithBundle(Class<?> cls, Bundle bd) {
        Intent intent = new Intent(this, cls);
        if (bd != null) {
            intent.putExtras(bd);
        }
        startActivity(intent);
    }

    /**
     * Double-press exit applies to MainActivity and LoginActivity only. The first press records
     * the time, shows a toast and schedules ExitResetTask after 2000 ms, and a second press before
     * that reset finishes the activity. Presses at 0 ms and 1500 ms finish it, while presses at 0
     * ms and 2500 ms just show the toast again.
     */
    private boolean handleBackPress() {
        if (!(this instanceof MainActivity) && !(this instanceof LoginActivity)) {
            return false;
        }
        // Used only as a non-zero marker; the two-second window comes from the delayed reset, not
        // from comparing times.
        long current = System.currentTimeMillis();
        if (lastBackPressTime == 0) {
            lastBackPressTime = current;
            Toast.makeText(this, "再按一次退出" + getString(R.string.app_name), Toast.LENGTH_SHORT).show();
            mainHandler.postDelayed(new ExitResetTask(this), 2000);
            return true;
        }

        finish();
        return true;
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard(IBinder token) {
        // A null token does nothing.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Returns true, after clearing focus, only when v is an EditText and the touch lies outside
     * its rectangle in window coordinates. Bounds are strict, so with left 100 and width 200, a
     * touch at x 100 or x 300 counts as outside.
     */
    private boolean clearFocusOutside(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left
                    + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                //点击的是输入框区域，保留点击EditText的事件

            } else {
                v.clearFocus();
                return true;
            }
        }
        return false;
    }

    private void handleSchemeIntent(Intent intent) {
        String action = intent.getAction();
        String scheme = intent.getScheme();
        // Only ACTION_VIEW intents with the "client" scheme, or its "blackcowgo" form (UrlRouter),
        // reach handleIntent; everything else is ignored.
        if (Intent.ACTION_VIEW.equals(action) && ("client".equals(scheme) || "blackcowgo".equals(scheme))) {
            // The link's data string is reported before the screen handles the intent.
            DeepLinkManager.getInstance().reportSchemeAttr(intent.getDataString());
            handleIntent(intent);
        }
    }

    /**
     * 判断一段文本中是否包含来自URI的文本，这种文本不应该做搜索识别
     */
    private boolean containsFromUri(String text) {
        // Case-sensitive substring test; null gives false.
        return text != null && text.contains("FromUri");
    }

    private void searchTkl(String tkl) {
        // The call is asynchronous; the reply goes to TklSearchCallback, which keeps the same text
        // as its keyword.
        MainApi service = ApiClient.getInstance().createService(MainApi.class);
        TklSearchReqBean request = new TklSearchReqBean();
        request.setTkl(tkl);
        service.searchTkl(request).enqueue(new TklSearchCallback(this, tkl));
    }

    /**
     * Screens override this to return true and suppress the clipboard search.
     */
    protected boolean shouldSkipClipboardCheck() {
        return false;
    }

    private void checkClipboard() {
        if (shouldSkipClipboardCheck()) return;
        // There is no search without a stored token, nor while the login count is 1 or lower.
        if (StringUtils.isEmpty(UserManager.getInstance().getToken())) return;
        if (BcBuyApplication.getLoginTimes() <= 1) {
            return;
        }
        // Posted to the decor view rather than run directly, so it executes after work already
        // queued on the UI thread; onPause removes it.
        getWindow().getDecorView().post(clipboardCheckTask);
    }
}
