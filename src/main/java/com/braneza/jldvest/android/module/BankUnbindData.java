package com.braneza.jldvest.android.module;

/**
 * 银行卡解绑
 */

public class BankUnbindData extends BaseData {
}
