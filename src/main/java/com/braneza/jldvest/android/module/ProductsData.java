/*
 * Holds one page of product summaries. The DataBean carries nowpage, totalpage and a list of
 * ListBean entries, each with an id, a name, an interest_rate, a money_range and a pro_icon
 * string. These names match summary fields in BorrowDetailInfo.DataBean. The types are still
 * separate, and a list row carries no description, tags or level.
 */
package com.braneza.jldvest.android.module;

import java.io.Serializable;
import java.util.List;

public class ProductsData extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Serializable, as is ListBean, so a whole page can go through Java serialization provided the
     * list instance itself is serializable.
     */
    public static class DataBean implements Serializable {
        private List<ListBean> list;
        private int nowpage;
        private int totalpage;

        /**
         * Returns the stored list directly, or null when never set; no empty list is substituted.
         */
        public List<ListBean> getList() {
            return list;
        }

        public int getNowpage() {
            return nowpage;
        }

        /**
         * totalpage is not checked against nowpage, so a page number past the last page is held as
         * given. Both read 0 when unset.
         */
        public int getTotalpage() {
            return totalpage;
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

        public static class ListBean implements Serializable {
            /**
             * id is a String, so two ids must be compared with equals rather than ==.
             */
            private String id;
            private String interest_rate;
            private String money_range;
            private String name;
            private String pro_icon;

            public String getId() {
                return id;
            }

            public String getInterest_rate() {
                return interest_rate;
            }

            public String getMoney_range() {
                return money_range;
            }

            public String getName() {
                return name;
            }

            public String getPro_icon() {
                return pro_icon;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setInterest_rate(String interest_rate) {
                this.interest_rate = interest_rate;
            }

            public void setMoney_range(String money_range) {
                this.money_range = money_range;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPro_icon(String pro_icon) {
                this.pro_icon = pro_icon;
            }
        }
    }
}
