/*
 * Decides which popup shows at any one time, based on priority. init registers keys with
 * priorities. Enqueueing a task by key wraps it in a PopupEntry at that key's priority, attaches a
 * DismissBridge and inserts it into tasksByPriority. showNext pushes the top entry onto taskStack
 * and shows it. It does so only while nothing is showing and no still-pending registered key has a
 * higher priority. On dismissal, dismissCurrent releases one pending key of that priority and pops
 * the entry, then showNext moves on.
 */
package com.welsatra.card.vip.manager;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;

import com.ralradex.base.common.util.StringUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.TreeMap;

public class PopupQueue {
    private static PopupQueue instance;
    /**
     * Set by showTask; insertTask shows a task immediately only when both started and active are
     * true.
     */
    private boolean active = false;
    private boolean started = false;
    private boolean enabled = false;
    /**
     * Every registered key's priority, kept even after the key leaves pendingPriorities, so
     * enqueueByKey can still look it up.
     */
    private Map<String, Integer> allPriorities;
    private Stack<PopupEntry> taskStack;
    /**
     * Keys still expected. The highest value here blocks every lower-priority popup until
     * removeKey drops that key or a popup of that priority is dismissed.
     */
    private Map<String, Integer> pendingPriorities;
    /**
     * Every key ever enqueued, duplicates included; isRegistered checks this list.
     */
    private List<String> shownKeys;
    /**
     * Reverse ordering puts the highest priority first, so firstEntry is the top priority; within
     * one priority, the newest entry sits at the head.
     */
    private TreeMap<Integer, LinkedList<PopupEntry>> tasksByPriority = new TreeMap<>(Collections.reverseOrder());

    public boolean isShowing() {
        return peekTask() != null;
    }

    private PopupEntry peekTask() {
        Stack<PopupEntry> stack = this.taskStack;
        if (stack == null) {
            return null;
        }
        if (stack.isEmpty()) {
            return null;
        }
        return this.taskStack.peek();
    }

    private boolean popTask() {
        Stack<PopupEntry> stack = this.taskStack;
        return stack != null && !stack.isEmpty() && this.taskStack.pop() != null;
    }

    public boolean tryShowNext() {
        return showNext();
    }

    /**
     * Iterates over a copy so that emptied priorities can be removed from the live map during the
     * loop.
     */
    public boolean showNext() {
        if (isShowing() || tasksByPriority.size() == 0) {
            return false;
        }
        PopupEntry popupEntry = null;
        TreeMap<Integer, LinkedList<PopupEntry>> treeMap = new TreeMap<>(this.tasksByPriority);
        Map.Entry<Integer, LinkedList<PopupEntry>> entry = treeMap.firstEntry();
        PopupEntry peekTask = peekTask();
        if (isShowing() && peekTask != null && peekTask.getPriority() > entry.getKey()) {
            return false;
        }
        // Example: with check_in (18) still pending and only a cash_dialog (5) queued, 5 is below
        // 18, so nothing shows.
        if (!canShowPriority(entry.getKey())) {
            return false;
        }
        // Empty lists are dropped; the first non-empty list gives up its head, which is the most
        // recently inserted entry.
        for (Map.Entry<Integer, LinkedList<PopupEntry>> e : treeMap.entrySet()) {
            LinkedList<PopupEntry> linkedList = e.getValue();
            if (linkedList == null || linkedList.size() == 0) {
                this.tasksByPriority.remove(e.getKey());
            } else {
                while (true) {
                    if (popupEntry != null || linkedList.size() <= 0) {
                        break;
                    }
                    popupEntry = linkedList.pop();
                    if (linkedList.size() == 0) {
                        this.tasksByPriority.remove(e.getKey());
                    }
                }
                if (popupEntry != null) {
                    break;
                }
            }
        }
        if (popupEntry == null) {
            // Reached only when every list was empty. Those priorities are now gone, so the
            // recursive call hits the size check and returns false.
            return showNext();
        }
        showTask(popupEntry);
        return true;
    }

    public void clearTasks() {
        this.tasksByPriority.clear();
    }

    public static PopupQueue getInstance() {
        return instance;
    }

    /**
     * Replaces any earlier instance, so entries queued on the old one are lost and every key
     * becomes pending again.
     */
    public static void init() {
        instance = new PopupQueue();
        instance.setEnabled(true);
        instance.register("login_welcome", 47);
        instance.register("update", 40);
        instance.register("zero_shop", 37);
        instance.register("fifty_reward", 35);
        instance.register("new_user_benefit", 33);
        instance.register("check_in", 18);
        instance.register("float_coin", 17);
        instance.register("new_user_gift", 7);
        instance.register("cash_dialog", 5);
        StringUtils.isEmpty(UserManager.getInstance().getToken());
    }

    public static void enqueueTaskByKey(PopupTask task, String key) {
        PopupQueue popupQueue = instance;
        // Before init the task is silently dropped.
        if (popupQueue == null) {
            return;
        }
        popupQueue.enqueueByKey(task, true, key);
    }

    public static void enqueueFragment(FragmentActivity activity, Intent intent, String key) {
        enqueueTaskByKey(new FragmentPopupTask(activity, intent), key);
    }

    public static void removeFromQueue(String key) {
        instance.removeKey(key);
    }

    /**
     * Clears the old queue before init swaps in a fresh instance.
     */
    public static void resetAll() {
        PopupQueue popupQueue = instance;
        if (popupQueue != null) {
            popupQueue.clearTasks();
        }
        init();
    }

    public boolean isRegistered(String key) {
        List<String> list = this.shownKeys;
        return list != null && list.contains(key);
    }

    /**
     * Pairs a task with its priority. Equality is by reference, so taskStack.contains only matches
     * the same entry object.
     */
    public class PopupEntry implements PopupTask {
        private int priority;
        private PopupTask task;

        public PopupEntry(@NonNull PopupTask task, int priority) {
            this.task = task;
            this.priority = priority;
        }

        @Override
        public void dismissPopup() {
            this.task.dismissPopup();
        }

        public int getPriority() {
            return this.priority;
        }

        @Override
        public void showPopup() {
            this.task.showPopup();
        }

        @Override
        public void setPopupDismissListener(DismissListener listener) {
            this.task.setPopupDismissListener(listener);
        }
    }

    public interface DismissListener {
        void onDismiss();
    }

    public interface PopupTask {
        void showPopup();

        void setPopupDismissListener(DismissListener listener);

        void dismissPopup();
    }

    /**
     * Dropping a pending key can unblock lower priorities, so showNext is retried when the queue
     * is enabled.
     */
    public void removeKey(String key) {
        Map<String, Integer> map = this.pendingPriorities;
        if (map == null) {
            return;
        }
        map.remove(key);
        dismissIfEnabled(key);
    }

    /**
     * Ignores the key. When enabled it calls showNext and returns true, whether or not anything
     * was shown.
     */
    private boolean dismissIfEnabled(String key) {
        if (this.enabled) {
            showNext();
            return true;
        }
        return false;
    }

    /**
     * Releases one pending key at this priority only when no higher pending key blocks it;
     * dismissCurrent ignores the result.
     */
    private boolean canRemoveAt(int priority) {
        if (this.tasksByPriority == null) {
            return false;
        }
        if (!canShowPriority(priority)) {
            return false;
        }
        removePendingByPriority(priority);
        return true;
    }

    /**
     * With no pending keys, maxPriority stays at Integer.MIN_VALUE, so every priority passes; a
     * priority equal to the highest pending one also passes.
     */
    private boolean canShowPriority(int priority) {
        Map<String, Integer> map = this.pendingPriorities;
        if (map == null) {
            return true;
        }
        int maxPriority = Integer.MIN_VALUE;
        for (Integer integer : map.values()) {
            if (integer != null && integer > maxPriority) {
                maxPriority = integer;
            }
        }
        return priority >= maxPriority;
    }

    /**
     * Registering an existing key again overwrites its priority and makes it pending again.
     */
    public void register(String key, int priority) {
        if (key == null) {
            return;
        }
        if (this.pendingPriorities == null) {
            this.pendingPriorities = new HashMap<>();
        }
        if (this.allPriorities == null) {
            this.allPriorities = new HashMap<>();
        }
        this.pendingPriorities.put(key, priority);
        this.allPriorities.put(key, priority);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Does nothing before any key has been registered. An unregistered key gets priority -1, below
     * every key init registers, so it waits until no registered key is pending.
     */
    public void enqueueByKey(PopupTask task, boolean checkDup, String key) {
        synchronized (this) {
            if (this.pendingPriorities == null) {
                return;
            }
            if (this.shownKeys == null) {
                this.shownKeys = new LinkedList<>();
            }
            Integer priObj = this.allPriorities.get(key);
            enqueueAtPriority(task, checkDup, priObj == null ? -1 : priObj);
            this.shownKeys.add(key);
            dismissIfEnabled(key);
        }
    }

    private boolean removePendingByPriority(int priority) {
        Map<String, Integer> map = this.pendingPriorities;
        if (map == null) {
            return false;
        }
        Map<String, Integer> copy = new HashMap<>(map);
        for (Map.Entry<String, Integer> entry : copy.entrySet()) {
            if (priority == entry.getValue()) {
                this.pendingPriorities.remove(entry.getKey());
                return true;
            }
        }
        return false;
    }

    /**
     * The boolean is passed on as needDismissListener, and the duplicate check is always
     * requested.
     */
    public void enqueueAtPriority(PopupTask task, boolean checkDup, int priority) {
        enqueueTask(task, checkDup, priority, true);
    }

    /**
     * The DismissBridge is attached before insertion because insertTask may show the task
     * immediately.
     */
    public void enqueueTask(PopupTask task, boolean needDismissListener, int priority, boolean checkDup) {
        if (needDismissListener) {
            task.setPopupDismissListener(new DismissBridge(this));
        }
        insertTask(task, priority, checkDup);
    }

    /**
     * A duplicate means the same task object at the same priority; the same task at another
     * priority is added again.
     */
    private void insertTask(PopupTask task, int priority, boolean checkDup) {
        synchronized (this) {
            if (task == null) {
                return;
            }
            LinkedList<PopupEntry> list = this.tasksByPriority.get(priority);
            if (list == null) {
                list = new LinkedList<>();
                this.tasksByPriority.put(priority, list);
            } else if (checkDup) {
                for (PopupEntry entry : list) {
                    if (entry.task == task) {
                        return;
                    }
                }
            }
            // Index 0 makes the newest entry the first to show within its priority.
            list.add(0, new PopupEntry(task, priority));
            if (!isShowing() && this.started && this.active) {
                tryShowNext();
            }
        }
    }

    /**
     * Order matters: release the pending key, close the popup, then pop it, so that isShowing
     * turns false before DismissBridge calls showNext.
     */
    public void dismissCurrent() {
        PopupEntry entry = peekTask();
        if (entry != null) {
            canRemoveAt(entry.getPriority());
            entry.dismissPopup();
            popTask();
        }
    }

    /**
     * Shows one specific task only if it is in the top priority list and that priority is not
     * blocked. force skips only the nothing-showing check, and with force the entry is pushed
     * above the current one.
     */
    public boolean removeAndShow(boolean force, PopupTask task) {
        if (!force && isShowing()) {
            return false;
        }
        TreeMap<Integer, LinkedList<PopupEntry>> treeMap = new TreeMap<>(this.tasksByPriority);
        Map.Entry<Integer, LinkedList<PopupEntry>> entry = treeMap.firstEntry();
        if (entry != null) {
            PopupEntry current = peekTask();
            if (isShowing() && current != null && current.getPriority() > entry.getKey()) {
                return false;
            }
            if (!canShowPriority(entry.getKey())) {
                return false;
            }
            LinkedList<PopupEntry> linkedList = entry.getValue();
            List<PopupEntry> copy = new LinkedList<>(linkedList);
            for (PopupEntry popupEntry : copy) {
                if (popupEntry != null && popupEntry.task == task) {
                    // The list is left in the map even if it is now empty; showNext drops it
                    // later.
                    linkedList.remove(popupEntry);
                    showTask(popupEntry);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The entry goes on the stack before showPopup, so a popup that dismisses right away can find
     * and pop it. If showPopup throws, dismissCurrent clears the entry so the queue does not stay
     * in the showing state.
     */
    private void showTask(PopupEntry task) {
        if (task == null) {
            return;
        }
        try {
            if (this.taskStack == null) {
                this.taskStack = new Stack<>();
            }
            if (!this.taskStack.contains(task)) {
                this.taskStack.add(task);
            }
            this.active = true;
            task.showPopup();
        } catch (Throwable t) {
            t.printStackTrace();
            dismissCurrent();
        }
    }
}
