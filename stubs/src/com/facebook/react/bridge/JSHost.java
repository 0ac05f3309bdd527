// Stand-in helper (not a React Native class): the script side of the stand-in bridge. It does what a bundle's JS would: calls a native module's @ReactMethod by module and method name, listens to the events native code emits (DeviceEventEmitter.addListener), and has native components made by their view manager.
package com.facebook.react.bridge;

import android.content.Context;
import android.view.View;

import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class JSHost {
    private final Map<String, NativeModule> modules = new LinkedHashMap<>();
    private final Map<String, ViewManager<?>> viewManagers = new LinkedHashMap<>();
    private final Map<String, List<Callback>> listeners = new HashMap<>();
    private final ReactApplicationContext context;

    public JSHost(ReactApplicationContext context) {
        this.context = context;
    }

    public void addModule(NativeModule module) {
        modules.put(module.getName(), module);
    }

    public void addViewManager(ViewManager<?> manager) {
        viewManagers.put(manager.getName(), manager);
    }

    /** The module registered under the name scripts use, or null. */
    public NativeModule getModule(String name) {
        return modules.get(name);
    }

    /**
     * Calls module.method(args) as a script does: a java Map argument arrives as a ReadableMap,
     * Callback and Promise arguments are handed on. Only @ReactMethod methods with that many
     * parameters can be called. Returns what the method returns.
     */
    @SuppressWarnings("unchecked")
    public Object call(String moduleName, String methodName, Object... args) {
        NativeModule module = modules.get(moduleName);
        if (module == null) {
            throw new IllegalArgumentException("no native module " + moduleName);
        }
        Object[] converted = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            converted[i] = args[i] instanceof Map ? Arguments.makeNativeMap((Map<String, Object>) args[i]) : args[i];
        }
        for (Method method : module.getClass().getMethods()) {
            if (method.getName().equals(methodName) && method.isAnnotationPresent(ReactMethod.class)
                    && method.getParameterTypes().length == args.length) {
                try {
                    return method.invoke(module, converted);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalArgumentException("no @ReactMethod " + moduleName + "." + methodName + " with " + args.length + " arguments");
    }

    /** DeviceEventEmitter.addListener: the listener gets each emitted event's data. */
    public synchronized void addListener(String eventName, Callback listener) {
        List<Callback> list = listeners.get(eventName);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            listeners.put(eventName, list);
        }
        list.add(listener);
    }

    /** A native component the script renders, made by the view manager registered under name. */
    public View createView(String name, Context base) {
        ViewManager<?> manager = viewManagers.get(name);
        if (manager == null) {
            throw new IllegalArgumentException("no view manager " + name);
        }
        return manager.createView(new ThemedReactContext(context, base));
    }

    void emit(String eventName, Object data) {
        List<Callback> list;
        synchronized (this) {
            list = listeners.get(eventName);
        }
        if (list != null) {
            for (Callback listener : new ArrayList<>(list)) {
                listener.invoke(data);
            }
        }
    }
}
