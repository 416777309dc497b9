/*
 * Carries a single item with an id, a name, a pic string, a jump_url string and a pair of long
 * start and end times. It sits in a holder whose data field is null until setData is called. The
 * nested bean only stores and returns values: nothing compares start_time with end_time or checks
 * either string, so callers must make any such check themselves.
 */
package com.braneza.jldvest.android.module;

import java.io.Serializable;

public class ActionData extends BaseData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Both times are primitive longs, so an unset value reads as 0 rather than null. A
         * start_time above end_time is kept as given.
         */
        private long end_time;
        private String id;
        private String jump_url;
        private String name;
        private String pic;
        private long start_time;

        public long getEnd_time() {
            return end_time;
        }

        public String getId() {
            return id;
        }

        public String getJump_url() {
            return jump_url;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public long getStart_time() {
            return start_time;
        }

        public void setEnd_time(long end_time) {
            this.end_time = end_time;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setJump_url(String jump_url) {
            this.jump_url = jump_url;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setStart_time(long start_time) {
            this.start_time = start_time;
        }
    }
}
