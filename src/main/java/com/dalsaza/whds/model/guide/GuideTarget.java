/*
 * Pairs a view with a highlight shape, and reports the view's current on-screen rectangle and
 * radius for GuideView to cut out.
 */
package com.dalsaza.whds.model.guide;

import android.graphics.RectF;
import android.view.View;

/**
 * 类描述：需要高亮的区域
 */
public class GuideTarget {
    public static final int SHAPE_CIRCLE = 0;
    public static final int SHAPE_RECT = 1;
    public static final int SHAPE_OVAL = 2;
    private View view;
    private int shape;

    /**
     * @param view  目标view
     * @param shape 高亮区域形状
     */
    public GuideTarget(View view, int shape) {
        this.view = view;
        this.shape = shape;
    }

    public int getRadius() {
        // Returns half the shorter side: for example, 80x40 gives 20. A null view gives 0.
        return view != null ? Math.min(view.getWidth(), view.getHeight()) / 2 : 0;
    }

    /**
     * Read on each call, so the result follows the view's current layout. A null view yields an
     * empty rectangle at 0,0.
     */
    public RectF getBounds() {
        RectF bounds = new RectF();
        if (view != null) {
            int loc[] = new int[2];
            view.getLocationOnScreen(loc);//获取在屏幕上的绝对坐标
            bounds.left = loc[0];
            bounds.top = loc[1];
            bounds.right = loc[0] + view.getWidth();
            bounds.bottom = loc[1] + view.getHeight();
        }
        return bounds;
    }

    public int getShape() {
        return shape;
    }
}
