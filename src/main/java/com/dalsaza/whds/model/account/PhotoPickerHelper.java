/*
 * Offers camera or album as an image source. showPhotoDialog builds a three-option dialog whose
 * camera and album options dismiss it and call takePhoto or pickFromGallery. Both start an
 * activity for result, so the calling Activity gets the image in onActivityResult. The camera
 * result uses IntConstant.CAMERA and writes its file at photoPath; the gallery result uses
 * IntConstant.PICTURE.
 */
package com.dalsaza.whds.model.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.dalsaza.whds.common.utils.DialogUtils;
import com.dalsaza.whds.common.utils.FileUtils;
import com.dalsaza.whds.common.view.SimpleDialogView;
import com.dalsaza.whds.config.constants.IntConstant;

import java.io.File;

public class PhotoPickerHelper {

    /**
     * Computed once when the class loads; the camera writes its output to this file, so code
     * handling the camera result can read the image from here.
     */
    public static String photoPath = Environment.getExternalStorageDirectory() + File.separator + "iconphoto.jpg";

    public static Dialog showPhotoDialog(final Context context) {
        SimpleDialogView view = new SimpleDialogView(context);
        view.getBottomTV().setText("取消");
        view.getTopTV().setText("相机");
        view.getCenterTV().setText("相册");
        Dialog dialog = DialogUtils.createDialog(context, view, true);
        view.getBottomTV().setOnClickListener(new DismissClickListener(dialog));
        view.getCenterTV().setOnClickListener(new PickGalleryClickListener(dialog, context));
        view.getTopTV().setOnClickListener(new TakePhotoClickListener(dialog, context));

        // The dialog is returned to the caller, whereas PayDialogHelper.showPayDialog keeps no
        // reference to its dialog.
        return dialog;
    }

    /**
     * context must be an Activity; the picked image comes back in its onActivityResult with
     * request code IntConstant.PICTURE.
     */
    static void pickFromGallery(Context context) {
        // ACTION_PICK on the external images URI offers only images from shared storage.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        ((Activity) context).startActivityForResult(intent, IntConstant.PICTURE);
    }

    static void takePhoto(Context context) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // When external storage is not mounted, nothing is launched and no feedback is given,
        // because the camera would have nowhere to write photoPath.
        if (FileUtils.isExternalStorageMounted()) {
            // The camera writes the full image to photoPath; the result arrives with request code
            // IntConstant.CAMERA.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(PhotoPickerHelper.photoPath)));
            ((Activity) context).startActivityForResult(intent, IntConstant.CAMERA);
        }
    }
}
