/*
 * Keeps the application Context in a static field so code without a context of its own can reach
 * it.
 */
package com.dalsaza.whds;

import android.app.Application;
import android.content.Context;

/**
 * 应用入口, 保存全局 Context (请求实体的 token 在构造时从这里读取用户信息)
 */
public class AppApplication extends Application {

    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // The field stays null until onCreate runs.
        context = getApplicationContext();
    }
}
