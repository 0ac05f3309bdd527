package com.welsatra.card.vip.manager;

import android.app.Dialog;
import android.content.DialogInterface;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Shows queued dialogs one after another, at most one per key: a dialog whose key is already
 * waiting or showing is not queued again. The next dialog is shown when the current one is
 * dismissed.
 */
public class UniqueDialogManager {
    private final Map<String, Dialog> pending = new LinkedHashMap<>();
    private Dialog showing;
    private String showingKey;

    /**
     * @param showNow true starts showing at once (as tryShowNext); false only queues, so several
     *                dialogs can be queued before tryShowNext. (guess: the flag's meaning is not
     *                fixed by the callers, which all pass false)
     */
    public void enqueueByKey(Dialog dialog, boolean showNow, String key) {
        if (pending.containsKey(key) || (showing != null && equal(key, showingKey))) {
            return;
        }
        pending.put(key, dialog);
        if (showNow) {
            tryShowNext();
        }
    }

    /**
     * Shows the next queued dialog unless one is showing.
     */
    public void tryShowNext() {
        if (showing != null) {
            return;
        }
        Iterator<Map.Entry<String, Dialog>> iterator = pending.entrySet().iterator();
        if (!iterator.hasNext()) {
            return;
        }
        Map.Entry<String, Dialog> next = iterator.next();
        iterator.remove();
        showing = next.getValue();
        showingKey = next.getKey();
        showing.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (dialog == showing) {
                    showing = null;
                    showingKey = null;
                }
                tryShowNext();
            }
        });
        showing.show();
    }

    private static boolean equal(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
