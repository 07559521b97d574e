/*
 * One-time guide dialog that records its key as shown and displays the dialog_card layout as soon
 * as it is constructed. The chainable setters fill the picture, title and content of the card
 * already on screen, and shouldShow reads the flag back. It uses the same preference file and key
 * format as GuideHelper, so the two share one record per key.
 */
package com.dalsaza.whds.model.guide;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.dalsaza.whds.R;

/**
 * 类描述：单一指引(只指引一次不再显示)
 */
public class SingleGuideDialog extends AlertDialog {

    public SingleGuideDialog(Context context, String guideKey) {
        super(context, R.style.loginDialog);
        showAndRecord(context, guideKey);
    }

    private void showAndRecord(Context context, String guideKey) {
        //记录不在触发指引
        SharedPreferences.Editor editor = context.getSharedPreferences("sp_name_guide", Activity.MODE_PRIVATE).edit();
        editor.putBoolean("sp_name_guide" + guideKey, false);
        editor.apply();

        // Shown before setContentView so that AlertDialog's own layout, installed on first show,
        // does not replace dialog_card. The setters below rely on this layout being present.
        this.show();
        this.setContentView(R.layout.dialog_card);
        findViewById(R.id.tv_guide_dialog_know).setOnClickListener(new DialogDismissListener(this));
    }

    public SingleGuideDialog setPicBackground(int guideDrawable) {
        findViewById(R.id.iv_guide_dialog_pic).setBackgroundResource(guideDrawable);
        return this;
    }

    public SingleGuideDialog setTitleText(String content) {
        ((TextView)findViewById(R.id.tv_guide_dialog_title)).setText(content);
        return this;
    }

    public SingleGuideDialog setContentText(String content) {
        ((TextView)findViewById(R.id.tv_guide_dialog_content)).setText(content);
        return this;
    }

    /**
     * 判断某引导是否已显示过
     * @param context 上下文
     * @param guideKey 引导key
     * @return true:引导未曾展示过, false:引导已经展示过
     */
    public static boolean shouldShow(Activity context, String guideKey){
        SharedPreferences preferences = context.getSharedPreferences("sp_name_guide", Activity.MODE_PRIVATE);
        // Returns true when the key was never written.
        return preferences.getBoolean("sp_name_guide" + guideKey, true);
    }
}
