package com.dalsaza.whds.entity.response;

import com.dalsaza.whds.entity.AdvertiseMent;
import com.dalsaza.whds.entity.HomePageModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页相关接口返回数据的model
 *
 */

public class ApiHomePageResult extends BaseResponse {
    /**
     * boolean 是否有下一页nextflag: true
     */
    public boolean nextflag;
    /**
     * 当前页展示的主页内容;
     */
    public List<HomePageModel> list = new ArrayList<HomePageModel>();
    /**
     * 广告展示对象
     */
    public AdvertiseMent adv = new AdvertiseMent();

}
