package com.welsatra.card.vip;

import android.content.Context;
import android.os.Environment;

import d.d.a.d.b.b.j;
import d.d.a.d.b.b.k;
import d.d.a.e.a_2;
import d.d.a.l;

public class MyGlideModule implements a_2 {
    //内存
    @Override
    public void a(Context context, l builder) {
        // Each size below is 1024 * 1024 * 20 = 20,971,520 bytes.
        builder.a(new k(1024 * 1024 * 20));
        String state = Environment.getExternalStorageState();
        // The storage state only picks which builder gets the same "huikexiongImg" name and 20 MB
        // size.
        if (state.equals(Environment.MEDIA_MOUNTED)) {//判断sd卡是否存在
            //设置sd卡的应用缓存目录
            builder.a(new d.d.a.d.b.b.h_2(context, "huikexiongImg", (1024 * 1024) * 20));
        } else {
            //设置内置sd卡中的缓存目录
            builder.a(new j(context, "huikexiongImg", (1024 * 1024) * 20));
        }

    }

    //自己扩充的组件
    @Override
    public void a(Context context, d.d.a.k imageLoader) {

    }
}
