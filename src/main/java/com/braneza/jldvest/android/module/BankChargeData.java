package com.braneza.jldvest.android.module;

/**
 * 充值
 */

public class BankChargeData extends BaseData {
}
