package com.velrolin.xinyi;

import bank718.com.mermaid.biz.tab.TabActivity;

/**
 * 主页面，以标签形式展示
 */
public class MainActivity extends TabActivity{
}
