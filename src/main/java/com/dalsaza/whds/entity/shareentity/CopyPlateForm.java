/*
 * Share target that copies text to the clipboard: setShareContent stores the text, getName gives
 * the fixed panel label, and share writes the text and shows a toast.
 */
package com.dalsaza.whds.entity.shareentity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.dalsaza.whds.common.utils.ToastUtils;

/**
 * 分享面板上的"复制链接": 把内容复制到剪贴板
 */
public class CopyPlateForm {

    private String shareContent;

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getName() {
        return "复制链接";
    }

    public void share(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label is "share"; if setShareContent was never called, the clip is created with
        // null text.
        clipboard.setPrimaryClip(ClipData.newPlainText("share", shareContent));
        ToastUtils.show(context, "复制成功");
    }
}
