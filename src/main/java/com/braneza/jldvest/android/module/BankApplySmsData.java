/*
 * Declares no members of its own beyond what BaseData provides.
 */
package com.braneza.jldvest.android.module;

public class BankApplySmsData extends BaseData {
}
