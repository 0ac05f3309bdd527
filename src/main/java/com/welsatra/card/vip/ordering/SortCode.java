package com.welsatra.card.vip.ordering;

/**
 * The order-status filter of the order list (sent as bcbuyStatus), and the status codes an order
 * comes back with. guess: the code values; the app code only compares them with the server's.
 */
public enum SortCode {
    STATUS_ALL("0"),
    /** Orders whose rebate is still predicted. */
    STATUS_PENDING("1"),
    STATUS_SETTLED("2"),
    /** Orders that became invalid. */
    STATUS_EXPIRED("3");

    private final String code;

    SortCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * bcbuyStatus of one order; same codes as the matching filter.
     */
    public enum OrderBcbuyStatusCodes {
        PREDICTED("1"),
        SETTLED("2"),
        INVALID("3");

        private final String code;

        OrderBcbuyStatusCodes(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }
    }
}
