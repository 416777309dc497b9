/*
 * An empty subclass of BaseData, with no fields or methods added.
 */
package com.braneza.jldvest.android.module;

public class IncomePlanData extends BaseData {
}
