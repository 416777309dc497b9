/*
 * Pairs an int id with a card number string and hands that string to the picker through
 * IPickerViewData, so each picker entry shows its cardNo.
 */
package com.braneza.jldvest.android.module;

public class CardBeanData implements IPickerViewData {

    /**
     * Both fields are package-private, so other classes in this package can read and change them
     * without going through the setters.
     */
    int id;
    String cardNo;

    public CardBeanData(int id,String cardNo){
        this.id = id;
        this.cardNo = cardNo;
    }
    //实现 IPickerViewData 接口，
    // 这个用来显示在PickerView上面的字符串，
    // PickerView会通过IPickerViewData获取getPickerViewText方法显示出来。
    @Override
    public String getPickerViewText() {
        return cardNo;
    }

    public String getCardNo() {
        return cardNo;
    }

    public int getId() {
        return id;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setId(int id) {
        this.id = id;
    }
}
