/*
 * Shows update progress as a bar plus a percent label. It is built only through its
 * attribute-taking constructor, as from XML.
 */
package com.dalsaza.whds.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalsaza.whds.R;

/**
 * 升级提示对话框样式
 * 
 *
 */
public class UpdateProgressDialogView extends LinearLayout {

    private TextView messageView;
    private ProgressBar progressBar;

    public UpdateProgressDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);

        View.inflate(context, R.layout.item_updateprogressdialog, this);

        messageView = findViewById(R.id.tv_itemupdateprogress_tv);

        progressBar = findViewById(R.id.pb_itemupdateprogress_pb);

    }

    /**
     * Writes the same value to both views: 42 gives the text "42 %" and bar progress 42, measured
     * against the bar's max.
     */
    public void setProgress(int progress) {
        this.messageView.setText(progress + " %");
        this.progressBar.setProgress(progress);
    }

}
