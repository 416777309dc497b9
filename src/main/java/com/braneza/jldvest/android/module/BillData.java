package com.braneza.jldvest.android.module;

/**
 * 发票申请返回数据
 */

public class BillData extends BaseData {
}
