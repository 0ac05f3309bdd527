package com.welsatra.card.vip.utils;

import com.welsatra.card.vip.manager.UserManager;

/**
 * State behind the rating prompt: the day's app-open count that the dialog rules read as
 * "startUpTimes" (UserManager.getOpenTimes). Going to rate starts the count again from zero.
 */
public class ScoreHelper {

    public static void reset() {
        UserManager.getInstance().clearOpenTimes();
    }
}
