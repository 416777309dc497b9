package com.braneza.jldvest.android.module;

/**
 * 借款人信息
 */

public class OauthIdentityData extends BaseData {
}
