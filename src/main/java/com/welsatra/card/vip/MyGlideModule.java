/*
 * Glide configuration: caps the memory cache at 20 MiB (1024*1024*20 = 20,971,520 bytes) and sets
 * a disk cache of the same size in a folder named huikexiongImg. That folder goes under the
 * external cache when external storage is mounted, and under the internal cache otherwise.
 * registerComponents adds nothing, so Glide's default components stay in place.
 */
package com.welsatra.card.vip;

import android.content.Context;
import android.os.Environment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.ExternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.GlideModule;

public class MyGlideModule implements GlideModule {
    //内存
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        builder.setMemoryCache(new LruResourceCache(1024 * 1024 * 20));
        // The storage state is read once, when Glide applies these options, so the cache location
        // is chosen at that moment.
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {//判断sd卡是否存在
            //设置sd卡的应用缓存目录
            builder.setDiskCache(new ExternalCacheDiskCacheFactory(context, "huikexiongImg", (1024 * 1024) * 20));
        } else {
            //设置内置sd卡中的缓存目录
            builder.setDiskCache(new InternalCacheDiskCacheFactory(context, "huikexiongImg", (1024 * 1024) * 20));
        }

    }

    //自己扩充的组件
    @Override
    public void registerComponents(Context context, Glide imageLoader) {

    }
}
