/*
 * Hosts two tabs of the user's tasks, joined and collected, in a ViewPager linked to a tab
 * indicator. Both fragments are created once with the activity and returned by the pager adapter.
 * If a service number is stored in preferences, the title bar gets a right-hand contact button
 * whose click builds a dialog offering to call that number.
 */
package com.dalsaza.whds.model.task.activities;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;

import com.dalsaza.whds.R;
import com.dalsaza.whds.common.utils.EventTracker;
import com.dalsaza.whds.common.utils.PrefsStore;
import com.dalsaza.whds.common.view.CommonDialog;
import com.dalsaza.whds.model.base.BaseActivity;
import com.dalsaza.whds.model.base.BaseFragment;
import com.dalsaza.whds.model.task.fragments.MyCollectedTaskFragment;
import com.dalsaza.whds.model.task.fragments.MyJoinTaskFragment;
import com.viewpagerindicator.TabPageIndicator;

public class TaskManagerActivity extends BaseActivity {
    @Bind(R.id.indicator)
    TabPageIndicator mTabPageIndicator;
    @Bind(R.id.pager)
    ViewPager mViewPager;
    /**
     * The length of this array sets the page count. Index 0 maps to the joined fragment, and index
     * 1 to the collected fragment.
     */
    private String[] titles = {"我参与的", "我收藏的"};
    private FragmentPagerAdapter pagerAdapter;
    private MyJoinTaskFragment joinedFragment = new MyJoinTaskFragment();
    private MyCollectedTaskFragment collectedFragment = new MyCollectedTaskFragment();
    /**
     * Read from preferences in initView. When it is empty or null, no contact button is added.
     */
    String serviceNumber;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_task_manager);
    }

    @Override
    public void initView() {
        setBackTitle("任务");
        pagerAdapter = new TaskPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        // The indicator is attached after the pager has its adapter, because it reads the pages
        // and titles from that adapter.
        mTabPageIndicator.setViewPager(mViewPager);
        serviceNumber = PrefsStore.getString(getActivity(), "dzsd402910010013005");
        if (!TextUtils.isEmpty(serviceNumber)) {
            getRightView().setText("联系客服");
            getTitleBar().setShowType(3, 2, 3);
            getRightView().setOnClickListener(new ContactServiceClickListener(this));
        }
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

    class TaskPagerAdapter extends FragmentPagerAdapter {

        public TaskPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            BaseFragment fragment;
            // Any position other than 0 returns the collected fragment. A tracking event is
            // recorded on every getItem call.
            if (position == 0) {
                EventTracker.onEvent(getActivity(), "1230001");
                fragment = joinedFragment;
            } else {
                EventTracker.onEvent(getActivity(), "1230003");
                fragment = collectedFragment;
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            return titles.length;
        }
    }

    /**
     * Builds a two-button dialog titled for customer service, with the service number as content,
     * and hides the middle view. The right button gets a CallServiceClickListener that holds this
     * dialog.
     */
    final void showContactDialog() {
        CommonDialog dialog = new CommonDialog(getActivity(), CommonDialog.CommonDialogViewType.TWO);
        dialog.setTitleAndContent("联系客服", serviceNumber);
        dialog.getMiddleView().setVisibility(View.GONE);
        dialog.getLeftButton().setText("取消");
        dialog.getRightButton().setText("拨打");
        dialog.getRightButton().setOnClickListener(new CallServiceClickListener(this, dialog));
    }
}
