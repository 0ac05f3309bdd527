/*
 * Each constructor calls init, which loads the clear icon, sizes it and installs a text watcher.
 * updateClearIcon runs after every text change, every focus change and once at init, setting or
 * removing the icon in the right compound slot. onTouchEvent treats a finger lifted over that slot
 * as a clear request.
 */
package com.welsatra.card.vip.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * An EditText with a clear icon at its end. The icon shows while the field has focus and text;
 * tapping it empties the field.
 */
public class AutoClearEditText extends EditText {
    private Drawable clearIcon;

    public AutoClearEditText(Context context) {
        super(context);
        init();
    }

    public AutoClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AutoClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Bounds are set by hand because setCompoundDrawables draws with the bounds a drawable
        // already has; the icon is a square as tall as the text size in px.
        clearIcon = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        int size = (int) getTextSize();
        clearIcon.setBounds(0, 0, size, size);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearIcon();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        updateClearIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    private void updateClearIcon() {
        // Skips work until init has assigned the icon.
        if (clearIcon == null) {
            return;
        }
        boolean show = hasFocus() && length() > 0;
        Drawable[] drawables = getCompoundDrawables();
        // Only the right slot (index 2) changes; the left, top and bottom drawables are kept.
        setCompoundDrawables(drawables[0], drawables[1], show ? clearIcon : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] == clearIcon && clearIcon != null) {
            // The tap zone runs from the icon's left edge to the view's right edge: width 600,
            // right padding 20 and icon 42 give x from 538 to 600.
            int iconLeft = getWidth() - getPaddingRight() - clearIcon.getBounds().width();
            if (event.getX() >= iconLeft && event.getX() <= getWidth()) {
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
