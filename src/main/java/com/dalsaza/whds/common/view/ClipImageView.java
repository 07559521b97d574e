/*
 * Lets the user position a bitmap under a centered frame of fixed aspect ratio and then cuts out
 * the framed part. The view keeps its own scale and translation and feeds them into the image
 * matrix. Every change from a drag, a pinch or a reset passes through applyMatrix, which clamps
 * them so the image always covers the frame. reset recomputes the frame and the fit when the size,
 * bitmap or ratio changes, and clip maps the frame back into bitmap pixels with the same scale and
 * translation.
 */
package com.dalsaza.whds.common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 裁剪图片: 中间是按比例的裁剪框, 拖动、双指缩放图片, clip 取出框内的部分
 */
public class ClipImageView extends ImageView {

    private Bitmap bitmap;
    private int ratioX = 1;
    private int ratioY = 1;
    private final RectF clipRect = new RectF();
    private final Matrix matrix = new Matrix();
    /**
     * Screen pixels per bitmap pixel; 0 until reset has run with both a bitmap and a laid-out
     * size.
     */
    private float scale;
    private float transX;
    private float transY;
    private float lastX;
    private float lastY;
    private final Paint maskPaint = new Paint();
    private final Paint borderPaint = new Paint();
    private final ScaleGestureDetector scaleDetector;

    public ClipImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        maskPaint.setColor(0x99000000);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The old scale is kept so the distance from the focus point can be rescaled by
                // the same ratio, leaving the point under the fingers fixed.
                float old = scale;
                scale *= detector.getScaleFactor();
                // 以手指中心缩放
                transX = detector.getFocusX() - (detector.getFocusX() - transX) * scale / old;
                transY = detector.getFocusY() - (detector.getFocusY() - transY) * scale / old;
                applyMatrix();
                return true;
            }
        });
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        bitmap = bm;
        reset();
    }

    /** 裁剪框宽高比 */
    public void setClipRatio(int x, int y) {
        // Both values must be nonzero, because reset and clip divide by them.
        ratioX = x;
        ratioY = y;
        reset();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        reset();
    }

    /** 裁剪框居中, 图片缩放到刚好盖住裁剪框 */
    private void reset() {
        // Before layout there is no size to place the frame in; onSizeChanged calls reset again
        // once there is.
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // The frame is 90% of the width, or narrower if its height would overflow at that ratio.
        // E.g. a 1000x800 view at 1:1 gives min(900, 720) = 720, so the frame is 720x720 at (140,
        // 40, 860, 760).
        float frameW = Math.min(getWidth() * 0.9f, getHeight() * 0.9f * ratioX / ratioY);
        float frameH = frameW * ratioY / ratioX;
        clipRect.set((getWidth() - frameW) / 2, (getHeight() - frameH) / 2, (getWidth() + frameW) / 2, (getHeight() + frameH) / 2);
        if (bitmap != null) {
            // The larger of the two fits makes both sides cover the frame. A 2000x1000 bitmap in
            // that frame gets max(0.36, 0.72) = 0.72, i.e. 1440x720, centered at transX -220 and
            // transY 40.
            scale = Math.max(frameW / bitmap.getWidth(), frameH / bitmap.getHeight());
            transX = (getWidth() - bitmap.getWidth() * scale) / 2;
            transY = (getHeight() - bitmap.getHeight() * scale) / 2;
            applyMatrix();
        }
        invalidate();
    }

    /** 图片始终盖住裁剪框 */
    private void applyMatrix() {
        if (bitmap == null) {
            return;
        }
        // Scale can't drop below the cover fit. Each translation is clamped between the position
        // where the image's far edge meets the frame's far edge and the one where its near edge
        // meets the near edge; in the example transX must lie in [-580, 140] and transY is pinned
        // to 40.
        scale = Math.max(scale, Math.max(clipRect.width() / bitmap.getWidth(), clipRect.height() / bitmap.getHeight()));
        transX = Math.min(clipRect.left, Math.max(clipRect.right - bitmap.getWidth() * scale, transX));
        transY = Math.min(clipRect.top, Math.max(clipRect.bottom - bitmap.getHeight() * scale, transY));
        matrix.setScale(scale, scale);
        matrix.postTranslate(transX, transY);
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging is skipped during a pinch and with several fingers, but the last
                // position is still updated below, so the next single-finger move does not jump.
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    transX += event.getX() - lastX;
                    transY += event.getY() - lastY;
                    applyMatrix();
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (clipRect.isEmpty()) {
            return;
        }
        // Four bands dim everything outside the frame: full-width above and below, and left and
        // right only between the frame's top and bottom, so no area is dimmed twice.
        canvas.drawRect(0, 0, getWidth(), clipRect.top, maskPaint);
        canvas.drawRect(0, clipRect.bottom, getWidth(), getHeight(), maskPaint);
        canvas.drawRect(0, clipRect.top, clipRect.left, clipRect.bottom, maskPaint);
        canvas.drawRect(clipRect.right, clipRect.top, getWidth(), clipRect.bottom, maskPaint);
        canvas.drawRect(clipRect, borderPaint);
    }

    /**
     * 取出裁剪框内的图片; 尚未布局时取图片正中按比例的部分, 没有图片时为 null
     */
    public Bitmap clip() {
        if (bitmap == null) {
            return null;
        }
        int x;
        int y;
        int w;
        int h;
        // The fallback takes the largest centered region of the ratio; a 2000x1000 bitmap at 1:1
        // gives 1000x1000 at (500, 0).
        if (clipRect.isEmpty()) {
            w = Math.min(bitmap.getWidth(), bitmap.getHeight() * ratioX / ratioY);
            h = w * ratioY / ratioX;
            x = (bitmap.getWidth() - w) / 2;
            y = (bitmap.getHeight() - h) / 2;
        } else {
            // The frame corners are mapped back through the inverse of the matrix. With the
            // example values x = (140 + 220) / 0.72 = 500, y = 0, and width and height are 720 /
            // 0.72 = 1000, limited to what remains of the bitmap.
            x = Math.max(0, (int) ((clipRect.left - transX) / scale));
            y = Math.max(0, (int) ((clipRect.top - transY) / scale));
            w = Math.min(bitmap.getWidth() - x, (int) (clipRect.width() / scale));
            h = Math.min(bitmap.getHeight() - y, (int) (clipRect.height() / scale));
        }
        // At least one pixel each way, as createBitmap rejects a zero size.
        return Bitmap.createBitmap(bitmap, x, y, Math.max(1, w), Math.max(1, h));
    }
}
