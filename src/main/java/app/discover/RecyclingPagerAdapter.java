/*
 * Keeps pages removed from a ViewPager in per-type pools and reuses them in instantiateItem, so a
 * layout is inflated only when no spare page of that type exists. Subclasses supply the view type,
 * layout, inflater, the ids of children that need data, and the binding step. Child views are
 * looked up once at inflation and kept in the page's tag, and each time a page is shown
 * bindChildViews runs once per kept child.
 */
package app.discover;

import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 循环使用view的pageradapter
 * 此类不进行数据绑定，你需要自己进行数据绑定。
 */
public abstract class RecyclingPagerAdapter extends PagerAdapter {
	
	private LayoutInflater inflater = null;

	/**
	 * Maps a view type to the pages removed from the pager that wait to be reused.
	 */
	private SparseArray<ArrayList<View>> viewCache = new SparseArray<ArrayList<View>>();

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// The inflater is fetched on first use and then kept.
		if (inflater == null)
			inflater = getLayoutInflater();

		final int type = getViewType(position);
		ArrayList<View> cache = viewCache.get(type);
		final boolean reused = (cache != null && !cache.isEmpty());
		View v = null;
		ArrayList<View> children = null;
		if (reused) {// 复用
			// Takes the last cached page, so reuse is last in, first out.
			v = cache.remove(cache.size() - 1);
			children = (ArrayList<View>) v.getTag();
		} else {// instantiate child viewss
			final int resId = getLayoutResId(position, type);
			// Inflated with a null parent, since the container adds it below.
			v = inflater.inflate(resId, null);
			if (v == null)
				throw new NullPointerException("inflate layout(id:" + resId
						+ ")");
			final List<Integer> idList = getChildViewIds(position, resId);
			// A null or empty id list leaves no tag and no children, so bindChildViews is never
			// called for such a page.
			if (idList != null && idList.size() != 0) {
				children = new ArrayList<>();
				for (Integer id : idList) {
					final View child = v.findViewById(id);
					if (child == null) {
						throw new NullPointerException("layout(id:" + resId
								+ ") findViewById(" + id + ")");
					}
					children.add(child);
				}
				v.setTag(children);
			}
		}
		if (children != null) {// bind child views
			for (View child : children) {
				bindChildViews(position, child, v);
			}
		}
		container.addView(v);
		return v;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The removed page is pooled under the type of the position it leaves, so getViewType must
		// give the same type for a position each time.
		container.removeView((View) object);
		final int type = getViewType(position);
		ArrayList<View> cache = viewCache.get(type);
		if (cache == null) {
			cache = new ArrayList<>();
			viewCache.put(type, cache);
		}
		cache.add((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
	
	/**
	 * 获取此位置上视图的类型，对于相同类型布局的，
	 * 或者可以相互重用的布局，请尽量返回相同值。
	 * 你应该只能够返回<code>0</code>,<code>1</code>,<code>2</code>,...
	 * @see #getLayoutResId
	 */
	protected abstract int getViewType(int position);

	/**
	 * 获取此位置上view类型对应的资源id
	 * @see #getViewType
	 */
	protected abstract int getLayoutResId(int position, int viewType);

	/**
	 * 获取layout inflater
	 * <p>
	 * 
	 * <pre>
	 * LayoutInflater inflater = LayoutInflater.from(context);
	 * </pre>
	 */
	protected abstract LayoutInflater getLayoutInflater();

	/**
	 * 获取viewpager每页视图中需要绑定数据的可能出现的子视图
	 * <p>
	 * 如果视图不包含子视图或不包含需要绑定数据的子视图，请返回<code>null</code>。<br>
	 * 否则，请以列表方式提供子视图的<code>id</code>(此id为子视图所属于的view layout的id)。
	 * 
	 * @return null or child view ids list
	 */
	protected abstract List<Integer> getChildViewIds(int position, int layoutResId);

	/**
	 * 对<code>pageView</code>中的<code>childView</code>进行数据绑定
	 * 
	 * @param pageView ViewPager页面视图
	 * @param childView 子视图
	 */
	protected abstract void bindChildViews(int position, View childView, View pageView);

}
