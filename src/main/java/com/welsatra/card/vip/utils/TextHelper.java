/*
 * Small text helpers: empty checks, reading text from a view, and applying size and color spans to
 * a range.
 */
package com.welsatra.card.vip.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Text 帮助类
 */

public class TextHelper {


    public  static  boolean isEmptyString(String s)
    {
        // A whitespace-only string counts as non-empty.
        if(s==null||s.isEmpty())
        {
            return  true;
        }

        return false;
    }

    public static String getTextFromView(View v) {
        String text = "";

        // Null, or a view that is not a TextView, yields "".
        boolean valid = v != null && (v instanceof TextView || v instanceof EditText);

        if (valid) {
            return ((TextView) v).getText().toString();
        } else {
            return text;
        }
    }


    public static SpannableString createSizedSpan(String target, int start, int end, int fontSizeDp) {
        SpannableString spannableString = new SpannableString(target);

        // true makes the size dp, so it scales with display density as dpToPx does.
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(fontSizeDp, true);
        // The indices must lie within target or setSpan throws; text inserted at start takes the
        // size, and text inserted at end does not.
        spannableString.setSpan(sizeSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    /**
     * Mutates and returns the same SpannableString, so the call can be chained on the result of
     * createSizedSpan.
     */
    public static SpannableString applyColorSpan(SpannableString spannableString,  int start, int end, int colorValue) {
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(colorValue);
        // The span is inclusive at both ends, so text typed at either edge also takes the color.
        spannableString.setSpan(colorSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        return spannableString;
    }
}
