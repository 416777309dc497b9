// Stand-in for the LMBanners library (com.allure.lbanners, obfuscated names as the app calls them):
// the page holder that BannerHolder and CommonBannerHolder implement.
package com.allure.lbanners.a;

import android.content.Context;
import android.view.View;

import com.allure.lbanners.LMBanners;

/**
 * Builds the view of one banner page.
 */
public interface a<T> {

    /**
     * Returns the page for the item at position (0-based in the list given to LMBanners).
     */
    View a(LMBanners banners, Context context, int position, T data);
}
