/*
 * Runs controller events through one shared instance. post creates a presenter from the
 * controller's class and attaches the controller, and the pair stays in the map until next or
 * finish removes it. next then calls the listener registered for that controller, if any.
 */
package com.dalsaza.centerbus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 页面间的事件总线: post 为 controller 创建 presenter 并交给它处理, presenter 处理完后 next 回调注册的监听,
 * finish 则不回调
 */
public class CenterBus {

    public interface CenterEventListener<T extends BaseController> {
        void onEvent(T controller);
    }

    private static CenterBus instance;

    private final Map<BaseController, BasePresenter> presenters = new HashMap<>();
    private final Map<BaseController, CenterEventListener> listeners = new HashMap<>();

    public static synchronized CenterBus getInstance() {
        if (instance == null) {
            instance = new CenterBus();
        }
        return instance;
    }

    public CenterBus register(BaseController controller, CenterEventListener listener) {
        listeners.put(controller, listener);
        return this;
    }

    @SuppressWarnings("unchecked")
    public void post(BaseController controller) {
        BasePresenter presenter;
        try {
            // Any failure to create the presenter is rethrown as IllegalStateException, so post
            // either attaches a presenter or throws.
            presenter = (BasePresenter) controller.getPresenterClass().newInstance();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // The controller is the map key, so posting the same controller again replaces its
        // presenter.
        presenters.put(controller, presenter);
        presenter.attach(controller);
    }

    @SuppressWarnings("unchecked")
    public void next(BaseController controller) {
        presenters.remove(controller);
        // The listener is removed as it is read, so a second next for the same controller calls
        // nothing.
        CenterEventListener listener = listeners.remove(controller);
        if (listener != null) {
            listener.onEvent(controller);
        }
    }

    public void finish(BaseController controller) {
        presenters.remove(controller);
        listeners.remove(controller);
    }

    /** 发给所有处理中的 presenter */
    public void sendEvent(String key, Object value) {
        // Iterates over a copy, so a presenter may call next or finish from onEvent without
        // breaking the loop.
        for (BasePresenter presenter : new ArrayList<>(presenters.values())) {
            presenter.onEvent(key, value);
        }
    }
}
