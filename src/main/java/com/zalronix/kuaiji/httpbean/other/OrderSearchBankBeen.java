package com.zalronix.kuaiji.httpbean.other;

/**
 * A bank in the refund bank pickers.
 */
public class OrderSearchBankBeen {

    private String BankName;

    public String getBankName() {
        return BankName;
    }
}
