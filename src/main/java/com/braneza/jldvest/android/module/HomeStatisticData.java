/*
 * Wraps one DataBean of summary figures: capital_sum and interest_sum kept as strings, and
 * invest_count as an int.
 */
package com.braneza.jldvest.android.module;

import java.io.Serializable;

public class HomeStatisticData extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * The two sums are strings, so no rounding or number parsing happens here. Any arithmetic
         * needs a parse first, and that parse fails on null.
         */
        private String capital_sum;
        private String interest_sum;
        /**
         * invest_count is 0 when never set, which cannot be told apart from a real count of zero.
         */
        private int invest_count;

        public String getCapital_sum() {
            return capital_sum;
        }

        public String getInterest_sum() {
            return interest_sum;
        }

        public int getInvest_count() {
            return invest_count;
        }

        public void setCapital_sum(String capital_sum) {
            this.capital_sum = capital_sum;
        }

        public void setInterest_sum(String interest_sum) {
            this.interest_sum = interest_sum;
        }

        public void setInvest_count(int invest_count) {
            this.invest_count = invest_count;
        }
    }
}
