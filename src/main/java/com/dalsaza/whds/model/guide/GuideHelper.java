/*
 * Shows a keyed, one-time overlay guide. It marks the key as shown in preferences, then posts a
 * GuideStepRunner that fills and shows the shared GuideBuilder after the delay. shouldShow reads
 * the same flag, so callers check it first.
 */
package com.dalsaza.whds.model.guide;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;

/**
 * 类描述：遮罩指引帮助类
 */
public class GuideHelper {

    Activity activity;
    private SharedPreferences prefs;

    String guideKey;

    GuideBuilder builder;

    public GuideHelper(Activity activity, String guideKey) {
        builder = new GuideBuilder(activity);
        prefs = activity.getSharedPreferences("sp_name_guide", Activity.MODE_PRIVATE);
        this.activity = activity;
        this.guideKey = guideKey;
    }

    public GuideHelper addTarget(View view, int shape) {
        builder.addTarget(view, shape);
        return this;
    }

    public void show() {
        showDelayed(0);
    }

    public void showDelayed(int delayInMillis) {
        //记录不在触发指引
        SharedPreferences.Editor editor = prefs.edit();
        // The flag is written before the runner is posted, so shouldShow returns false afterwards
        // even if the runner later shows nothing.
        editor.putBoolean("sp_name_guide" + guideKey, false);
        editor.apply();

        // new Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one, normally the main thread.
        new Handler().postDelayed(new GuideStepRunner(this), delayInMillis);
    }

    public void showWithListener(int delayInMillis, GuideBuilder.GuideListener listener) {
        builder.setOnGuideListener(listener);
        showDelayed(delayInMillis);
    }

    /**
     * 判断某引导是否已显示过
     * @param context 上下文
     * @param guideKey 引导key
     * @return true:引导未曾展示过, false:引导已经展示过
     */
    public static boolean shouldShow(Activity context, String guideKey){
        SharedPreferences preferences = context.getSharedPreferences("sp_name_guide", Activity.MODE_PRIVATE);
        return preferences.getBoolean("sp_name_guide" + guideKey, true);
    }
}
