/*
 * ViewPager subclass that adds nothing beyond construction.
 */
package com.syravel.expo_app.view_pagers;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * Pager of the five main tabs, declared in activity_main.
 */
public class MainViewPager extends ViewPager {

    /**
     * Layout inflation calls this two-argument constructor.
     */
    public MainViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
