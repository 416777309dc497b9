/*
 * Wraps one DataBean that holds a bankname, an int reward_id and a reward_money string. The outer
 * class adds a toString that prints the data field.
 */
package com.braneza.jldvest.android.module;

import java.io.Serializable;

public class BankAddData extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * DataBean does not override toString, so the output shows Object's default
     * class-name-and-hash form for the nested bean, or data=null when nothing was set.
     */
    @Override
    public String toString() {
        return "BankAddData{" +
                "data=" + data +
                '}';
    }

    public static class DataBean implements Serializable {
        private String bankname;
        private int reward_id;
        private String reward_money;

        public String getBankname() {
            return bankname;
        }

        public int getReward_id() {
            return reward_id;
        }

        public String getReward_money() {
            return reward_money;
        }

        public void setBankname(String bankname) {
            this.bankname = bankname;
        }

        public void setReward_id(int reward_id) {
            this.reward_id = reward_id;
        }

        public void setReward_money(String reward_money) {
            this.reward_money = reward_money;
        }
    }
}
