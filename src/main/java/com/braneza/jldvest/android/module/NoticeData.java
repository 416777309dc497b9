/*
 * Gson bean for a page of notices as returned by DataRepository.getNotices: the BaseData envelope
 * plus data.list, where each entry keeps only its title and Gson skips any other keys.
 */
package com.braneza.jldvest.android.module;

import java.io.Serializable;
import java.util.List;

/**
 * A page of notices; only the titles are shown.
 */
public class NoticeData extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Null, not an empty list, when the JSON has no list field.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean implements Serializable {
            private String title;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
