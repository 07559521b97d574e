/*
 * PopupWindow sized to its content's measured size, shown below an anchor view with optional
 * offsets, and closed by an outside touch. A listener, if one is set, is told after each show and
 * on every dismissal. The popup registers itself as its own dismiss listener in order to forward
 * that event.
 */
package com.dalsaza.whds.common.view;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

/**
 * 依附于某个视图弹出的提示框, 大小为内容的测量大小, 点击外部关闭
 */
public class AnchoredPopup extends PopupWindow implements PopupWindow.OnDismissListener {

    private int offsetX;
    private int offsetY;

    private AnchoredPopupListener listener;

    public interface AnchoredPopupListener {
        void onShow();

        void onDismiss();
    }

    public AnchoredPopup(View contentView) {
        super(contentView);
        // 先测量内容, 宽高在显示前即可用于计算偏移
        contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        setWidth(contentView.getMeasuredWidth());
        setHeight(contentView.getMeasuredHeight());
        setFocusable(true);
        setOutsideTouchable(true);
        // A background drawable, here fully transparent, is what lets outside touches dismiss the
        // popup on older platform versions.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        // A later setOnDismissListener call with another listener would stop the forwarding to
        // AnchoredPopupListener.onDismiss.
        setOnDismissListener(this);
    }

    /**
     * New offsets take effect at the next show; a popup already on screen is not moved.
     */
    public AnchoredPopup setOffset(int x, int y) {
        offsetX = x;
        offsetY = y;
        return this;
    }

    public AnchoredPopup setListener(AnchoredPopupListener listener) {
        this.listener = listener;
        return this;
    }

    public void show(View anchor) {
        // The offsets are measured from the anchor's bottom-left corner, so with 0, 0 the popup's
        // top-left sits directly under it.
        showAsDropDown(anchor, offsetX, offsetY);
        if (listener != null) {
            listener.onShow();
        }
    }

    @Override
    public void onDismiss() {
        if (listener != null) {
            listener.onDismiss();
        }
    }
}
