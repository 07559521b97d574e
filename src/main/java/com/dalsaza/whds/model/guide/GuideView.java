/*
 * Full-screen overlay that darkens everything except the target views. setTargets computes the
 * union of the targets' screen rectangles and fills a bitmap of that size with the mask color.
 * onDraw punches each target's shape out of that bitmap, draws it at the union's position, and
 * covers the rest of the screen with a thick stroke. setTargets must run before the view draws,
 * and recycleBitmap releases the bitmap.
 */
package com.dalsaza.whds.model.guide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.dalsaza.whds.common.utils.DeviceUtils;

import java.util.List;

/**
 * 类描述：指引层 功|能|描|述：可以添加多个高亮区域，并添加提示图片或文字
 *
 */
public class GuideView extends RelativeLayout {

    private Bitmap cacheBitmap;
    private Canvas cacheCanvas;
    private Paint paint;
    private RectF highlightBounds;//需要高亮的区域
    private float padding;//高亮区域的padding
    private List<GuideTarget> targets;//高亮区域的集合
    private PorterDuffXfermode clearMode;
    /**
     * An alpha of 0xb2 makes this about 70% opaque black.
     */
    private int maskColor = 0xb2000000;//半透明区域的颜色

    public GuideView(Context context) {
        super(context);
        init();
    }

    public GuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GuideView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        clearMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(maskColor);
        // The INNER blur softens the edges of each cut-out.
        paint.setMaskFilter(new BlurMaskFilter(10, BlurMaskFilter.Blur.INNER));//内发光效果
        highlightBounds = new RectF();

        // Because it is clickable, the overlay consumes taps, so the views beneath it do not
        // receive them.
        setClickable(true);
        setWillNotDraw(false);//设置onDraw方法才会执行
    }

    /**
     * 设置指引目标
     *
     * @param targets 需要高亮的区域
     */
    public void setTargets(List<GuideTarget> targets) {
        //计算目标联合边界区域
        this.targets = targets;
        if (this.targets != null && !this.targets.isEmpty()) {
            for (GuideTarget t : this.targets) {
                // highlightBounds starts empty, and RectF.union with an empty rectangle takes the
                // other one. So the first target sets the bounds and later ones widen them; empty
                // target rectangles are ignored.
                highlightBounds.union(t.getBounds());
            }
        }
        // padding is the largest gap between the union and a screen edge. For example, a 1080x1920
        // screen and bounds 100,200,500,400 give gaps of 100, 200, 580 and 1520, so padding is
        // 1520.
        padding = Math.max(Math.max(highlightBounds.left, highlightBounds.top),
                Math.max(DeviceUtils.getScreenWidth(getContext()) - highlightBounds.right,
                        DeviceUtils.getScreenHeight(getContext()) - highlightBounds.bottom));

        // An empty union, whether from no targets or from views not yet measured, ends here with
        // an exception.
        if (!(highlightBounds.width() > 0 && highlightBounds.height() > 0)) {
            cacheBitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
            throw new UnsupportedOperationException("需要高亮的view尚未加载完，请调整适当的时机或者延迟");
        }
        //创建画布
        cacheBitmap = Bitmap.createBitmap((int) highlightBounds.width(), (int) highlightBounds.height(), Bitmap.Config.ARGB_8888);
        cacheCanvas = new Canvas(cacheBitmap);

        cacheCanvas.drawColor(maskColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (targets != null && targets.size() > 0) {
            // CLEAR makes the filled shapes transparent in the bitmap. The holes persist across
            // draws because the same bitmap is reused.
            paint.setXfermode(clearMode);
            paint.setStyle(Paint.Style.FILL);
            for (GuideTarget t : targets) {
                RectF rect = t.getBounds();
                rect.offset(-highlightBounds.left, -highlightBounds.top);//Rect相对于画布而不是屏幕，所以要p偏移值
                switch (t.getShape()) {
                    case GuideTarget.SHAPE_CIRCLE:
                        cacheCanvas.drawCircle(rect.centerX(), rect.centerY(), t.getRadius(), paint);
                        break;
                    case GuideTarget.SHAPE_RECT:
                        cacheCanvas.drawRect(rect, paint);
                        break;
                    case GuideTarget.SHAPE_OVAL:
                        cacheCanvas.drawOval(rect, paint);
                        break;
                }
            }
            canvas.drawBitmap(cacheBitmap, highlightBounds.left, highlightBounds.top, null);

            //边框
            paint.setXfermode(null);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(padding + 0.1f);//加一个偏移量，保证下边框画到
            // The stroke is centered on a rectangle grown by padding/2 on each side. It therefore
            // covers from the union's edge outward by padding, which reaches every screen edge.
            canvas.drawRect(inflateRect(highlightBounds), paint);

        }
    }

    /**
     * 在rectf的基础上两侧对等偏移padding
     */
    private RectF inflateRect(RectF rect) {
        RectF tmpRect = new RectF();
        tmpRect.left = rect.left - padding / 2;
        tmpRect.top = rect.top - padding / 2;
        tmpRect.right = rect.right + padding / 2;
        tmpRect.bottom = rect.bottom + padding / 2;

        return tmpRect;
    }

    public void recycleBitmap() {
        if (cacheBitmap != null) {
            cacheBitmap.recycle();
            cacheBitmap = null;
        }
    }
}
