/*
 * Geek detail response: domain tags, a list of authentication records, the user nature string and
 * a company flag. The lists have no defaults and are null when the payload omits them; companyFlag
 * then reads false.
 */
package com.dalsaza.whds.entity.response;

import com.dalsaza.whds.entity.AuthenticationMessage;
import com.dalsaza.whds.entity.MarsterFieldEntity;

import java.util.List;

/**
 * 极客详情返回
 */
public class GetGeekInfoResponseEntity extends BaseResponse {

    /**
     * 领域标签
     */
    private List<MarsterFieldEntity> artMasterField;
    /**
     * 认证信息
     */
    private List<AuthenticationMessage> artUserAuthentication;
    /**
     * 用户性质
     */
    private String whetherPeople;
    private boolean companyFlag;

    public List<MarsterFieldEntity> getArtMasterField() {
        return artMasterField;
    }

    public List<AuthenticationMessage> getArtUserAuthentication() {
        return artUserAuthentication;
    }

    public String getWhetherPeople() {
        return whetherPeople;
    }

    public boolean isCompanyFlag() {
        return companyFlag;
    }
}
