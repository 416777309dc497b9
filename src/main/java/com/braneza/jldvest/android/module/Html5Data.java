/*
 * Carries only what BaseData defines; no fields are added here.
 */
package com.braneza.jldvest.android.module;

public class Html5Data extends BaseData {
}
