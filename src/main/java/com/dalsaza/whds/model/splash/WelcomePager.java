/*
 * Wraps a ViewPager and a row of indicator views that both live in the hosting activity's layout
 * and are found by id, so the context must be an Activity whose content view is already set. Each
 * set* method stores the page list, installs an adapter plus page-change and touch listeners, then
 * rebuilds one indicator per page with the first one selected. setIndicatorParams only records
 * values, which affect the next build.
 */
package com.dalsaza.whds.model.splash;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dalsaza.whds.R;
import com.dalsaza.whds.common.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 描述：欢迎页的view控制层
 * </P>
 */
public class WelcomePager {

    public interface PageScrollListener {

        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        public void onPageSelected(int position);
    }

    /**
     * Package-private and set through setPageScrollListener; null until that is called.
     */
    PageScrollListener pageScrollListener;

    private Context context;
    private ViewPager viewPager; // 图片ViewPager
    private WelcomePagerAdapter pagerAdapter; // ViewPager适配器
    private List<View> pageViews; // 页面View
    public int indicatorWidth = 20; // 标识器的宽度
    public int indicatorHeight = 20; // 标识器的高度
    public int indicatorMarginLeft = 0; // 标识器的左边距
    public int indicatorMarginTop = 0; // 标识器的上边距
    public int indicatorMarginRight = 20; // 标识器的右边距
    public int indicatorMarginBottom = 0; // 标识器的底边距
    public int dotWidth = 40; // 标识器的宽度
    public int dotHeight = 5; // 标识器的高度
    public int dotMarginLeft = 0; // 标识器的左边距
    public int dotMarginTop = 0; // 标识器的上边距
    public int dotMarginRight = 15; // 标识器的右边距
    public int dotMarginBottom = 0; // 标识器的底边距
    private LinearLayout indicatorLayout; // 标识布局
    private RelativeLayout backgroundLayout; // 背景布局
    /**
     * Rebuilt on every setupIndicators call, with one view per page.
     */
    View[] indicators; // 标识数组
    /**
     * The constructor sets this to indicatorWidth converted from dp to px and copies it into the
     * height; setIndicatorParams replaces all six current values.
     */
    private int currentWidth; // 当前标识器的宽度
    private int currentHeight; // 当前标识器的高度
    private int currentMarginLeft; // 当前标识器的左边距
    private int currentMarginTop; // 当前标识器的上边距
    private int currentMarginRight; // 当前标识器的右边距
    private int currentMarginBottom; // 当前标识器的底边距
    public boolean loopEnabled = false;
    /**
     * Fixed pixel sizes: the selected indicator is 123 wide and the others 54, both 7 high.
     * setupIndicators applies the current margins to these shared instances.
     */
    LinearLayout.LayoutParams selectedParams = new LinearLayout.LayoutParams(123, 7);
    LinearLayout.LayoutParams normalParams = new LinearLayout.LayoutParams(54, 7);

    public WelcomePager(Context context) {
        this.context = context;
        currentWidth = DensityUtils.dipToPx(context, indicatorWidth);
        currentHeight = currentWidth;
        currentMarginLeft = indicatorMarginLeft;
        currentMarginTop = indicatorMarginTop;
        currentMarginRight = indicatorMarginRight;
        currentMarginBottom = indicatorMarginBottom;

    }

    /* 调用方法 */
    public void setPagesWithExtra(int[] imgRes, View extraView) {
        // Switches to the dot sizes and margins before building the pages, so the right margin
        // becomes dotMarginRight of 15 instead of the default 20.
        setIndicatorParams(dotWidth, dotHeight, dotMarginLeft, dotMarginTop, dotMarginRight, dotMarginBottom);
        pageViews = new ArrayList<View>();
        for (int i = 0; i < imgRes.length; i++) {
            ImageView imageView = new ImageView(context);
            imageView.setImageResource(imgRes[i]);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            pageViews.add(imageView);
        }
        // The extra view is always the last page, so three images give four pages and four
        // indicators.
        pageViews.add(extraView);
        setupViewPager();
        setupIndicators(0);
    }

    public void setPages(List<View> viewList) {
        this.pageViews = viewList;
        setupViewPager();
        setupIndicators(0);
    }

    public void setPagesAt(List<View> viewList, int selectIndicator) {
        this.pageViews = viewList;
        setupViewPager();
        // selectIndicator is the drawable id used for the indicator backgrounds, not a page index;
        // 0 selects the default drawable.
        setupIndicators(selectIndicator);
    }

    public void setPagesWithBackground(List<View> viewList, int selectIndicator, int bgDrawble/* 图片的id */) {
        this.pageViews = viewList;
        setupViewPager();
        setupIndicators(selectIndicator);
        backgroundLayout = (RelativeLayout) ((Activity) context).findViewById(R.id.viewpager_bg);
        backgroundLayout.setBackgroundResource(bgDrawble);

    }

    public void setBackground(int resValue) {
        backgroundLayout = (RelativeLayout) ((Activity) context).findViewById(R.id.viewpager_bg);
        backgroundLayout.setBackgroundResource(resValue);
    }

    private void setupIndicators(int indicatorId) {
        // 0 means no drawable was given, as with setPages and setPagesWithExtra.
        if (indicatorId == 0) {
            indicatorId = R.drawable.selecter_welcome_circle;
        }
        indicatorLayout = (LinearLayout) ((Activity) context).findViewById(R.id.ll_welcome_btnlay);
        indicators = new View[pageViews.size()];
        // Removes the indicators from an earlier call so that repeated set* calls do not stack
        // them.
        indicatorLayout.removeAllViews();
        selectedParams.setMargins(currentMarginLeft, currentMarginTop, currentMarginRight, currentMarginBottom);
        normalParams.setMargins(currentMarginLeft, currentMarginTop, currentMarginRight, currentMarginBottom);

        for (int i = 0; i < indicators.length; i++) {
            indicators[i] = new View(context);
            indicators[i].setBackgroundResource(indicatorId);
            // Only indicator 0 starts selected; with three pages, indicator 0 uses selectedParams
            // and indicators 1 and 2 use normalParams.
            if (i == 0) {
                indicators[i].setSelected(true);
                indicators[i].setLayoutParams(selectedParams);
            } else {
                indicators[i].setSelected(false);
                indicators[i].setLayoutParams(normalParams);
            }
            indicatorLayout.addView(indicators[i]);
        }
    }

    /**
     * <p>
     * 设置标识器参数
     * </p>
     *
     * @param width        标识器的宽度
     * @param height       标识器的高度
     * @param marginLeft   标识器的左边距
     * @param marginTop    标识器的上边距
     * @param marginRight  标识器的右边距
     * @param marginBottom 标识器的底边距
     */
    public WelcomePager setIndicatorParams(int width, int height, int marginLeft, int marginTop, int marginRight,
                                           int marginBottom) {
        // Only stores the values; indicators already built stay as they are until the next set*
        // call rebuilds them. Returns this for chaining, as WelcomeActivity does with setPagesAt.
        currentWidth = width;
        currentHeight = height;
        currentMarginLeft = marginLeft;
        currentMarginTop = marginTop;
        currentMarginRight = marginRight;
        currentMarginBottom = marginBottom;
        return this;
    }

    private void setupViewPager() {
        viewPager = (ViewPager) ((Activity) context).findViewById(R.id.vp_welcome_view);
        pagerAdapter = new WelcomePagerAdapter(pageViews);
        viewPager.setAdapter(pagerAdapter);
        // pageChangeListener is assigned by a field initializer, which runs before the constructor
        // body, so it is already set here.
        viewPager.setOnPageChangeListener(pageChangeListener);
        viewPager.setOnTouchListener(new SplashTouchListener(this));
    }

    public void setPageScrollListener(PageScrollListener listener) {
        this.pageScrollListener = listener;
    }

    /**
     * <p>
     * viewpage滑动监听事件的实现
     * </p>
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new SplashPageChangeListener(this);

}
