/*
 * Tracks the current user's online time for today in milliseconds and stores it in preferences, so
 * the total survives restarts. start loads or resets the day's total by comparing today's midnight
 * with the stored zeroTime. It then launches a HandlerThread whose OnlineTimeCallback adds 5000 ms
 * every 5 seconds. pause removes the pending tick, and release removes every message. The
 * singleton's fields are written by start on the caller's thread and by the tick on the timer
 * thread.
 */
package com.welsatra.card.vip.manager;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.welsatra.card.vip.BcBuyApplication;
import com.welsatra.card.vip.prefs.PreferenceUtils;

import java.util.Calendar;
import java.util.Date;

public class OnlineTimeManager {
    private static OnlineTimeManager instance;
    private long currentTime;
    private long todayStart;
    /**
     * Midnight in ms as last saved under zeroTime; when it differs from todayStart, a new day has
     * begun.
     */
    private long storedZeroTime;
    private boolean paused;
    /**
     * Counts starts since the last pause. pause sets it to 0 so that the next start reposts the
     * tick on the existing handler.
     */
    private int startCount;
    /**
     * Set once the HandlerThread exists and never cleared, so start creates the thread at most
     * once per instance.
     */
    private boolean timerStarted;
    Handler timerHandler;
    private final long tickInterval = 5000;
    /**
     * Today's online time in ms, written by start and by OnlineTimeCallback on the timer thread.
     */
    long onlineMillis;
    String userId;

    public void scheduleTick() {
        Handler handler = this.timerHandler;
        if (handler != null) {
            handler.sendEmptyMessageDelayed(0, tickInterval);
        }
    }

    private OnlineTimeManager() {
        this.timerStarted = false;
        this.paused = false;
        this.startCount = 0;
    }

    /**
     * Copies the holder's eagerly built instance; the holder class is loaded on the first call.
     */
    public static OnlineTimeManager getInstance() {
        if (instance == null) {
            instance = InstanceHolder.instance;
        }
        return instance;
    }

    public boolean isPaused() {
        return this.paused;
    }

    /**
     * Parses the stored string, so a missing entry yields 0 and a non-numeric value throws
     * NumberFormatException.
     */
    public long getSavedOnlineTime() {
        return Long.parseLong(PreferenceUtils.getString(BcBuyApplication.getAppContext(), "onlineTime" + this.userId, "0"));
    }

    /**
     * Drops all pending ticks but leaves the thread, timerStarted and startCount as they are,
     * unlike pause, which resets startCount.
     */
    public void release() {
        Handler handler = this.timerHandler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            setPaused(true);
        }
    }

    /**
     * timeMs is an epoch millisecond string; null falls back to the device clock.
     */
    public void start(String timeMs) {
        this.storedZeroTime = Long.parseLong(PreferenceUtils.getString(BcBuyApplication.getAppContext(), "zeroTime", "0"));
        if (timeMs != null) {
            this.currentTime = Long.parseLong(timeMs);
        } else {
            this.currentTime = System.currentTimeMillis();
        }
        this.userId = UserManager.getInstance().getUid();
        this.todayStart = getDayStart(Long.valueOf(this.currentTime));
        // Without a uid nothing is tracked, but currentTime, userId and todayStart are already
        // updated.
        if ("".equals(this.userId)) {
            return;
        }
        if (!this.timerStarted) {
            // A new day has started: reset the stored online time
            if (this.todayStart / 1000 != this.storedZeroTime / 1000) {
                // Both values are compared in whole seconds. On a first run, zeroTime defaults to
                // "0", which differs from any real midnight, so the total starts at 0.
                Log.e("TAG_SDK", this.todayStart + "," + this.storedZeroTime);
                PreferenceUtils.putString(BcBuyApplication.getAppContext(), "onlineTime" + this.userId, "0");
                this.onlineMillis = 0L;
                PreferenceUtils.putString(BcBuyApplication.getAppContext(), "zeroTime", this.todayStart + "");
                Log.e("TAG_SDK", this.onlineMillis + "------======");
            } else {
                // Same day: resume from this user's saved total.
                this.onlineMillis = Long.parseLong(PreferenceUtils.getString(BcBuyApplication.getAppContext(), "onlineTime" + this.userId, "0"));
                Log.e("TAG_SDK", this.onlineMillis + "------------");
            }
            // Recording the user here keeps the user-switch check below from reloading the total
            // that was just set.
            PreferenceUtils.putString(BcBuyApplication.getAppContext(), "lastLoginUserId", this.userId);
            // The tick runs on its own looper thread, not on the caller's thread.
            HandlerThread ht = new HandlerThread("timer");
            ht.start();
            this.timerHandler = new Handler(ht.getLooper(), new OnlineTimeCallback(this));
            this.timerHandler.sendEmptyMessageDelayed(0, 5000L);
            this.timerStarted = true;
            this.startCount++;
        }
        // On a later start by a different user, that user's own saved total is loaded. The running
        // timer then keeps accumulating under the new userId.
        if (!this.userId.equals(PreferenceUtils.getString(BcBuyApplication.getAppContext(), "lastLoginUserId", "0"))) {
            this.onlineMillis = Long.parseLong(PreferenceUtils.getString(BcBuyApplication.getAppContext(), "onlineTime" + this.userId, "0"));
            PreferenceUtils.putString(BcBuyApplication.getAppContext(), "lastLoginUserId", this.userId);
        }
        // Only true after pause, when the timer already exists; the first start has already raised
        // startCount to 1 by this point.
        if (this.startCount == 0) {
            this.timerHandler.sendEmptyMessageDelayed(0, 5000L);
            this.startCount++;
        }
    }

    /**
     * Fields 11, 12 and 13 are Calendar.HOUR_OF_DAY, MINUTE and SECOND in the default time zone.
     * Milliseconds are not cleared, so 10:30:15.250 becomes midnight plus 250 ms; start divides by
     * 1000, so that remainder does not matter.
     */
    private long getDayStart(Long timestamp) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(timestamp.longValue()));
        cal.set(11, 0);
        cal.set(12, 0);
        cal.set(13, 0);
        Date date = cal.getTime();
        return date.getTime();
    }

    /**
     * Stops the pending tick but keeps the thread. It sets paused to false, while release sets it
     * to true, so isPaused reports only a release.
     */
    public void pause() {
        Handler handler = this.timerHandler;
        if (handler != null) {
            handler.removeMessages(0);
            setPaused(false);
            this.startCount = 0;
        }
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    static class InstanceHolder {
        static OnlineTimeManager instance = new OnlineTimeManager();
    }
}
