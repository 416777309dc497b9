// Stand-in for the LMBanners library (com.allure.lbanners): the page-change effects that
// IndexFragment and ProductFragment pick with setHoriZontalTransitionEffect.
package com.allure.lbanners.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Page-change effect of the banner.
 */
public enum TransitionEffect {
    Default, Alpha;

    /**
     * The transformer for this effect, or null for the ViewPager's plain slide.
     */
    public ViewPager.PageTransformer createTransformer() {
        if (this != Alpha) {
            return null;
        }
        // Pages fade out as they move away from the centre.
        return new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                page.setAlpha(Math.max(0f, 1f - Math.abs(position)));
            }
        };
    }
}
