package com.dalsaza.whds.entity;

/**
 * otto 通知类型
 */
public enum OttoEventType {
    /** 成为极客 */
    BECOME_GEEK,
    /** 购买弹层 */
    BUGING_LAYER,
    /** 取消收藏 */
    CANCLE_COLLECTION,
    /** 取消关注 */
    CANCLE_MARKATTENTION,
    /** 退出登录 */
    EXIT_LOGIN,
    /** 登录成功 */
    LOGIN_SUCCESS,
    /** 关注 */
    MARK_ATTENTION,
    /** 确认收货 */
    ORDER_CONFIRM,
    /** 订单支付完成 */
    ORDER_PAY_FINISHED,
    /** 选择银行卡 */
    SELECTE_BANKCARD,
    /** 选择证件 */
    SELECTE_IDENTIFYCARD,
    /** 选择证件类型 */
    SELECTE_IDENTIFYCARD_TYPE,
    /** 选择收货地址 */
    SHOPPING_GET_GOODSADRESS,
    /** 任务收藏状态 */
    TASK_COLLECT_STATUS,
    /** 上传内容成功 */
    UPLOAD_CONTENT_SUCCESS,
    /** 添加地址 */
    USERIFNO_MODIFY_ADDADDRESS,
    /** 修改地址 */
    USERIFNO_MODIFY_ADDRESS
}
