/*
 * Gson bean for the version check answer, fetched by DataRepository.getVersion and kept by
 * AppDataCache under "version". Besides the envelope, it carries the newest version, the lowest
 * supported version, the download address and the update text.
 */
package com.braneza.jldvest.android.module;

import java.io.Serializable;

/**
 * The newest version, the lowest one still supported, and where to get the update.
 */
public class VersionData extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Versions are dotted text such as "1.1.0".
     */
    public static class DataBean implements Serializable {
        /**
         * Kept as strings, so comparing two versions means splitting on the dots and comparing
         * numbers; plain string comparison puts "1.10.0" before "1.9.0".
         */
        private String version;
        private String lowest_version;
        private String download_url;
        private String update_desc;

        public String getVersion() {
            return version;
        }

        public String getLowest_version() {
            return lowest_version;
        }

        public String getDownload_url() {
            return download_url;
        }

        public String getUpdate_desc() {
            return update_desc;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setLowest_version(String lowest_version) {
            this.lowest_version = lowest_version;
        }

        public void setDownload_url(String download_url) {
            this.download_url = download_url;
        }

        public void setUpdate_desc(String update_desc) {
            this.update_desc = update_desc;
        }
    }
}
