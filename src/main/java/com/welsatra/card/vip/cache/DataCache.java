package com.welsatra.card.vip.cache;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * A small on-disk key/value cache of Serializable objects (one file per key in the app's cache
 * directory), e.g. the search history. Values survive restarts until removed or until the system
 * clears the cache directory.
 */
public class DataCache {
    private static volatile DataCache instance;
    private final File dir;

    private DataCache(Context context) {
        dir = new File(context.getCacheDir(), "DataCache");
    }

    public static DataCache getInstance(Context context) {
        if (instance == null) {
            synchronized (DataCache.class) {
                if (instance == null) {
                    instance = new DataCache(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    private File fileFor(String key) {
        try {
            return new File(dir, URLEncoder.encode(key, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public synchronized void put(String key, Serializable value) {
        if (value == null) {
            remove(key);
            return;
        }
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        ObjectOutputStream out = null;
        try {
            out = new ObjectOutputStream(new FileOutputStream(fileFor(key)));
            out.writeObject(value);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * The stored object, or null when nothing is stored under key or it cannot be read.
     */
    public synchronized Object getObject(String key) {
        File file = fileFor(key);
        if (!file.exists()) {
            return null;
        }
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(new FileInputStream(file));
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * The stored value if it is a String, otherwise null.
     */
    public String getString(String key) {
        Object value = getObject(key);
        return value instanceof String ? (String) value : null;
    }

    public synchronized void remove(String key) {
        File file = fileFor(key);
        if (file.exists()) {
            file.delete();
        }
    }
}
