/*
 * Withdrawal request: the two amounts are public doubles set directly, while the payee bank card
 * and the bound identity document go through accessors. Both objects stay null until their setters
 * run.
 */
package com.dalsaza.whds.entity.request;

import com.dalsaza.whds.entity.BankCardInfoEntity;
import com.dalsaza.whds.entity.IdentifyCardInfoEntity;

/** 提现 */
public class WithDrawRequestEntity extends BaseRequest {

    /**
     * 提现金额
     */
    public double withdrawalAmount;
    /**
     * 可提现余额
     */
    public double cashWithdrawalAmount;
    /**
     * 收款账户
     */
    private BankCardInfoEntity collectionAccount;
    /**
     * 绑定证件
     */
    private IdentifyCardInfoEntity bindingDocuments;

    public BankCardInfoEntity getCollectionAccount() {
        return collectionAccount;
    }

    public void setCollectionAccount(BankCardInfoEntity collectionAccount) {
        this.collectionAccount = collectionAccount;
    }

    public IdentifyCardInfoEntity getBindingDocuments() {
        return bindingDocuments;
    }

    public void setBindingDocuments(IdentifyCardInfoEntity bindingDocuments) {
        this.bindingDocuments = bindingDocuments;
    }
}
