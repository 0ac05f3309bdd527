/*
 * Keeps one process-wide map from dialog token to Dialog that keeps the order dialogs were added
 * in. Every method locks the single instance, so adding, removing, looking up and listing never
 * overlap.
 */
package com.welsatra.card.vip.reactnative.dialog;

import android.app.Dialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The native dialogs scripts opened, by their dialogToken, until they are dismissed.
 */
public class DialogManager {
    private final Map<String, Dialog> dialogs = new LinkedHashMap<>();

    public static DialogManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * A token that is already present is overwritten, so the earlier dialog can no longer be found
     * or listed.
     */
    public synchronized void addDialog(String dialogToken, Dialog dialog) {
        dialogs.put(dialogToken, dialog);
    }

    public synchronized void removeDialog(Dialog dialog) {
        // Removes by value rather than by token, so a dismiss listener needs only the Dialog. Only
        // the first matching entry is removed.
        dialogs.values().remove(dialog);
    }

    /** The open dialog of that token, or null. */
    public synchronized Dialog findDialog(String dialogToken) {
        return dialogToken == null ? null : dialogs.get(dialogToken);
    }

    public synchronized List<Dialog> getAllDialogs() {
        // Returns a copy, because dismissing a listed dialog can run removeDialog, which would
        // otherwise change the map in the middle of the loop.
        return new ArrayList<>(dialogs.values());
    }

    /**
     * The holder is loaded, and the instance built, only on the first getInstance call.
     */
    static class InstanceHolder {
        static final DialogManager INSTANCE = new DialogManager();
    }
}
