package com.braneza.jldvest.android.module;

/**
 * The envelope every answer shares: status 200 means success, message is the server's text.
 */
public class BaseData {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
