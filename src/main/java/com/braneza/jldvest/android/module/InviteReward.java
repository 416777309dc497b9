/*
 * Models an invite-reward page. The DataBean carries friendscount and rewardscount strings,
 * nowpage and totalpage ints, and a list of FriendsinfoBean entries. Each entry holds add_time,
 * head_img, invite_reward, reg_time, total and user_name strings. getFriendsinfo replaces a null
 * list with an empty ArrayList, so readers of that list never receive null, while every other
 * getter returns its field exactly as stored.
 */
package com.braneza.jldvest.android.module;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取邀请奖励
 */

public class InviteReward extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The two counts are strings while the page numbers are ints, so the counts need parsing
         * before any numeric comparison.
         */
        private String friendscount;
        private List<FriendsinfoBean> friendsinfo;
        private int nowpage;
        private String rewardscount;
        private int totalpage;

        public String getFriendscount() {
            return friendscount;
        }

        public List<FriendsinfoBean> getFriendsinfo() {
            // A null list is swapped for a new empty ArrayList and kept in the field, so later
            // calls return that same instance. For example, a bean with no friendsinfo returns an
            // empty list on the first call; an entry added to it is still there on the second
            // call.
            if (friendsinfo == null) {
                friendsinfo = new ArrayList<>();
            }
            return friendsinfo;
        }

        public int getNowpage() {
            return nowpage;
        }

        public String getRewardscount() {
            return rewardscount;
        }

        public int getTotalpage() {
            return totalpage;
        }

        public void setFriendscount(String friendscount) {
            this.friendscount = friendscount;
        }

        /**
         * Setting null is accepted; the next getFriendsinfo call then replaces it with a fresh
         * empty list.
         */
        public void setFriendsinfo(List<FriendsinfoBean> friendsinfo) {
            this.friendsinfo = friendsinfo;
        }

        public void setNowpage(int nowpage) {
            this.nowpage = nowpage;
        }

        public void setRewardscount(String rewardscount) {
            this.rewardscount = rewardscount;
        }

        public void setTotalpage(int totalpage) {
            this.totalpage = totalpage;
        }

        public static class FriendsinfoBean {
            private String add_time;
            private String head_img;
            private String invite_reward;
            private String reg_time;

            private String total;
            private String user_name;

            public String getAdd_time() {
                return add_time;
            }

            public String getHead_img() {
                return head_img;
            }

            public String getInvite_reward() {
                return invite_reward;
            }

            public String getReg_time() {
                return reg_time;
            }

            public String getTotal() {
                return total;
            }

            public String getUser_name() {
                return user_name;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }

            public void setHead_img(String head_img) {
                this.head_img = head_img;
            }

            public void setInvite_reward(String invite_reward) {
                this.invite_reward = invite_reward;
            }

            public void setReg_time(String reg_time) {
                this.reg_time = reg_time;
            }

            public void setTotal(String total) {
                this.total = total;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }
        }
    }
}
