/*
 * Defaults for the withdrawal screen: the default payee account, the default document and whether
 * an application already exists. Missing objects read null and presentExist reads false.
 */
package com.dalsaza.whds.entity.response;

import com.dalsaza.whds.entity.BankCardInfoEntity;
import com.dalsaza.whds.entity.IdentifyCardInfoEntity;

/**
 * 提现默认信息返回
 */
public class GetWithdrawDeaultResponseEntity extends BaseResponse {

    /**
     * 默认收款账户
     */
    private BankCardInfoEntity artBankcardInformation;
    /**
     * 默认证件
     */
    private IdentifyCardInfoEntity artDocumentInformation;
    /**
     * 是否已有提现申请
     */
    private boolean presentExist;

    public BankCardInfoEntity getArtBankcardInformation() {
        return artBankcardInformation;
    }

    public IdentifyCardInfoEntity getArtDocumentInformation() {
        return artDocumentInformation;
    }

    public boolean isPresentExist() {
        return presentExist;
    }
}
