package com.braneza.jldvest.android.module;

/**
 * 借款人密码
 */

public class OauthBorrowPwd extends BaseData {
}
