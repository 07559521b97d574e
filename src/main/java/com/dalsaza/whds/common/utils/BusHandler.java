package com.dalsaza.whds.common.utils;

import android.os.Handler;
import android.os.Message;

/**
 * Delivers queued events to the bus.
 */
final class BusHandler extends Handler {
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Posts on this handler's looper thread, which must pass the bus's thread check.
        EventBusHelper.getBus().post(msg.obj);
    }
}
