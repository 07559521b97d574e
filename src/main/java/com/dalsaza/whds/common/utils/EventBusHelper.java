package com.dalsaza.whds.common.utils;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.squareup.otto.Bus;
import com.dalsaza.whds.entity.OttoEventEntity;
import com.dalsaza.whds.entity.OttoEventType;

/**
 * otto
 * EventBus观察者模式通知实体
 * 用于发通知
 */
public class EventBusHelper {

    private static Bus bus;

    /**
     * A Handler built with no arguments binds to the looper of the thread that first loads this
     * class. new Bus() enforces the main thread, so that thread must be the main thread.
     */
    private static Handler handler = new BusHandler();

    /** The event posted last; a new post under its tag replaces it while it waits. */
    private static OttoEventEntity last;

    static Bus getBus() {
        if (null == bus) bus = new Bus();
        return bus;
    }

    public static void register(Object object) {
        getBus().register(object);
    }

    public static void unregister(Object object) {
        getBus().unregister(object);
    }

    /**
     * 发通知
     *
     * @param data 传递的数据
     * @param type 通知的类型
     * @param tag  TAG:来自哪个类
     */
    public static void post(Object data, OttoEventType type, String tag) {

        OttoEventEntity event = new OttoEventEntity();
        if (last != null && last.getTag().equals(tag)) {
            // Drops only that event, if it has not yet been delivered; other queued events stay.
            handler.removeMessages(0, last);
        }
        event.setDatas(data);
        event.setType(type);

        if (TextUtils.isEmpty(tag)) {
            // A null or empty tag becomes the current time in milliseconds.
            tag = System.currentTimeMillis() + "";
        }
        Logger.getAltLogger().error("------" + type.toString() + "  " + tag);
        event.setTag(tag);
        last = event;

        Message m = Message.obtain();

        m.obj = event;

        // Delivery is asynchronous: subscribers run later on the handler's thread, not inside
        // post.
        handler.sendMessage(m);

    }

}
