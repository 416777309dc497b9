/*
 * Adds nothing to BaseData; it exists only as a distinct type.
 */
package com.braneza.jldvest.android.module;

public class ExchangeCoupon extends BaseData {
}
