/*
 * Pairs a bank code and name with an int bankIcon, all set together through the only constructor.
 * All three fields are public, so they can change later through the setters or by direct field
 * access.
 */
package com.braneza.jldvest.android.module;

public class BankItemData extends BaseData {

    public String bankCode;
    public String bankName;
    public int bankIcon;

    /**
     * No no-argument constructor exists, so each instance must be built with all three values;
     * null strings are stored as given.
     */
    public BankItemData(String bankCode,String bankName, int bankIcon){
        this.bankCode = bankCode;
        this.bankName = bankName;
        this.bankIcon = bankIcon;
    }

    public String getBankCode() {
        return bankCode;
    }

    public int getBankIcon() {
        return bankIcon;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankIcon(int bankIcon) {
        this.bankIcon = bankIcon;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }
}
