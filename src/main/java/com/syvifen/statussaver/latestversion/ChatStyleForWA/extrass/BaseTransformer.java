package com.syvifen.statussaver.latestversion.ChatStyleForWA.extrass;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** A ViewPager page transformer that hands each page to onTransform. */
public abstract class BaseTransformer implements ViewPager.PageTransformer {

    public abstract void onTransform(View page, float position);

    @Override
    public void transformPage(View page, float position) {
        onTransform(page, position);
    }
}
