/*
 * Hosts the four main tabs as fragments that are added once and then only shown or hidden.
 * initView adds each fragment hidden, tagged with its index, and bindListeners checks the first
 * tab. From there every check goes through onCheckedChanged to showTab, which hides the current
 * fragment and shows the new one. currentTab is the only state linking a tab index to the visible
 * fragment.
 */
package com.dalsaza.whds;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.dalsaza.whds.model.base.BaseActivity;
import com.dalsaza.whds.model.firstpage.fragments.FragmentFactory;

/**
 * 主页面: 底部四个标签(卖货任务, 内容任务, 首页, 我的), 切换时显示对应 fragment, 隐藏其余
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * An id's position in this array is the index passed to FragmentFactory.getFragment, so the
     * order matters.
     */
    private static final int[] TAB_IDS = {R.id.rb_main_sale_task, R.id.rb_main_content_task, R.id.rb_main_home,
            R.id.rb_main_user_center};

    private RadioGroup tabGroup;
    /**
     * -1 means no tab has been shown yet, so the first showTab hides nothing.
     */
    private int currentTab = -1;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_main);
    }

    @Override
    public void initView() {
        hideTitleBar();
        tabGroup = findViewById(R.id.rg_main_tabs);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < TAB_IDS.length; i++) {
            Fragment fragment = FragmentFactory.getFragment(i);
            transaction.add(R.id.fl_main_container, fragment, String.valueOf(i)).hide(fragment);
        }
        // commitNow runs the adds at once, so the fragments are attached before any tab is shown.
        transaction.commitNow();
    }

    @Override
    public void bindListeners() {
        tabGroup.setOnCheckedChangeListener(this);
        // Checking the first tab fires onCheckedChanged, which shows the first fragment.
        tabGroup.check(TAB_IDS[0]);
    }

    /** singleTask: a start while it runs (接任务 in the guide) comes back on the task tab */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        tabGroup.check(TAB_IDS[0]);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            // An id not in TAB_IDS matches nothing and leaves the current tab as it is.
            if (TAB_IDS[i] == checkedId) {
                showTab(i);
            }
        }
    }

    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0) {
            // hide and show act on whatever getFragment returns for an index, so it must be the
            // same instance that initView added.
            transaction.hide(FragmentFactory.getFragment(currentTab));
        }
        transaction.show(FragmentFactory.getFragment(index));
        transaction.commitNow();
        currentTab = index;
    }
}
