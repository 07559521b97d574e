/*
 * Screen that shows one head icon from a URL passed in the launching intent and, on a long press,
 * offers a save or cancel dialog. The dialog is built lazily on first request and kept in
 * selectDialog. Its save listener receives a fixed folder path under external storage.
 */
package com.dalsaza.whds.model.account;

import android.app.Dialog;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.dalsaza.whds.R;
import com.dalsaza.whds.common.utils.DialogUtils;
import com.dalsaza.whds.common.utils.imageloadutils.ImageLoader;
import com.dalsaza.whds.common.view.SimpleDialogView;
import com.dalsaza.whds.model.base.BaseActivity;
import com.jakewharton.rxbinding.view.RxView;

import java.io.File;

public class HeadIconActivity extends BaseActivity {
    @Bind(R.id.iv_headacitivity_icon)
    ImageView headIcon;

    Dialog selectDialog;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_head_icon);
    }

    @Override
    public void initView() {
        setBackTitle("头像");
        // The head URL is never left null: a missing intent, missing extra or empty string all
        // become an empty string, so ImageLoader gets a string and the default drawable stands in.
        String headUrl = "";
        if(getIntent() != null) {
            headUrl = getIntent().getStringExtra("headiconurl");
        }
        if(TextUtils.isEmpty(headUrl)) {
            headUrl = "";
        }
        ImageLoader.loadImage(getActivity(), headIcon, headUrl, R.drawable.bg_ayuantouxiang);
    }

    @Override
    public void bindListeners() {
        // Long presses are delivered through RxView to HeadIconLongClickAction.
        RxView.longClicks(headIcon).subscribe(new HeadIconLongClickAction(this));
    }

    @Override
    public void requestData() {

    }

    /**
     * The first call only builds the dialog through createSaveDialog; later calls show the kept
     * instance again.
     */
    final void showSaveDialog() {
        if (selectDialog == null) {
            createSaveDialog();
        } else {
            selectDialog.show();
        }
    }

    private void createSaveDialog() {
        // Example: a storage root of /sdcard gives /sdcard/AmberSave/, always with a trailing
        // separator.
        final String savePath = Environment.getExternalStorageDirectory() + File.separator + "AmberSave" + File.separator;
        SimpleDialogView dialogView = new SimpleDialogView(activity);
        dialogView.getBottomTV().setText("取消");
        // Only the center ("保存") and bottom ("取消") rows are used; the top row is hidden.
        dialogView.getTopTV().setVisibility(View.GONE);
        dialogView.getCenterTV().setText("保存");

        selectDialog = DialogUtils.createDialog(activity, dialogView, true);
        dialogView.getBottomTV().setOnClickListener(new HeadIconDismissClickListener(this));
        dialogView.getCenterTV().setOnClickListener(new HeadIconSaveClickListener(this, savePath));
    }

    @Override
    public void initOthers() {

    }

    @Override
    public void onViewClick(int viewId) {

    }

}
