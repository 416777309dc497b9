package com.braneza.jldvest.android.module;

/**
 * 提现返回信息
 */

public class BankWithdrawData extends BaseData {
}
