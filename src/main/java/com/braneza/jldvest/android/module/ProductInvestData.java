/*
 * Wraps one DataBean of four reward fields: an int add_rate_num, an int reward_id, and the
 * reward_money and reward_name strings.
 */
package com.braneza.jldvest.android.module;

public class ProductInvestData extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Not Serializable, unlike BankAddData.DataBean, which holds a similar reward_id and
     * reward_money pair.
     */
    public static class DataBean {
        /**
         * Both int fields read 0 until set, so a reward_id of 0 cannot be told apart from a
         * missing one. reward_money is text and needs parsing before any arithmetic.
         */
        private int add_rate_num;
        private int reward_id;
        private String reward_money;
        private String reward_name;

        public int getAdd_rate_num() {
            return add_rate_num;
        }

        public int getReward_id() {
            return reward_id;
        }

        public String getReward_money() {
            return reward_money;
        }

        public String getReward_name() {
            return reward_name;
        }

        public void setAdd_rate_num(int add_rate_num) {
            this.add_rate_num = add_rate_num;
        }

        public void setReward_id(int reward_id) {
            this.reward_id = reward_id;
        }

        public void setReward_money(String reward_money) {
            this.reward_money = reward_money;
        }

        public void setReward_name(String reward_name) {
            this.reward_name = reward_name;
        }
    }
}
