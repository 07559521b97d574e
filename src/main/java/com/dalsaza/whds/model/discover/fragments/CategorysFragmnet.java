/*
 * Fetches the list of categories from the discover endpoint with tab "0" and shows one pager tab
 * per category. initView connects a CategoryPagerAdapter to the pager and the tab indicator while
 * the list is still empty. A successful response refills the shared categories list in place and
 * notifies the adapter and the indicator. Each page is an ItemCategoryFragment that receives its
 * category in its arguments under "discover_top_tag". A failed request shows an error view whose
 * click retries the load.
 */
package com.dalsaza.whds.model.discover.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;

import com.dalsaza.whds.R;
import com.dalsaza.whds.common.utils.DeviceUtils;
import com.dalsaza.whds.common.utils.RequestUtils;
import com.dalsaza.whds.entity.ArtPostTypeInfo;
import com.dalsaza.whds.entity.request.RecommendPostRequestEntity;
import com.dalsaza.whds.entity.response.ArtGetPostListOfDiscoverResult;
import com.dalsaza.whds.model.base.BaseFragment;
import com.dalsaza.whds.net.http.HttpContext;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

public class CategorysFragmnet extends BaseFragment {

    @Bind(R.id.indicator)
    TabPageIndicator mTabPageIndicator;
    @Bind(R.id.pager)
    ViewPager mViewPager;

    private FragmentPagerAdapter pagerAdapter;
    /**
     * The pager adapter reads this same list instance, so it is cleared and refilled rather than
     * replaced.
     */
    private List<ArtPostTypeInfo> categories = new ArrayList<>();

    public static CategorysFragmnet newInstance() {
        return new CategorysFragmnet();
    }

    @Override
    protected void onFirstVisible() {
    }

    @Override
    public void setLayout() {
        initLoadingView();
        setContentLayout(R.layout.fragment_discover_category);
    }

    @Override
    public void initView(){
        // The child fragment manager is used because the pages are nested inside this fragment.
        pagerAdapter = new CategoryPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        mTabPageIndicator.setViewPager(mViewPager);
        // At this point categories is empty, so the indicator starts with no tabs.
        mTabPageIndicator.notifyDataSetChanged();
    }

    @Override
    public void bindListeners() {

    }

    @Override
    public void requestData() {
        loadData();
    }

    public void loadData() {

        if (isNetworkAvailable()) {
            // A new entity is built on each call, so no paging state carries over between loads.
            RecommendPostRequestEntity requestEntity = new RecommendPostRequestEntity();
            requestEntity.selectType = 1;
            requestEntity.tabID = "0";
            requestEntity.deviceScreenWidth = DeviceUtils.getScreenWidth(getContext());
            RequestUtils.getPostListOfDiscover(getRequestTag(), requestEntity, this);
        } else {
            showNoNetworkView(true);
        }
    }

    @Override
    public void onRetry() {
    }

    @Override
    public void onViewClick(int position) {
    }

    @Override
    public void onHttpRequestSuccess(String url, HttpContext httpContent) {
        super.onHttpRequestSuccess(url, httpContent);
        ArtGetPostListOfDiscoverResult result = (ArtGetPostListOfDiscoverResult) httpContent.getResponseObject();
        // Only status 1 updates the tabs and switches to the content view.
        if (result.status == 1) {
            categories.clear();
            categories.addAll(result.categoryList);
            // The pager is notified first, so the indicator, rebuilt next, reads the new count and
            // titles.
            pagerAdapter.notifyDataSetChanged();
            mTabPageIndicator.notifyDataSetChanged();
            showContent();
        }

    }

    @Override
    public void onHttpRequestFailed(String url, HttpContext httpContext, Throwable throwable) {
        super.onHttpRequestFailed(url, httpContext, throwable);
        // getResources needs the fragment to be attached, so a detached fragment skips the error
        // view.
        if (isAdded()) {
            showErrorView(R.drawable.icon_nonet, getResources().getString(R.string.string_netconnect_timeout), new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    loadData();
                    showContent();
                }
            });
        }
    }


    class CategoryPagerAdapter extends FragmentPagerAdapter {

        public CategoryPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only for positions it has not created yet, so
            // each page receives its category once, when it is created.
            ItemCategoryFragment fragment = new ItemCategoryFragment();
            Bundle data = new Bundle();
            data.putSerializable("discover_top_tag", categories.get(position));
            fragment.setArguments(data);
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // For any position below the list size, the modulo leaves the position unchanged (for
            // example 3 % 5 = 3).
            return categories.get(position % categories.size()).postTypeName;
        }

        @Override
        public int getCount() {
            return categories.size();
        }
    }


}
