package com.braneza.jldvest.android.module;

/**
 * 债权认购返回数据
 */

public class BondSubscriptionData extends BaseData {
}
