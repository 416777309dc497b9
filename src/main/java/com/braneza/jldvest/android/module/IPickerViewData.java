package com.braneza.jldvest.android.module;

/**
 * @Description: PickerView 显示用的数据接口
 */
public interface IPickerViewData {
    /**
     * CardBeanData returns cardNo here and JsonBeanData returns its name.
     */
    String getPickerViewText();
}
