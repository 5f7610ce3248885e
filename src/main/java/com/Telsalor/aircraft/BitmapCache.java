package com.Telsalor.aircraft;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.LruCache;

/**
 * The app's one cache of decoded asset images, by asset path, holding up to an eighth of the
 * heap.
 */
public final class BitmapCache {
    private static BitmapCache instance;
    private final LruCache<String, BitmapDrawable> cache;

    private BitmapCache() {
        cache = new LruCache<String, BitmapDrawable>((int) (Runtime.getRuntime().maxMemory() / 8)) {
            @Override
            protected int sizeOf(String path, BitmapDrawable drawable) {
                return drawable.getBitmap().getByteCount();
            }
        };
    }

    public static synchronized BitmapCache getInstance(Context context) {
        if (instance == null) {
            instance = new BitmapCache();
        }
        return instance;
    }

    /** Returns the cached image, or starts the task that loads it and returns null. */
    public BitmapDrawable getBitmap(String path, BitmapLoadTask task) {
        BitmapDrawable drawable = cache.get(path);
        if (drawable == null) {
            task.execute();
        }
        return drawable;
    }

    void put(String path, BitmapDrawable drawable) {
        cache.put(path, drawable);
    }
}
