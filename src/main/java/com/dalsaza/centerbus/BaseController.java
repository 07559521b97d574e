/*
 * Base for events posted to CenterBus. It carries a Context and a name and gives the presenter
 * class that CenterBus instantiates to handle it.
 */
package com.dalsaza.centerbus;

import android.content.Context;

/**
 * 通过 CenterBus 发送的事件, 由 getPresenterClass 指定的 presenter 处理
 */
public abstract class BaseController<P extends BasePresenter> {

    private Context context;
    private String name;

    public BaseController(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    public Context getContext() {
        return context;
    }

    public String getName() {
        return name;
    }

    /**
     * The returned class needs a public no-argument constructor, because CenterBus creates it with
     * newInstance.
     */
    public abstract Class<P> getPresenterClass();
}
