/*
 * A small stand-in for the SpringView pull-to-refresh library (com.liaoinstan.springview), written
 * from the app's callers: the header shown above the pulled child.
 */
package com.liaoinstan.springview.container;

import android.content.Context;

/**
 * Header of SpringView: 下拉刷新 while pulling, 释放刷新 past the threshold, 正在刷新 while refreshing.
 */
public class DefaultHeader extends TextContainer {

    public DefaultHeader(Context context) {
        super(context, "下拉刷新", "释放刷新", "正在刷新");
    }
}
