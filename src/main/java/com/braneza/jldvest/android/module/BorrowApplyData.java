/*
 * Wraps a DataBean that holds a page of ListBean rows together with nowpage, totalpage and a uid
 * string; each row carries a balance string, a long date_time and a type string. Its layout
 * matches AccountStreamData field for field. The nested types are still separate classes, though,
 * so a value of one cannot be passed where the other is expected.
 */
package com.braneza.jldvest.android.module;

import java.io.Serializable;
import java.util.List;

public class BorrowApplyData extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<ListBean> list;
        private int nowpage;
        private int totalpage;
        private String uid;

        /**
         * Returns the stored list itself, or null when none was set, so callers must check for
         * null before iterating. Changes made through the returned list show up in this bean.
         */
        public List<ListBean> getList() {
            return list;
        }

        /**
         * nowpage and totalpage are plain ints with no range check, so a nowpage above totalpage
         * is kept as is. Both read 0 until set.
         */
        public int getNowpage() {
            return nowpage;
        }

        public int getTotalpage() {
            return totalpage;
        }

        public String getUid() {
            return uid;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setNowpage(int nowpage) {
            this.nowpage = nowpage;
        }

        public void setTotalpage(int totalpage) {
            this.totalpage = totalpage;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public static class ListBean implements Serializable {
            private String balance;
            private long date_time;
            private String type;

            public String getBalance() {
                return balance;
            }

            public long getDate_time() {
                return date_time;
            }

            public String getType() {
                return type;
            }

            public void setBalance(String balance) {
                this.balance = balance;
            }

            public void setDate_time(long date_time) {
                this.date_time = date_time;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
