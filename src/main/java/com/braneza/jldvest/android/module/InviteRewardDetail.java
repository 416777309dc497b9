/*
 * Models one page of reward detail. The DataBean holds nowpage, totalpage and a list of
 * RewardinfoBean rows, each with invest_money, min_borrow_duration, money, reward_duration, type
 * and a status string. Gson's SerializedName annotation ties the JSON key status to the Java field
 * statusX. As a result, the accessors are getStatusX and setStatusX, while the value is read from
 * and written to the key status.
 */
package com.braneza.jldvest.android.module;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 获取邀请奖励详情
 */

public class InviteRewardDetail extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int nowpage;
        private List<RewardinfoBean> rewardinfo;
        private int totalpage;

        public int getNowpage() {
            return nowpage;
        }

        /**
         * Unlike InviteReward.DataBean.getFriendsinfo, no empty list is substituted here, so a
         * missing list reads as null.
         */
        public List<RewardinfoBean> getRewardinfo() {
            return rewardinfo;
        }

        public int getTotalpage() {
            return totalpage;
        }

        public void setNowpage(int nowpage) {
            this.nowpage = nowpage;
        }

        public void setRewardinfo(List<RewardinfoBean> rewardinfo) {
            this.rewardinfo = rewardinfo;
        }

        public void setTotalpage(int totalpage) {
            this.totalpage = totalpage;
        }

        public static class RewardinfoBean {
            private String invest_money;
            private String min_borrow_duration;
            private String money;
            private String reward_duration;
            /**
             * The Java field name can change freely as long as this annotation keeps the key
             * status. Without it, Gson would use the key statusX, and a status key in the input
             * would go unmapped, leaving the field null.
             */
            @SerializedName(value = "status")
            private String statusX;
            private String type;

            public String getInvest_money() {
                return invest_money;
            }

            public String getMin_borrow_duration() {
                return min_borrow_duration;
            }

            public String getMoney() {
                return money;
            }

            public String getReward_duration() {
                return reward_duration;
            }

            public String getStatusX() {
                return statusX;
            }

            public String getType() {
                return type;
            }

            public void setInvest_money(String invest_money) {
                this.invest_money = invest_money;
            }

            public void setMin_borrow_duration(String min_borrow_duration) {
                this.min_borrow_duration = min_borrow_duration;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public void setReward_duration(String reward_duration) {
                this.reward_duration = reward_duration;
            }

            public void setStatusX(String statusX) {
                this.statusX = statusX;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
