/*
 * Gson bean for the login answer: the BaseData envelope plus a data object with the session token
 * and the shake status, both kept as text exactly as sent.
 */
package com.braneza.jldvest.android.module;

import java.io.Serializable;

/**
 * 登录: the session token and the shake status of the user.
 */
public class LoginData extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Field names mirror the JSON keys, since Gson fills them by name.
         */
        private String token;
        private String shake_status;

        public String getToken() {
            return token;
        }

        public String getShake_status() {
            return shake_status;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setShake_status(String shake_status) {
            this.shake_status = shake_status;
        }
    }
}
