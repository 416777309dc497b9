/*
 * Wraps a product detail whose data field is typed as BorrowDetailInfo.DataBean, not as the nested
 * DataBean declared here. getData and setData therefore pass BorrowDetailInfo's bean, with its
 * float level. The nested DataBean repeats the same field names but holds level as a String, and
 * this class's accessors do not refer to it.
 */
package com.braneza.jldvest.android.module;

import java.util.List;

public class ProductDetailData extends BaseData {
    /**
     * Because of this type, anything that fills or reads the data field follows
     * BorrowDetailInfo.DataBean's shape, and changes to the nested DataBean below do not affect
     * it.
     */
    private BorrowDetailInfo.DataBean data;

    public BorrowDetailInfo.DataBean getData() {
        return data;
    }

    public void setData(BorrowDetailInfo.DataBean data) {
        this.data = data;
    }

    /**
     * Shares its field names with BorrowDetailInfo.DataBean but is a separate type. An instance of
     * one cannot be assigned to the other without copying each field and converting level between
     * String and float.
     */
    public static class DataBean {
        private String apply_info;
        private String apply_pic;
        private String description;
        private String down_time;
        private String duration_range;
        private String id;
        private String interest_rate;
        private String jump_url;
        /**
         * level is a String here, so a value such as 4.5 stays as text and no float parsing
         * happens.
         */
        private String level;
        private String money_range;
        private String name;
        private String pro_icon;
        private List<String> tags;

        public String getApply_info() {
            return apply_info;
        }

        public String getApply_pic() {
            return apply_pic;
        }

        public String getDescription() {
            return description;
        }

        public String getDown_time() {
            return down_time;
        }

        public String getDuration_range() {
            return duration_range;
        }

        public String getId() {
            return id;
        }

        public String getInterest_rate() {
            return interest_rate;
        }

        public String getJump_url() {
            return jump_url;
        }

        public String getLevel() {
            return level;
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

        /**
         * Returns the stored list or null. The list is not copied, so changes made through it
         * reach this bean.
         */
        public List<String> getTags() {
            return tags;
        }

        public void setApply_info(String apply_info) {
            this.apply_info = apply_info;
        }

        public void setApply_pic(String apply_pic) {
            this.apply_pic = apply_pic;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDown_time(String down_time) {
            this.down_time = down_time;
        }

        public void setDuration_range(String duration_range) {
            this.duration_range = duration_range;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setInterest_rate(String interest_rate) {
            this.interest_rate = interest_rate;
        }

        public void setJump_url(String jump_url) {
            this.jump_url = jump_url;
        }

        public void setLevel(String level) {
            this.level = level;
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

        public void setTags(List<String> tags) {
            this.tags = tags;
        }
    }
}
