package com.braneza.jldvest.android.module;

/**
 * Banners of the product tab: the same shape as the home banners (data.list of jump_url, title,
 * pic), a type of its own so that each screen caches and tells apart its answer.
 */
public class CommonBannerData extends BannerData {
}
