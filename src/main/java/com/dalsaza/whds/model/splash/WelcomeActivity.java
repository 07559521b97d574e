/*
 * Full-screen guide shown on first launch. It inflates one page per guide image, gives the last
 * page a visible button leading to MainActivity, and hands the pages to WelcomePager, which wires
 * up the ViewPager and indicator row found in activity_welcome.
 */
package com.dalsaza.whds.model.splash;

import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dalsaza.whds.R;
import com.dalsaza.whds.common.utils.DensityUtils;
import com.dalsaza.whds.model.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends BaseActivity implements WelcomePager.PageScrollListener {
    /**
     * One guide page per drawable, in this order; the page for the last entry carries the enter
     * button.
     */
    private int guideImages[] = new int[] {R.drawable.guide_page1, R.drawable.guide_page2, R.drawable.guide_page3};
    private WelcomePager pager;
    private List<View> pageViews;

    @Override
    public void setLayout() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_welcome);
    }

    @Override
    public void initView() {
        hideTitleBar();

        pager = new WelcomePager(this);
        // Must come after the pager is created, because addGuidePages registers this activity as
        // the pager's scroll listener.
        addGuidePages(guideImages);
        // The indicator params are set first because setPagesAt builds the indicators immediately,
        // using the stored margins; here the right margin is 12 dp.
        pager.setIndicatorParams(DensityUtils.dipToPx(this, 7F), DensityUtils.dipToPx(this, 7F), 0, 0, DensityUtils.dipToPx(this, 12F), 0)
                .setPagesAt(pageViews, R.drawable.selecter_welcome_circle);
    }

    @Override
    public void bindListeners() {

    }

    @Override
    public void requestData() {

    }

    @Override
    public void initOthers() {

    }

    @Override
    public void onViewClick(int viewId) {

    }

    /**
     * 添加欢迎页的引导页
     *
     * @param resIds 图片数据
     */
    private void addGuidePages(int[] resIds) {
        // Pages are appended to an existing list, so a second call would add the pages again.
        if (pageViews == null) {
            pageViews = new ArrayList<View>();
        }
        LayoutInflater inflater = LayoutInflater.from(this);
        for (int i = 0; i < resIds.length; i++) {
            View view = inflater.inflate(R.layout.activity_welcome_item, null);
            view.setBackgroundResource(resIds[i]);
            // Only the last page shows the enter button, which is index 2 for three images.
            if (i == (resIds.length - 1)) {
                TextView inApp = view.findViewById(R.id.iv_welcome_inapp);
                inApp.setVisibility(View.VISIBLE);
                inApp.setOnClickListener(new WelcomeClickListener(this));
            }
            pageViews.add(view);
        }
        pager.setPageScrollListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }
}
