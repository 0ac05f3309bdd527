/*
 * Reports online time on a background handler thread in growing steps. init must run first: it
 * starts the thread and registers OnlineTimeLifecycleCallbacks. startTiming schedules step 0, and
 * each handled step reports its own length and schedules the next. reportElapsed reports the time
 * since the pending step was scheduled, if over 20 s, then cancels every message. pendingMessage
 * is read and replaced only under the instance lock.
 */
package com.welsatra.card.vip.manager;

import android.app.Application;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.ralradex.analytics.event.EventReportor;

/**
 * 按递增的间隔定时上报应用在线时长
 */
public class OnlineTimeTracker {
    /**
     * Step lengths in seconds, indexed by Message.what.
     */
    private final int[] delays = {
            10, 20, 30,
            60, 180, 300
    };
    public static int reportedCount;
    private Handler timerHandler;
    private Message pendingMessage;

    final synchronized void reportElapsed() {
        if (pendingMessage != null) {
            Object obj = pendingMessage.obj;
            if (obj instanceof Long) {
                long beginTime = (long) obj;
                long now = System.currentTimeMillis();
                long elapse = now - beginTime;
                if (elapse > 20 * 1000 && pendingMessage.getWhen() < now) {
                    EventReportor.AppLaunchEvents.reportOnlineDuration(elapse);
                }
            }
        }
        timerHandler.removeCallbacksAndMessages(null);
        pendingMessage = null;
    }

    public static OnlineTimeTracker getInstance() {
        return OnlineTimeTrackerHolder.instance;
    }

    /**
     * Calling this while a step is pending replaces pendingMessage, so the older message is
     * ignored when it arrives.
     */
    final void startTiming() {
        scheduleNext(0);
    }

    public void init(Application appContext) {
        HandlerThread timer = new HandlerThread("onlineTime");
        timer.start();
        timerHandler = new Handler(timer.getLooper(), msg -> {
            synchronized (this) {
                // Only the currently pending message counts; one already cancelled or replaced is
                // dropped, so no step is reported twice.
                if (msg != pendingMessage) {
                    return true;
                }
                int next = msg.what;
                // For example, what 2 reports 30 * 1000 = 30000 ms.
                long duration = delays[next] * 1000;
                EventReportor.AppLaunchEvents.reportOnlineDuration(duration);
                // The index stays at the last step, so after the 180 s step every further report
                // is 300000 ms, sent every 300 s.
                if (next < delays.length - 1) {
                    ++next;
                }
                scheduleNext(next);
                return true;
            }
        });
        appContext.registerActivityLifecycleCallbacks(new OnlineTimeLifecycleCallbacks(this));
    }

    private synchronized void scheduleNext(int what) {
        pendingMessage = Message.obtain();
        pendingMessage.what = what;
        // Wall-clock schedule time, which reportElapsed reads.
        pendingMessage.obj = System.currentTimeMillis();
        timerHandler.sendMessageDelayed(pendingMessage, delays[what] * 1000);
    }

    static class OnlineTimeTrackerHolder {
        static final OnlineTimeTracker instance = new OnlineTimeTracker();
    }

}
