/*
 * ViewPager page transformer that shrinks and fades pages as they move away from the centre.
 * Constructed with true it zooms down to 0.85 scale. With false the scale stays 1 and only pages
 * beyond one page away fade.
 */
package com.dalnorio.delhiford.Utility;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
    private float MIN_SCALE = 1f;
    private static final float MIN_ALPHA = 0.7f;

    public ZoomOutPageTransformer(boolean isHome) {

        if (isHome) {
            MIN_SCALE = 0.85f;
        } else {
            MIN_SCALE = 1.0f;
        }


    }

    @Override
    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();
        int pageHeight = view.getHeight();

        // Insets of a page at minimum scale; for example, a 1000×2000 page at 0.85 gives a
        // horizontal margin of 75 and a vertical margin of 150, so the off-left translation 75 −
        // 150/2 is 0.
        float minVertMargin = (1 - MIN_SCALE) * pageHeight / 2;
        float minHorzMargin = (1 - MIN_SCALE) * pageWidth / 2;

        view.setScaleX(MIN_SCALE);
        view.setScaleY(MIN_SCALE);

        if (position < -1) { // [-Infinity, -1)
            view.setAlpha(MIN_ALPHA);
            view.setTranslationX(minHorzMargin - minVertMargin / 2);
        } else if (position <= 1) { // [-1, 1]
            // For example, at position 0.1 on a home pager the scale is max(0.85, 0.9) = 0.9 and
            // the alpha is 0.7 + (0.05/0.15)×0.3 = 0.8. From |position| 0.15 outward the scale
            // stays 0.85 and the alpha 0.7.
            float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
            float vertMargin = pageHeight * (1 - scaleFactor) / 2;
            float horzMargin = pageWidth * (1 - scaleFactor) / 2;

            if (position < 0) {
                view.setTranslationX(horzMargin - vertMargin / 2);
            } else {
                view.setTranslationX(-horzMargin + vertMargin / 2);
            }

            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);

            // Fade the page relative to its size; a pager that does not zoom keeps it opaque.
            view.setAlpha(MIN_SCALE < 1 ? MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA) : 1);

        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.setAlpha(MIN_ALPHA);
            view.setTranslationX(-minHorzMargin + minVertMargin / 2);
        }

    }
}
