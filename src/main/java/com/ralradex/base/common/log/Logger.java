/*
 * Every method ends in one of the gated writers, which check the static enabled flag and then call
 * android.util.Log at the matching level. The flag is shared across the process, so one setEnabled
 * call switches logging for all callers. The short names d, e and logError only forward to debug
 * and error; log and info both write at info level.
 */
package com.ralradex.base.common.log;

import android.util.Log;

/**
 * Wrapper around android.util.Log. Nothing is written unless logging was switched on with
 * setEnabled(true); it is off by default. The one-argument forms log under DEFAULT_TAG.
 */
public class Logger {

    private static final String DEFAULT_TAG = "Logger";

    /**
     * Read on every call, so a change takes effect from the next message on.
     */
    private static boolean enabled = false;

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        Logger.enabled = enabled;
    }

    public static void log(String msg) {
        log(DEFAULT_TAG, msg);
    }

    public static void log(String tag, String msg) {
        if (enabled) {
            // String.valueOf turns a null message into "null", so Log always receives text.
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void log(String msg, Throwable t) {
        if (enabled) {
            Log.i(DEFAULT_TAG, String.valueOf(msg), t);
        }
    }

    public static void debug(String msg) {
        debug(DEFAULT_TAG, msg);
    }

    public static void debug(String tag, String msg) {
        if (enabled) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    /**
     * Here the message is the throwable's own toString, its class name and message, and the stack
     * trace follows it.
     */
    public static void debug(String tag, Throwable t) {
        if (enabled) {
            Log.d(tag, String.valueOf(t), t);
        }
    }

    public static void d(String msg) {
        debug(DEFAULT_TAG, msg);
    }

    public static void d(String tag, String msg) {
        debug(tag, msg);
    }

    public static void info(String msg) {
        info(DEFAULT_TAG, msg);
    }

    public static void info(String tag, String msg) {
        if (enabled) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void verbose(String msg) {
        verbose(DEFAULT_TAG, msg);
    }

    public static void verbose(String tag, String msg) {
        if (enabled) {
            Log.v(tag, String.valueOf(msg));
        }
    }

    public static void warn(String msg) {
        warn(DEFAULT_TAG, msg);
    }

    public static void warn(String tag, String msg) {
        if (enabled) {
            Log.w(tag, String.valueOf(msg));
        }
    }

    public static void error(String msg) {
        error(DEFAULT_TAG, msg);
    }

    public static void error(String tag, String msg) {
        if (enabled) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void error(String msg, Throwable t) {
        error(DEFAULT_TAG, msg, t);
    }

    public static void error(String tag, String msg, Throwable t) {
        if (enabled) {
            // The throwable's stack trace is written after the message at error level.
            Log.e(tag, String.valueOf(msg), t);
        }
    }

    public static void e(String msg) {
        error(DEFAULT_TAG, msg);
    }

    public static void e(String tag, String msg) {
        error(tag, msg);
    }

    public static void e(String tag, String msg, Throwable t) {
        error(tag, msg, t);
    }

    public static void logError(String msg) {
        error(DEFAULT_TAG, msg);
    }

    public static void logError(String tag, String msg) {
        error(tag, msg);
    }
}
