package com.braneza.jldvest.android.module;

/**
 * 优惠券
 */

public class CouponData extends BaseData {
}
