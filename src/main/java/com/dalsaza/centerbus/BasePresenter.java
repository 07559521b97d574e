package com.dalsaza.centerbus;

/**
 * 处理 controller 的 presenter, 由 CenterBus 通过无参构造创建
 */
public abstract class BasePresenter<M extends BaseController> {

    /** 收到 controller 时调用 */
    public abstract void attach(M controller);

    /** 收到 CenterBus.sendEvent 发出的消息 */
    public abstract void onEvent(String key, Object value);
}
