/*
 * Subclass of ViewPager whose two touch hooks both return false, so finger drags never reach
 * ViewPager's paging logic.
 */
package com.cloud.remotely.miner.usdt.tether.ViewPager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that never pages by swipe: it neither intercepts nor handles touch events, so
 * touches go to the page's own views. Pages change only through setCurrentItem (MainActivity's
 * tabs).
 */
public class NonSwipeableViewPager_Poster extends ViewPager {

    /**
     * Only the two-argument constructor used by layout inflation exists.
     */
    public NonSwipeableViewPager_Poster(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Because it does not intercept, child views keep their own taps and scrolls.
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
