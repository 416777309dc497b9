/*
 * Gson bean for the home banner answer: the BaseData envelope plus a data object holding a list of
 * banners, each with a picture address, a title and the page a click opens.
 */
package com.braneza.jldvest.android.module;

import java.io.Serializable;
import java.util.List;

/**
 * Home screen banners.
 */
public class BannerData extends BaseData {
    /**
     * Left null by Gson when the JSON has no data field, so callers must check it before reading
     * the list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One banner: its picture, title and the page a click opens.
         */
        public static class ListBean implements Serializable {
            /**
             * Field names match the JSON keys exactly because Gson maps by field name; renaming
             * one breaks parsing of new answers and of copies already cached as JSON.
             */
            private String jump_url;
            private String title;
            private String pic;

            public String getJump_url() {
                return jump_url;
            }

            public String getTitle() {
                return title;
            }

            public String getPic() {
                return pic;
            }

            public void setJump_url(String jump_url) {
                this.jump_url = jump_url;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }
        }
    }
}
