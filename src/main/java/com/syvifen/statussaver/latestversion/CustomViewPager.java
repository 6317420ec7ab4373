/*
 * A ViewPager whose user swiping can be switched off: with swipeEnabled false, both touch hooks
 * return false, so the pager neither intercepts nor consumes gestures and its children still get
 * them.
 */
package com.syvifen.statussaver.latestversion;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public final class CustomViewPager extends ViewPager {
    public boolean swipeEnabled;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.swipeEnabled = true;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        try {
            if (this.swipeEnabled) {
                return super.onInterceptTouchEvent(event);
            }
            return false;
        } catch (IllegalArgumentException e) {
            // An IllegalArgumentException from the ViewPager touch handling is printed and the
            // event is reported as not handled, instead of crashing the app.
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        try {
            if (this.swipeEnabled) {
                return super.onTouchEvent(event);
            }
            return false;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
    }

    public final void setSwipeEnabled(boolean enabled) {
        this.swipeEnabled = enabled;
    }
}
