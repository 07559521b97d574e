/*
 * A progress dialog whose content is a frame animation, started in onCreate and stopped in
 * dismiss. create builds a non-cancelable instance and records it in a static field, which dismiss
 * clears.
 */
package com.dalsaza.whds.common.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;

import com.dalsaza.whds.R;

public class LoadingDialog extends ProgressDialog {

    private ImageView loadingImage;

    private AnimationDrawable loadingAnimation;

    private static LoadingDialog instance;

    public LoadingDialog(Context context) {
        super(context, R.style.baseProgressDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_baseprogress);
        loadingImage = findViewById(R.id.iv_loading);
        loadingImage.setImageResource(R.drawable.loading_new);
        // The loading_new drawable must be an AnimationDrawable for this cast to succeed.
        loadingAnimation = (AnimationDrawable) loadingImage.getDrawable();
        loadingAnimation.start();
    }

    @Override
    public void dismiss() {
        // loadingAnimation stays null until onCreate has run, so dismissing before the first show
        // skips the stop.
        if (loadingAnimation != null) {
            loadingAnimation.stop();
        }
        instance = null;
        super.dismiss();
    }

    @Override
    public void show() {
        super.show();
    }

    public static LoadingDialog create(Context context) {
        instance = new LoadingDialog(context);
        instance.setCancelable(false);
        return instance;
    }
}
