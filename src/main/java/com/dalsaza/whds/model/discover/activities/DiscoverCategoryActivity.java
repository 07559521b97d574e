/*
 * Screen with a radio group that switches between two fragments in fl_container. The first
 * fragment is shown at start. Each checked change adds the chosen fragment, tagged with its class
 * name, and the back view closes the screen.
 */
package com.dalsaza.whds.model.discover.activities;

import android.support.v4.app.Fragment;
import android.widget.RadioGroup;

import butterknife.Bind;

import com.dalsaza.whds.R;
import com.dalsaza.whds.model.base.BaseActivity;
import com.dalsaza.whds.model.discover.fragments.AttentionFragment;
import com.dalsaza.whds.model.discover.fragments.CategorysFragmnet;

/**
 * 发现页面二级页面
 */
public class DiscoverCategoryActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @Bind(R.id.rg_select_group)
    RadioGroup mRadioGroup;

    /**
     * Created once for each activity instance, so every switch reuses the same two fragment
     * instances.
     */
    private Fragment[] fragments = new Fragment[]{
            CategorysFragmnet.newInstance(),
            AttentionFragment.newInstance()
    };

    @Override
    public void setLayout() {
        // The title bar is hidden before the layout is set, and the layout holds its own back
        // view, tv_back.
        hideTitleBar();
        setContentView(R.layout.activity_discover_category);
    }

    @Override
    public void initView() {
        enableTrackingWithName("104");
        // Replaces whatever the container holds with the first fragment.
        replaceFragment(fragments[0], fragments[0].getClass().getName(), R.id.fl_container);
    }

    @Override
    public void bindListeners() {
        mRadioGroup.setOnCheckedChangeListener(this);
        // Clicks on these ids are delivered to onViewClick.
        bindDebouncedIdClicks(new int[]{R.id.tv_back});
    }

    @Override
    public void requestData() {

    }

    @Override
    public void initOthers() {

    }

    @Override
    public void onViewClick(int viewId) {
        switch (viewId) {
            case R.id.tv_back:
                finish();
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other checked id is ignored.
        switch (checkedId) {
            case R.id.rb_categorys:
                addFragment(fragments[0], fragments[0].getClass().getName(), R.id.fl_container);
                break;
            case R.id.rb_attention:
                addFragment(fragments[1], fragments[1].getClass().getName(), R.id.fl_container);
                break;
        }
    }
}
