/*
 * Builds a translucent overlay over an activity, collecting the targets to highlight and the
 * images, texts and buttons placed by signed offsets into one GuideView. show() measures the
 * targets, attaches the view to the window's decor view and notifies the listener; dismiss() frees
 * the view's bitmap, detaches the view and notifies again. Builder calls must come before show(),
 * since the targets are read only then. Buttons, and by default any touch, lead back to dismiss()
 * through small listener classes.
 */
package com.dalsaza.whds.model.guide;

import android.annotation.TargetApi;
import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalsaza.whds.R;
import com.dalsaza.whds.common.utils.DensityUtils;
import com.dalsaza.whds.common.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：用于指引的图层上汇总添加条目，包括指引高亮区域，文字，指引图片等
 */
public class GuideBuilder {

    /**
     * The value that createLayoutParams treats as centered on either axis.
     */
    public static final int ALIGN_CENTER = 0;//子view居中
    private Activity activity;
    private FrameLayout decorView;
    /**
     * Created once per builder. Every add call appends a child to it, and this same instance is
     * attached and detached.
     */
    private GuideView guideView;
    private List<GuideTarget> targets;

    /**
     * Read only inside show(), so setDismissOnTouch must be called before show() to have an
     * effect.
     */
    private boolean dismissOnTouch = true;//触摸任意处消失指引

    private GuideListener listener;//指引的显示与消失的回调

    public GuideBuilder(Activity activity) {
        init(activity);
    }

    private GuideBuilder init(Activity activity) {
        this.activity = activity;
        //通过安卓框架最外层的窗口添加view来达到盖住当前页面的效果
        decorView = (FrameLayout) activity.getWindow().getDecorView();
        guideView = new GuideView(activity);
        targets = new ArrayList<>();
        return this;
    }

    /**
     * 添加一个高亮区域
     *
     * @param view  要高亮的目标view
     * @param shape 高亮区域形状
     * @return GuideBuilder
     */
    public GuideBuilder addTarget(View view, int shape) {
        // Only the view reference is stored here; its position and size are read later, when
        // show() calls setTargets.
        GuideTarget target = new GuideTarget(view, shape);
        targets.add(target);
        return this;
    }

    /**
     * 添加一个指引图片
     *
     * @param resId   图片id
     * @param leftPos margin-left：>0时，是距离左边距的距离；==0时：居中；<0时，是距离右边距的距离
     * @param topPos  margin-top：>0时，是距离上边距的距离；==0时：居中；<0时，是距离下边距的距离
     * @return GuideBuilder
     */
    public GuideBuilder addImage(int resId, int leftPos, int topPos) {
        ImageView imageView = new ImageView(activity);
        imageView.setImageResource(resId);
        guideView.addView(imageView, createLayoutParams(leftPos, topPos));
        return this;
    }

    /**
     * 添加一段文字说明
     *
     * @param content 文字
     * @param leftPos margin-left：>0时，是距离左边距的距离；==0时：居中；<0时，是距离右边距的距离
     * @param topPos  margin-top：>0时，是距离上边距的距离；==0时：居中；<0时，是距离下边距的距离
     * @return GuideBuilder
     */
    public GuideBuilder addText(String content, int leftPos, int topPos) {
        TextView textView = createText(content);
        guideView.addView(textView, createLayoutParams(leftPos, topPos));
        return this;
    }

    public GuideBuilder addTextAtTop(String content, int topPos) {
        TextView textView = createText(content);
        // The horizontal position is fixed to centered; only the vertical offset follows the
        // signed rules of createLayoutParams.
        guideView.addView(textView, createLayoutParams(ALIGN_CENTER, topPos));
        return this;
    }

    public GuideBuilder addButton(String content, int leftPos, int topPos) {
        TextView textView = createButton(content);
        guideView.addView(textView, createLayoutParams(leftPos, topPos));
        return this;
    }

    public GuideBuilder addTextAndButtonAtTop(String content, int topPos) {
        LinearLayout linearLayout = createTextAndButton(content);
        guideView.addView(linearLayout, createLayoutParams(ALIGN_CENTER, topPos));
        return this;
    }

    private TextView createText(String content) {
        TextView textView = new TextView(activity);
        textView.setText(content);
        textView.setTextColor(0xffffffff);
        textView.setTextSize(16);
        // Produces white, 16sp, centered text with 5dp of extra line spacing and a spacing
        // multiplier of 1.
        textView.setLineSpacing(DensityUtils.dipToPx(activity, 5), 1);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    private TextView createButton(String content) {
        TextView textView = new TextView(activity);
        textView.setTextColor(0xffffffff);
        textView.setTextSize(15);
        textView.setPadding(DensityUtils.dipToPx(activity, 20), DensityUtils.dipToPx(activity, 5), DensityUtils.dipToPx(activity, 20), DensityUtils.dipToPx(activity, 5));
        textView.setBackgroundResource(R.drawable.solid_white_bg);

        textView.setText(content);
        // Every button made here ends the whole guide, not just the button itself.
        textView.setOnClickListener(new ButtonDismissListener(this));
        return textView;
    }

    private LinearLayout createTextAndButton(String content) {
        LinearLayout linearLayout = new LinearLayout(activity);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout.addView(createText(content), layoutParams);
        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = DensityUtils.dipToPx(activity, 10);
        // This fixed acknowledge button sits 10dp under the text and also dismisses the guide.
        linearLayout.addView(createButton("知道了"), layoutParams);


        return linearLayout;
    }


    /**
     * 设置子view的布局参数
     *
     * @param leftPos margin-left：>0时，是距离左边距的距离；==0时：居中；<0时，是距离右边距的距离
     * @param topPos  margin-top：>0时，是距离上边距的距离；==0时：居中；<0时，是距离下边距的距离
     * @return RelativeLayout.LayoutParams
     */
    private RelativeLayout.LayoutParams createLayoutParams(int leftPos, int topPos) {
        // Worked example: leftPos -40 with topPos 0 gives ALIGN_PARENT_RIGHT with rightMargin 40,
        // plus CENTER_VERTICAL. leftPos 30 with topPos -80 gives leftMargin 30 and
        // ALIGN_PARENT_BOTTOM with bottomMargin 80. Zero always centers, so a margin of exactly
        // zero from the left or top cannot be requested. The -1 passed to addRule is
        // RelativeLayout.TRUE.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (leftPos == 0) {
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
        } else if (leftPos < 0) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
            layoutParams.rightMargin = -leftPos;
        } else {
            layoutParams.leftMargin = leftPos;
        }
        if (topPos == 0) {
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, -1);
        } else if (topPos < 0) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
            layoutParams.bottomMargin = -topPos;
        } else {
            layoutParams.topMargin = topPos;
        }

        return layoutParams;
    }

    /**
     * 显示指引图层
     */
    public void show() {
        //使盖在上面的view的顶部位置位于状态栏之后
        int statusBarHeight = DeviceUtils.getStatusBarHeight(activity);
        guideView.setPadding(0, statusBarHeight, 0, 0);

        // setTargets must run before addView. It throws when the targets have no size yet, so nothing
        // is attached and onShow is not called. It also builds the bitmap that onDraw needs.
        guideView.setTargets(targets);
        decorView.addView(guideView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Reached only if setTargets and addView did not throw, so onShow is called only after a
        // successful attach.
        if (listener != null) {
            listener.onShow();
        }
        if (dismissOnTouch) {
            // Attached after the view is added. With dismissOnTouch false, no touch listener is
            // set and only buttons close the guide.
            guideView.setOnTouchListener(new TouchDismissListener(this));
        }
    }

    @TargetApi(16)
    public void dismiss() {
        // The parent check makes repeated calls return without effect: once the view is detached,
        // later calls do nothing, so onDismiss fires once per attach.
        if (guideView != null && guideView.getParent() != null) {
            guideView.recycleBitmap();//释放内存
            ((ViewGroup) guideView.getParent()).removeView(guideView);
            if (listener != null) {
                listener.onDismiss();
            }
        }
    }

    public GuideBuilder setDismissOnTouch(boolean dismissOnTouch) {
        this.dismissOnTouch = dismissOnTouch;
        return this;
    }

    /**
     * Must be set before show() for onShow to be delivered; GuideHelper.showWithListener sets it
     * before posting the runner.
     */
    public void setOnGuideListener(GuideListener listener) {
        this.listener = listener;
    }

    public interface GuideListener {
        void onShow();

        void onDismiss();
    }
}
