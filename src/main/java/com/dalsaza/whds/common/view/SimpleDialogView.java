/*
 * Inflates view_simpledialogview into this layout and exposes its top, centre and bottom text
 * views for callers to fill.
 */
package com.dalsaza.whds.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsaza.whds.R;

/**
 * SIMPLE_DIALOG VIEW
 * 简易对话框
 */
public class SimpleDialogView extends LinearLayout {

    // TOP TEXTVIEW
    private TextView tv_toptv;
    // CENTER TEXTVIEW
    private TextView tv_centertv;
    // BOTTOM TEXTVIEW
    private TextView tv_bottomtv;

    public SimpleDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SimpleDialogView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Both constructors inflate here, so the getters return views that are already in the layout.
     */
    private void initView(Context context) {
        View.inflate(context, R.layout.view_simpledialogview, this);
        tv_toptv = findViewById(R.id.tv_viewsimpledialogview_topitem);
        tv_centertv = findViewById(R.id.tv_viewsimpledialogview_centreitem);
        tv_bottomtv = findViewById(R.id.tv_viewsimpledialogview_bottomitem);
    }

    public TextView getTopTV() {
        return tv_toptv;
    }

    /**
     * The setters only change the reference that the getters return. The given view is not added
     * to the layout, and the inflated view stays on screen.
     */
    public void setTopTV(TextView tv_toptv) {
        this.tv_toptv = tv_toptv;
    }

    public TextView getCenterTV() {
        return tv_centertv;
    }

    public void setCenterTV(TextView tv_centertv) {
        this.tv_centertv = tv_centertv;
    }

    public TextView getBottomTV() {
        return tv_bottomtv;
    }

    public void setBottomTV(TextView tv_bottomtv) {
        this.tv_bottomtv = tv_bottomtv;
    }

}
