/*
 * Has no members of its own; all state comes from BaseData.
 */
package com.braneza.jldvest.android.module;

public class IndexItemData extends BaseData {
}
