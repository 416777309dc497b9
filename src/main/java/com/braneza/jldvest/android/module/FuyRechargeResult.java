/*
 * Holds four response strings, all with upper-case field names: an order id, a merchant order id,
 * a response code and a response message. Unlike the other models it does not extend BaseData. Its
 * public fields can be read or written directly as well as through the accessors.
 */
package com.braneza.jldvest.android.module;

public class FuyRechargeResult {
    public String ORDERID;
    public String MCHNTORDERID;
    /**
     * All four fields start null, and nothing checks RESPONSECODE here, so interpreting it is left
     * to the caller.
     */
    public String RESPONSECODE;
    public String RESPONSEMSG;

    public String getMCHNTORDERID() {
        return MCHNTORDERID;
    }

    public String getORDERID() {
        return ORDERID;
    }

    public String getRESPONSECODE() {
        return RESPONSECODE;
    }

    public String getRESPONSEMSG() {
        return RESPONSEMSG;
    }

    public void setMCHNTORDERID(String MCHNTORDERID) {
        this.MCHNTORDERID = MCHNTORDERID;
    }

    public void setORDERID(String ORDERID) {
        this.ORDERID = ORDERID;
    }

    public void setRESPONSECODE(String RESPONSECODE) {
        this.RESPONSECODE = RESPONSECODE;
    }

    public void setRESPONSEMSG(String RESPONSEMSG) {
        this.RESPONSEMSG = RESPONSEMSG;
    }
}
