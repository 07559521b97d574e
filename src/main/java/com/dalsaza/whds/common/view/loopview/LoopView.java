/*
 * Draws a vertical wheel of strings. onDraw paints the selected item in the middle slot between
 * two divider lines, with its neighbours above and below, all shifted by the drag offset.
 * onTouchEvent turns finger movement into offset, steps selectedIndex whenever the offset passes
 * half a row, and snaps back to the centre on release. selectedIndex, offset and the row height
 * derived from the view height are shared by drawing and touch handling. The listener fires only
 * on release, and only if the selection changed since the press.
 */
package com.dalsaza.whds.common.view.loopview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * 滚轮选择器: 上下拖动选择一项, 选中项居中显示; 松手后选中项改变时回调监听
 */
public class LoopView extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    /** 可见的行数, 选中行在正中 */
    private static final int VISIBLE_ITEMS = 5;

    private ArrayList<String> items = new ArrayList<String>();
    private int selectedIndex;
    /** 拖动中相对选中行的偏移(px) */
    private float offset;
    /**
     * Y of the previous touch event, so each move adds only the change since then to offset.
     */
    private float lastY;
    /**
     * Selection at ACTION_DOWN, compared on release to decide whether to notify the listener.
     */
    private int indexOnDown;
    private Paint centerPaint;
    private Paint outerPaint;
    private Paint linePaint;
    private OnItemSelectedListener listener;

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWheel();
    }

    /**
     * Both text paints must exist before setTextSize(16) runs, because it writes to them. Calling
     * this again resets colours and size to these defaults.
     */
    public void initWheel() {
        centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        centerPaint.setColor(0xff313131);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outerPaint.setColor(0xffafafaf);
        outerPaint.setTextAlign(Paint.Align.CENTER);
        linePaint = new Paint();
        linePaint.setColor(Color.LTGRAY);
        setTextSize(16);
    }

    /** 单位 sp */
    public void setTextSize(float size) {
        // Converts sp to pixels with the display metrics, so the text follows the user's font
        // scale. Both paints always share one size.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        centerPaint.setTextSize(px);
        outerPaint.setTextSize(px);
        invalidate();
    }

    public void setArrayList(ArrayList<String> list) {
        items = list;
        // Keeps the selection inside the new list: an index past the end resets to 0. An empty
        // list leaves 0, and onDraw then draws no text.
        if (selectedIndex >= items.size()) {
            selectedIndex = 0;
        }
        invalidate();
    }

    /**
     * The caller must pass an index within the list, because onDraw only skips neighbours that
     * fall outside it. The listener is not notified for this change.
     */
    public void setCurrentItem(int index) {
        selectedIndex = index;
        offset = 0;
        invalidate();
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private float itemHeight() {
        // Row height is a fifth of the view height, e.g. a 500px view gives 100px rows. Before
        // layout, while the height is 0, it falls back to twice the text size.
        return getHeight() > 0 ? getHeight() / (float) VISIBLE_ITEMS : centerPaint.getTextSize() * 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        // The two lines frame the middle slot, half a row above and half a row below the centre.
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);
        // Runs from -3 to 3, one row beyond the five visible on each side, so a row sliding in
        // during a drag is already drawn. Indices outside the list are skipped.
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int index = selectedIndex + i;
            if (index < 0 || index >= items.size()) {
                continue;
            }
            // Each row sits i row heights from the centre, moved up by offset. With 100px rows and
            // offset 30, the row below the selection is drawn at centerY + 70.
            float y = centerY + i * itemHeight - offset;
            Paint paint = i == 0 ? centerPaint : outerPaint;
            // Subtracting half of descent plus ascent centres the glyphs on y instead of putting
            // the baseline there.
            canvas.drawText(items.get(index), x, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float itemHeight = itemHeight();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                indexOnDown = selectedIndex;
                // Stops parent scroll containers from taking over a drag that started on the
                // wheel.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up makes lastY minus y positive, so offset grows and later
                // items rise toward the centre.
                offset += lastY - event.getY();
                lastY = event.getY();
                // 偏移超过半行就换到相邻一项, 两端不再移动
                while (offset > itemHeight / 2 && selectedIndex < items.size() - 1) {
                    selectedIndex++;
                    // Subtracting one row keeps the drawing continuous. With 100px rows, an offset
                    // of 130 becomes the next index with offset 30, which is the same spot on
                    // screen.
                    offset -= itemHeight;
                }
                while (offset < -itemHeight / 2 && selectedIndex > 0) {
                    selectedIndex--;
                    offset += itemHeight;
                }
                // At either end of the list the loops stop, so this clamp limits overscroll to
                // half a row, e.g. ±50px for 100px rows.
                offset = Math.max(-itemHeight / 2, Math.min(itemHeight / 2, offset));
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release jumps straight to the centre, with no animation.
                offset = 0;
                invalidate();
                // A drag that ends on the item it started from sends no callback.
                if (selectedIndex != indexOnDown && listener != null) {
                    listener.onItemSelected(selectedIndex);
                }
                break;
        }
        // Every event is consumed, so moves and the release keep arriving after the down.
        return true;
    }
}
