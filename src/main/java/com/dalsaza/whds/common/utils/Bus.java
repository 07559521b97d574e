/*
 * Holds IntentBus, a single instance created on first use that only writes page and event records
 * to the main logger.
 */
package com.dalsaza.whds.common.utils;

/**
 * 页面事件链 (统计用)
 */
public class Bus {

    /**
     * Logs which page an event opened and when that page is closed; no analytics SDK is bundled.
     */
    public static class IntentBus {

        private static IntentBus instance;

        /**
         * Created on the first call and reused after that.
         */
        public static IntentBus getInstance() {
            if (instance == null) {
                instance = new IntentBus();
            }
            return instance;
        }

        public void setCurrentViewID(String eventCode, String viewId, String parentEventCode) {
            // Nothing is stored; each call only writes one log line.
            Logger.getMainLogger().info("view " + viewId + " event " + eventCode + " parent " + parentEventCode);
        }

        public void setEventComplete(String eventCode) {
            Logger.getMainLogger().info("event complete " + eventCode);
        }
    }
}
