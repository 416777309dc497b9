/*
 * Gson bean for the user-info answer: the BaseData envelope plus a data object holding the user's
 * uid as text, kept by AppDataCache under "user_info".
 */
package com.braneza.jldvest.android.module;

import java.io.Serializable;

/**
 * 用户信息 of the logged-in user.
 */
public class UserInfoData extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String uid;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}
