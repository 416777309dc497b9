package com.braneza.jldvest.android.config;

/**
 * Fixed texts shown when a request gives no answer of its own.
 */
public class ErrorMessages {
    public static final String REQUEST_ERROR = "请求失败，请稍后重试";
}
