package com.braneza.jldvest.android.module;

/**
 * 银行类型; declares nothing beyond BaseData.
 */
public class BankTypeData extends BaseData {
}
