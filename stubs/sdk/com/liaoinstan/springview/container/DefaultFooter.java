/*
 * A small stand-in for the SpringView pull-to-refresh library (com.liaoinstan.springview), written
 * from the app's callers: the footer shown below the pulled child.
 */
package com.liaoinstan.springview.container;

import android.content.Context;

/**
 * Footer of SpringView: 上拉加载 while pulling, 释放加载 past the threshold, 正在加载 while loading.
 */
public class DefaultFooter extends TextContainer {

    public DefaultFooter(Context context) {
        super(context, "上拉加载", "释放加载", "正在加载");
    }
}
