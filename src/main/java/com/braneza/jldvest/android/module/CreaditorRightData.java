package com.braneza.jldvest.android.module;

/**
 * 债权转让返回数据
 */

public class CreaditorRightData extends BaseData {
}
