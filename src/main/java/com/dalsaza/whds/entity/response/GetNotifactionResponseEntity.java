/*
 * Paged notification message response; the paging object and the message list are both created up
 * front, so neither is null initially.
 */
package com.dalsaza.whds.entity.response;

import com.dalsaza.whds.entity.NotifactionMessageEntity;
import com.dalsaza.whds.entity.PageResults;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表Response
 */
public class GetNotifactionResponseEntity extends BaseResponse {
    public PageResults pageResults = new PageResults();
    public List<NotifactionMessageEntity> notifactionMessageList = new ArrayList<NotifactionMessageEntity>();


}
