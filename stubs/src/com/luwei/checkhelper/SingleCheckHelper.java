// Stand-in for luwei checkhelper 1.x (not served): only the members this app calls.
package com.luwei.checkhelper;

/** At most one item is checked; checking another unchecks it first. */
public class SingleCheckHelper extends CheckHelper {

    private Object checked;
    private boolean canCancel = true;

    /** Checks d (unchecking the item checked before). */
    public void add(Object d) {
        apply(d, true);
    }

    /** Unchecks d if it is the checked item. */
    public void remove(Object d) {
        apply(d, false);
    }

    @SuppressWarnings("unchecked")
    public <T> T getChecked() {
        return (T) checked;
    }

    /** Whether tapping the checked item unchecks it. */
    public void setCanCancel(boolean canCancel) {
        this.canCancel = canCancel;
    }

    @Override
    boolean isChecked(Object d) {
        return d != null && d.equals(checked);
    }

    @Override
    boolean canCancel() {
        return canCancel;
    }

    @Override
    void apply(Object d, boolean toChecked) {
        if (d == null) return;
        if (toChecked) {
            if (isChecked(d)) return;
            Object old = checked;
            checked = d;
            if (old != null) show(old, false);
            show(d, true);
        } else if (isChecked(d)) {
            checked = null;
            show(d, false);
        }
    }
}
