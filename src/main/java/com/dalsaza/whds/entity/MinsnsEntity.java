/*
 * Read-only account balance record: the amount as a string plus the withdrawal page URL.
 */
package com.dalsaza.whds.entity;

/**
 * 账户余额信息
 */
public class MinsnsEntity {

    private String accountMoney;
    private String withdrawalsUrl;

    public String getAccountMoney() {
        return accountMoney;
    }

    public String getWithdrawalsUrl() {
        return withdrawalsUrl;
    }
}
