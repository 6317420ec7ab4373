package com.syvifen.statussaver.latestversion.ChatStyleForWA.extrass;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Pages grow and fade toward the center. At position 0.1 the scale is 0.9 and alpha about 0.67;
 * from |position| 0.15 to 1 they stay at 0.85 and 0.5; pages further off are left as they are.
 */
public class TransformerOutSlide extends BaseTransformer implements ViewPager.PageTransformer{
    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    public void onTransform(View page, float position) {
        if (position >= -1.0F && position <= 1.0F) {
            int pageHeight = page.getHeight();
            float vertMargin = (float) pageHeight * (1.0F - Math.max(MIN_SCALE, 1.0F - Math.abs(position))) / 2.0F;
            float horzMargin = (float) page.getWidth() * (1.0F - Math.max(MIN_SCALE, 1.0F - Math.abs(position))) / 2.0F;
            page.setPivotY(0.5F * (float) pageHeight);
            // The horizontal shift points toward the center, so pages on either side are pulled
            // inward as they shrink.
            if (position < 0.0F) {
                page.setTranslationX(horzMargin -  vertMargin / 2.0F);
            } else {
                page.setTranslationX(-horzMargin +  vertMargin / 2.0F);
            }

            float scaleFactor = Math.max(MIN_SCALE, 1.0F - Math.abs(position));
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
            page.setAlpha(MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1.0F - MIN_SCALE) * (1.0F - MIN_ALPHA));
        }
    }

}
