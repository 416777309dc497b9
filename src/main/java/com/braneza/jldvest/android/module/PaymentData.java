package com.braneza.jldvest.android.module;

/**
 * 预支付返回数据
 */

public class PaymentData extends BaseData {
}
