/*
 * Builds toasts from the view_mytoast layout, which has a message text and an icon slot. One
 * factory anchors the toast to the bottom and the other centres it. The static show helpers share
 * one currentToast: the first call creates it, and later calls reuse it and swap in the new text
 * or icon. setIcon and setText throw if the toast's view lacks the expected child.
 */
package com.dalsaza.whds.common.view;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalsaza.whds.R;

/**
 * An <code>android.widget.Toast</code> with customized views.
 */
public class CustomToast extends Toast {

    public CustomToast(Context context) {
        super(context);
    }

    /**
     * 显示底部一行字的 TOAST
     */
    public static CustomToast makeTopToast(Context context, CharSequence text, int duration) {

        CustomToast result = new CustomToast(context);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated with no parent; the toast window hosts the view.
        View view = inflater.inflate(R.layout.view_mytoast, null);

        TextView tv = view.findViewById(R.id.tips_msg);
        tv.setText(text);

        result.setView(view);
        // Anchored to the bottom edge and raised 120 pixels.
        result.setGravity(Gravity.BOTTOM, 0, 120);
        result.setDuration(duration);

        return result;
    }

    public static CustomToast makeCenterToast(Context context, CharSequence text, int duration) {

        CustomToast result = new CustomToast(context);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.view_mytoast, null);

        TextView tv = view.findViewById(R.id.tips_msg);
        tv.setText(text);

        result.setView(view);
        // Centred with no offset; otherwise built the same way as makeTopToast.
        result.setGravity(Gravity.CENTER, 0, 0);
        result.setDuration(duration);

        return result;
    }

    /**
     * Make a standard toast with custom view.
     *
     * @param context  Context to use.
     * @param resId    The resource id of the string resource to use. Can be formatted text.
     * @param duration How long to display the message. Either {@link #LENGTH_SHORT} or {@link #LENGTH_LONG}
     * @throws Resources.NotFoundException if the resource can't be found.
     */
    public static CustomToast makeToastFromResId(Context context, int resId, int duration) throws Resources.NotFoundException {
        // getText keeps any styling in the string resource, and the result uses the
        // bottom-anchored layout.
        return makeTopToast(context, context.getResources().getText(resId), duration);
    }

    /**
     * Update the icon of a Toast.
     *
     * @param res the new icon to be set
     */
    public void setIcon(int res) {

        // Only views that contain tips_icon can take an icon; the factories here supply one, and a
        // view without it throws.
        if (getView() == null) {
            throw new RuntimeException("This Toast was not created with Toast.makeText()");
        }

        ImageView iv = getView().findViewById(R.id.tips_icon);

        if (iv == null) {
            throw new RuntimeException("This Toast was not created with Toast.makeText()");
        }

        iv.setImageResource(res);

    }

    /**
     * Update the text of a Toast.
     *
     * @param s The new text for the Toast.
     */
    @Override
    public void setText(CharSequence s) {

        if (getView() == null) {
            throw new RuntimeException("This Toast was not created with Toast.makeText()");
        }

        TextView tv = getView().findViewById(R.id.tips_msg);

        if (tv == null) {
            throw new RuntimeException("This Toast was not created with Toast.makeText()");
        }

        tv.setText(s);

    }

    /**
     * Shared by all show helpers. The placement and duration of whichever helper creates it stick,
     * so showText after showWithIcon still appears at the bottom.
     */
    private static CustomToast currentToast;

    public static void showWithIcon(Context context, int icon, String msg) {

        if (currentToast != null) {
            // Below API level 14 the showing toast is cancelled first. On newer levels show is
            // simply called again on the same instance.
            if (android.os.Build.VERSION.SDK_INT < 14) {
                currentToast.cancel();
            }
        } else {
            currentToast = CustomToast.makeTopToast(context, msg, 0);
        }
        // Icon and text are set on the same view after show, so a reused toast displays the latest
        // values.
        currentToast.show();
        currentToast.setIcon(icon);
        currentToast.setText(msg);
    }

    public static void showText(Context context, String msg) {

        if (currentToast != null) {
            if (android.os.Build.VERSION.SDK_INT < 14) {
                currentToast.cancel();
            }
        } else {
            currentToast = CustomToast.makeCenterToast(context, msg, 0);
        }
        currentToast.show();
        currentToast.setText(msg);
    }

    public static void showTextWithDuration(Context context, String msg, int duration) {

        if (currentToast != null) {
            if (android.os.Build.VERSION.SDK_INT < 14) {
                currentToast.cancel();
            }
        } else {
            // duration applies only when this call creates the toast; a reused one keeps its first
            // duration.
            currentToast = CustomToast.makeCenterToast(context, msg, duration);
        }
        currentToast.show();
        currentToast.setText(msg);
    }

    public static void showResText(Context context, int msgId) {

        if (currentToast != null) {
            if (android.os.Build.VERSION.SDK_INT < 14) {
                currentToast.cancel();
            }
        } else {
            // Built through makeToastFromResId, so a missing resource throws
            // Resources.NotFoundException.
            currentToast = CustomToast.makeToastFromResId(context, msgId, 0);
        }
        currentToast.show();
        currentToast.setText(msgId);
    }
}
