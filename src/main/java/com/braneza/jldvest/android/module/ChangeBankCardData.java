/*
 * Declares no members of its own; it only extends BaseData.
 */
package com.braneza.jldvest.android.module;

public class ChangeBankCardData extends BaseData {
}
