/*
 * Title bar that keeps its three text views in an array indexed left, center, right, with a
 * per-side icon resource and a per-side display bitmask. Every setter that touches icons or
 * display types ends in applyShowType for the affected sides, which re-derives the compound
 * drawable and clears the text from those two arrays. A separate container can replace the center
 * text. The last background set is remembered, so it can be hidden and restored.
 */
package com.dalsaza.whds.common.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalsaza.whds.R;

/**
 * 标题栏: 左 / 中 / 右 三个文字视图(可带图标), 或自定义视图
 * 位置: 0 左, 1 中, 2 右; 显示方式: 1 只显示图标, 2 只显示文字, 3 图标和文字, 0 不改变
 */
public class CustomTittleView extends RelativeLayout {

    private TextView[] sideViews;
    /**
     * 0 means no icon; the drawable is loaded only when applyShowType needs it.
     */
    private int[] sideIcons = {0, 0, 0};
    /**
     * Bit 1 shows the icon and bit 2 keeps the text; every side starts at 3.
     */
    private int[] showTypes = {3, 3, 3};

    private ViewGroup customLayout;

    private Drawable viewBackground;

    public CustomTittleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        View.inflate(context, R.layout.view_custom_tittle, this);
        sideViews = new TextView[]{(TextView) findViewById(R.id.base_left), (TextView) findViewById(R.id.base_center),
                (TextView) findViewById(R.id.base_right)};
        customLayout = findViewById(R.id.fl_customtittle_custom);
    }

    public void setLeftText(String text) {
        sideViews[0].setText(text);
    }

    public void setCenterText(String text) {
        sideViews[1].setText(text);
    }

    public void setRightText(String text) {
        sideViews[2].setText(text);
    }

    public TextView getLeftView() {
        return sideViews[0];
    }

    public TextView getCenterView() {
        return sideViews[1];
    }

    public TextView getRightView() {
        return sideViews[2];
    }

    /**
     * @param side     0 左, 1 中, 2 右
     * @param resId    图标
     * @param showType 显示方式, 0 不改变
     */
    public void setSideIcon(int side, int resId, int showType) {
        // side must be 0 to 2, or the array access throws.
        sideIcons[side] = resId;
        if (showType != 0) {
            showTypes[side] = showType;
        }
        applyShowType(side);
    }

    public void setShowType(int leftType, int centerType, int rightType) {
        // Unlike setSideIcon, a 0 is stored as is here, which turns off both bits: the side gets
        // no icon and its text is cleared.
        showTypes[0] = leftType;
        showTypes[1] = centerType;
        showTypes[2] = rightType;
        for (int side = 0; side < sideViews.length; side++) {
            applyShowType(side);
        }
    }

    private void applyShowType(int side) {
        TextView view = sideViews[side];
        Drawable icon = null;
        // E.g. type 1 with an icon loads it. Type 2 leaves icon null, which removes any icon set
        // earlier.
        if ((showTypes[side] & 1) != 0 && sideIcons[side] != 0) {
            icon = ContextCompat.getDrawable(getContext(), sideIcons[side]);
        }
        // 右边的图标在文字右侧, 其余在左侧
        if (side == 2) {
            view.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
        } else {
            view.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        }
        // The text is cleared, not hidden. Switching back to a type with bit 2 does not bring it
        // back, so setText must be called again.
        if ((showTypes[side] & 2) == 0) {
            view.setText(null);
        }
    }

    public void setViewBackgroundColor(int color) {
        viewBackground = new ColorDrawable(color);
        setBackground(viewBackground);
    }

    public void setViewBackgroundResource(int resId) {
        viewBackground = ContextCompat.getDrawable(getContext(), resId);
        setBackground(viewBackground);
    }

    public void hideBackground() {
        setBackground(null);
    }

    public void showBackground() {
        // Restores the last color or resource set; if neither was set, the bar has no background.
        setBackground(viewBackground);
    }

    /**
     * 自定义视图放在左右两个视图之间, 取代中间文字
     */
    public void setCustomTittleView(View view) {
        customLayout.removeAllViews();
        customLayout.addView(view);
        customLayout.setVisibility(View.VISIBLE);
        // The center text view is hidden rather than removed, so getCenterView still returns it.
        sideViews[1].setVisibility(View.GONE);
    }
}
