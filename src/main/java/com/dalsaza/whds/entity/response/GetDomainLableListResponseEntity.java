/*
 * Response holding the list of domain tags; the list has no default, so it is null when absent.
 */
package com.dalsaza.whds.entity.response;

import com.dalsaza.whds.entity.MarsterFieldEntity;

import java.util.List;

/**
 * 领域标签列表返回
 */
public class GetDomainLableListResponseEntity extends BaseResponse {

    private List<MarsterFieldEntity> artMasterField;

    public List<MarsterFieldEntity> getArtMasterField() {
        return artMasterField;
    }
}
