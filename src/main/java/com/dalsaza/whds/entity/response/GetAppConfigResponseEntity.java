/*
 * App configuration response holding a list of configuration entries behind a getter that never
 * returns null.
 */
package com.dalsaza.whds.entity.response;

import com.dalsaza.whds.entity.AppConfigEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取APP相关配置
 *
 */
public class GetAppConfigResponseEntity extends BaseResponse {

    private List<AppConfigEntity> artConfiGuration;//app配置信息列表

    public List<AppConfigEntity> getArtConfiGuration() {
        // The new empty list is stored, so entries added through the returned list persist.
        if (artConfiGuration == null) {
            artConfiGuration = new ArrayList<AppConfigEntity>();
        }

        return artConfiGuration;
    }

    public void setArtConfiGuration(List<AppConfigEntity> artConfiGuration) {
        this.artConfiGuration = artConfiGuration;
    }

}
