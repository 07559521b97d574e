/*
 * Pages a banner and keeps removed page views in a pool, which instantiateItem hands back to
 * getView for reuse.
 */
package app.banner;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图的 PagerAdapter: 移出的页面视图留着复用, 子类在 getView 中绑定数据
 */
public abstract class BaseBannerAdapter extends PagerAdapter {

    private final List<View> recycledViews = new ArrayList<>();

    /**
     * @param convertView 可复用的旧视图, 没有时为 null
     */
    public abstract View getView(int position, View convertView, ViewGroup container);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Takes the most recently removed view, or passes null when the pool is empty.
        View convertView = recycledViews.isEmpty() ? null : recycledViews.remove(recycledViews.size() - 1);
        View view = getView(position, convertView, container);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        recycledViews.add((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity works because instantiateItem returns the page view itself as the key.
        return view == object;
    }
}
