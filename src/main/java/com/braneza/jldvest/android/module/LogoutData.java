package com.braneza.jldvest.android.module;

/**
 * 登出
 */

public class LogoutData extends BaseData {
}
