package com.dalsaza.whds.entity.response;

import com.dalsaza.whds.entity.ArtPageResults;
import com.dalsaza.whds.entity.ArtUserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取发现中文专家列表的model
 */
public class ArtGetExpertListOfDiscoverResult extends BaseResponse {
    /**
     * page对象
     */
    public ArtPageResults pageResults = new ArtPageResults();
    /**
     * 用户对象列表
     */
    public List<ArtUserInfo> userList = new ArrayList<ArtUserInfo>();
}
