// Stand-in for luwei checkhelper 1.x (not served): only the members this app calls.
package com.luwei.checkhelper;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps which list items are checked and shows it through the Checker registered for the item's
 * class. bind(..) shows an item's state on its row and lets a tap on the row ask for a change;
 * such a change first passes the interceptors, any of which can veto it by not calling proceed.
 * Changes made by code (add / remove in the subclass) apply directly.
 */
public abstract class CheckHelper {

    /** Shows an item as checked or unchecked on its row holder. */
    public interface Checker<D, V> {
        void check(D d, V v);

        void unCheck(D d, V v);
    }

    /** Told each time an item's row is bound and each time the item is checked or unchecked. */
    public interface OnCheckListener<D, V> {
        void onCheck(D d, V v, boolean checked);
    }

    /** Sees a requested change before it happens; it goes on only if chain.proceed(..) is called. */
    public interface Interceptor {
        void intercept(Chain chain);
    }

    /** The change on its way through the interceptors. */
    public static final class Chain {
        private final CheckHelper helper;
        private final Stream stream;
        private final int index;

        Chain(CheckHelper helper, Stream stream, int index) {
            this.helper = helper;
            this.stream = stream;
            this.index = index;
        }

        public Stream stream() {
            return stream;
        }

        /** Passes the change to the next interceptor, or applies it after the last one. */
        public void proceed(Stream stream) {
            helper.runChain(stream, index + 1);
        }
    }

    /** The item a change is about. */
    public static final class Stream {
        private final Object d;
        final boolean toChecked;

        Stream(Object d, boolean toChecked) {
            this.d = d;
            this.toChecked = toChecked;
        }

        public Object getD() {
            return d;
        }
    }

    private final Map<Class<?>, Checker<Object, Object>> checkers = new HashMap<>();
    private final Map<Class<?>, List<OnCheckListener<Object, Object>>> listeners = new HashMap<>();
    private final List<Interceptor> interceptors = new ArrayList<>();
    /** The holder each item was last bound to, and the reverse. */
    private final Map<Object, RecyclerView.ViewHolder> holderOf = new HashMap<>();
    private final Map<RecyclerView.ViewHolder, Object> itemOf = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <D, V> void register(Class<D> type, Checker<D, V> checker) {
        checkers.put(type, (Checker<Object, Object>) (Checker<?, ?>) checker);
    }

    @SuppressWarnings("unchecked")
    public <D, V> void addOnCheckListener(Class<D> type, OnCheckListener<D, V> listener) {
        List<OnCheckListener<Object, Object>> list = listeners.get(type);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(type, list);
        }
        list.add((OnCheckListener<Object, Object>) (OnCheckListener<?, ?>) listener);
    }

    public void addInterceptor(Interceptor interceptor) {
        interceptors.add(interceptor);
    }

    /** Shows d's state on holder and makes a tap on view ask to check (or uncheck) d. */
    public void bind(final Object d, RecyclerView.ViewHolder holder, View view) {
        Object previous = itemOf.remove(holder);
        if (previous != null) holderOf.remove(previous);
        holderOf.put(d, holder);
        itemOf.put(holder, d);
        show(d, isChecked(d));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestToggle(d);
            }
        });
    }

    /** Whether d is checked now. */
    abstract boolean isChecked(Object d);

    /** Whether a tap may uncheck a checked item. */
    abstract boolean canCancel();

    /** Makes the state change (the subclass also unchecks others as needed). */
    abstract void apply(Object d, boolean toChecked);

    private void requestToggle(Object d) {
        boolean checked = isChecked(d);
        if (checked && !canCancel()) return;
        runChain(new Stream(d, !checked), 0);
    }

    void runChain(Stream stream, int index) {
        if (index < interceptors.size()) {
            interceptors.get(index).intercept(new Chain(this, stream, index));
        } else {
            apply(stream.getD(), stream.toChecked);
        }
    }

    /** Tells d's checker (if d's row is bound) and d's listeners about d's state. */
    void show(Object d, boolean checked) {
        RecyclerView.ViewHolder holder = holderOf.get(d);
        Checker<Object, Object> checker = find(checkers, d.getClass());
        if (checker != null && holder != null) {
            if (checked) {
                checker.check(d, holder);
            } else {
                checker.unCheck(d, holder);
            }
        }
        List<OnCheckListener<Object, Object>> list = find(listeners, d.getClass());
        if (list != null) {
            for (OnCheckListener<Object, Object> listener : new ArrayList<>(list)) {
                listener.onCheck(d, holder, checked);
            }
        }
    }

    private static <T> T find(Map<Class<?>, T> byClass, Class<?> type) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            T found = byClass.get(c);
            if (found != null) return found;
        }
        return null;
    }
}
