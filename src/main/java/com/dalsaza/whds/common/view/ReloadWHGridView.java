/*
 * A GridView that measures tall enough to show every row, then draws grid lines over its children.
 * The column count comes from the first child's width. Every cell gets a right and a bottom line,
 * and first-column cells also get a left line.
 */
package com.dalsaza.whds.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

import com.dalsaza.whds.R;

/**
 * 带边框的GRIDVIEW
 *
 */
public class ReloadWHGridView extends GridView {

    /**
     * A colour resource id, resolved when drawing; dividerWidth is the stroke width in pixels.
     */
    private int dividerColor = R.color.color_background_ef;
    private float dividerWidth = 3;

    public ReloadWHGridView(Context context) {
        super(context);
    }

    public ReloadWHGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        /**
         * 以最大高度测量，使所有item完全展开
         */
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec's size bits can hold. AT_MOST
        // with it lets the grid take the full height of all its rows inside a scrolling parent
        // instead of scrolling itself.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View view = getChildAt(0);// 获得第0个孩子
        if (view != null) {
            // For example, a grid 1080 wide with children 360 wide gives 3 columns.
            int columnCount = getWidth() / view.getWidth();
            int childCount = getChildCount();
            System.out.println("子view的总数childCount==" + childCount);
            Paint paint = new Paint();
            paint.setStrokeWidth(dividerWidth);// 设置线的边框宽度

            paint.setStyle(Paint.Style.STROKE);// 设置空心

            // Turns the stored resource id into the actual colour value.
            paint.setColor(getContext().getResources().getColor(dividerColor));
            for (int index = 0; index < childCount; index++) {
                View childView = getChildAt(index);// 得到第index个childView
                // In the 3-column case, only indices 0, 3, 6 and so on get a left edge.
                if (index % columnCount == 0) {// 第一列画左边的竖线
                    // 从左上到左下画一条线
                    canvas.drawLine(
                            childView.getLeft(), childView.getTop(),
                            childView.getLeft(), childView.getBottom(),
                            paint);
                }
                // All three branches draw the same right and bottom lines. With 7 children and 3
                // columns, indices 2 and 5 take this branch, index 6 takes the next one (7 > 7 - 7
                // % 3 = 6), and 0, 1, 3 and 4 take the last. No top line is drawn for the first
                // row.
                if ((index + 1) % columnCount == 0) {// 最后一列画下边和右边的线
                    // 从左下画到右下

                    canvas.drawLine(
                            childView.getLeft(), childView.getBottom(),
                            childView.getRight(), childView.getBottom(),
                            paint);
                    canvas.drawLine(
                            childView.getRight(), childView.getTop(),
                            childView.getRight(), childView.getBottom(),
                            paint);

                } else if ((index + 1) > (childCount - (childCount % columnCount))) {
                    // 画右边那条线和 下边那条线
                    canvas.drawLine(
                            childView.getRight(), childView.getTop(),
                            childView.getRight(), childView.getBottom(),
                            paint);
                    canvas.drawLine(
                            childView.getLeft(), childView.getBottom(),
                            childView.getRight(), childView.getBottom(),
                            paint);
                } else {
                    canvas.drawLine(
                            childView.getRight(), childView.getTop(),
                            childView.getRight(), childView.getBottom(),
                            paint);
                    canvas.drawLine(
                            childView.getLeft(), childView.getBottom(),
                            childView.getRight(), childView.getBottom(),
                            paint);
                }
            }
        }
    }

}
