/*
 * A FlowLayout of tag chips. Each Tag passed in is inflated into a TagView, set as that view's
 * tag, added as a child and recorded in the tags list. Chip clicks come to onClick: in
 * single-select mode it moves the selection through selectedView, then forwards the click to
 * tagClickListener. Checked-state changes go through a separate listener object built for each
 * tag. A gesture detector lets the layout intercept gestures that scroll mostly vertically.
 */
package com.dalsaza.whds.common.view.goodstags;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.dalsaza.whds.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签列表
 * 
 */
public class TagListView extends FlowLayout implements View.OnClickListener {

	private final List<Tag> tags = new ArrayList<Tag>();
	private boolean multiSelect = true;
	private boolean deleteMode;
	private int tagBackgroundRes;
	private int tagTextColorRes;
	private TagClickListener tagClickListener;
	private View selectedView;
	private GestureDetector gestureDetector;
	TagCheckedListener tagCheckedListener;

	public interface TagClickListener {
		void onTagClick(TagView tagView, Tag tag);
	}
	
	public interface TagCheckedListener {
		void onTagChecked(TagView tagView, Tag tag);
	};

	class VerticalScrollGestureListener extends GestureDetector.SimpleOnGestureListener {

		@Override
		public boolean onScroll(MotionEvent event1, MotionEvent event2, float distanceX, float distanceY) {
			// Claims a scroll only when its vertical distance is at least its horizontal one;
			// equal distances count as vertical.
			return Math.abs(distanceY) >= Math.abs(distanceX);
		}
	}

	public TagListView(Context context) {
		super(context);
		gestureDetector = new GestureDetector(new VerticalScrollGestureListener());
	}

	public TagListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		gestureDetector = new GestureDetector(new VerticalScrollGestureListener());
	}

	public TagListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		gestureDetector = new GestureDetector(new VerticalScrollGestureListener());
	}

	/**
	 * 标签点击事件
	 */
	@Override
	public void onClick(View view) {
		// Clicks from children that are not TagViews are ignored.
		if (view instanceof TagView) {
			Tag tag = (Tag) view.getTag();
			if (multiSelect) {
				((TagView) view).setChecked(tag.isChecked());
			} else {
				if (tag.isChecked()) {
					if (selectedView != null) {
						Tag selectedTag = (Tag) selectedView.getTag();
						selectedTag.setChecked(false);
						selectedView.setTag(selectedTag);
						((TagView) selectedView).setChecked(false);
					}
					selectedView = view;
					((TagView) selectedView).setChecked(true);
				}
			}
			view.setTag(tag);
			if (tagClickListener != null) {
				tagClickListener.onTagClick((TagView) view, tag);
			}
		}
	}

	/**
	 * 获得选中的TAGView
	 */
	public TagView getSelectTagView() {
		for (int i = 0; i < getChildCount(); i++) {
			// Casts every child, so all children must be TagViews. Returns the first checked one
			// in child order, or null.
			TagView childTv = (TagView) getChildAt(i);
			if (childTv.isChecked()) {
				return childTv;
			}
		}
		return null;
	}

	private void addTagView(final Tag tag, boolean checkEnable) {
		// Inflated with no parent, so the view has no layout params, and addView gives it
		// FlowLayout's default of wrap_content both ways.
		TagView tagView = (TagView) View.inflate(getContext(), R.layout.tag, null);
		tagView.setTagData(tag);
		tagView.setText(tag.getTitle());
		tagView.setTag(tag);

		tags.add(tag);

		tagView.setBackgroundResource(R.drawable.tag_selector);
		tagView.setChecked(tag.isChecked());
		// In single-select mode the last checked tag added becomes selectedView; earlier checked
		// tags keep their state.
		if (!multiSelect && tag.isChecked()) {
			selectedView = tagView;
		}
		tagView.setOnClickListener(this);
		// Each view gets its own checked-change listener holding this list and that view's Tag.
		tagView.setOnCheckedChangeListener(new com.dalsaza.whds.common.view.goodstags.TagCheckedListener(this, tag));
		tagView.setCheckEnable(checkEnable);
		addView(tagView);
	}

	/**
	 * Affects clicks and additions made afterwards; chips already checked keep their state.
	 */
	public void setMultiSelected(boolean multiSelect) {
		this.multiSelect = multiSelect;
	}

	/**
	 * Adds the tag.
	 * 
	 * @param id 标签id
	 * @param title 标签title
	 */
	public void addTag(int id, String title) {
		addTag(id, title, false);
	}

	/**
	 * Adds the tag.
	 * 
	 * @param id id
	 * @param title title
	 * @param enable 是否可点击
	 */
	public void addTag(int id, String title, boolean enable) {
		addTag(new Tag(id, title), enable);
	}

	/**
	 * Adds the tag.
	 * 
	 * @param tag 标签
	 */
	public void addTag(Tag tag) {
		addTag(tag, false);
	}

	/**
	 * Adds the tag.
	 * 
	 * @param tag 标签
	 * @param enable 是否可点击
	 */
	public void addTag(Tag tag, boolean enable) {
		addTagView(tag, enable);
	}

	/**
	 * Adds the tags.
	 * 
	 * @param tags 标签
	 */
	public void addTags(List<Tag> tags) {
		addTags(tags, false);
	}

	/**
	 * Adds the tags.
	 * 
	 * @param tags 标签
	 */
	public void addTags(List<Tag> tags, boolean enable) {
		for (int i = 0; i < tags.size(); i++) {
			addTag(tags.get(i), enable);
		}
	}

	public List<Tag> getTags() {
		return tags;
	}

	/**
	 * Works because each chip's view tag is its Tag object. findViewWithTag compares with equals,
	 * which Tag does not override, so the match is by identity.
	 */
	public View findTagView(Tag tag) {
		return findViewWithTag(tag);
	}

	/**
	 * Removes both the list entry and the matching child view.
	 */
	public void removeTag(Tag tag) {
		tags.remove(tag);
		removeView(findTagView(tag));
	}

	public void setDeleteMode(boolean deleteMode) {
		this.deleteMode = deleteMode;
	}

	public void setOnTagCheckedChangedListener(TagCheckedListener listener) {
		tagCheckedListener = listener;
	}

	public void setOnTagClickListener(TagClickListener pTagClickListener) {
		tagClickListener = pTagClickListener;
	}

	public void setTagViewBackgroundRes(int pTagViewBackgroundRes) {
		tagBackgroundRes = pTagViewBackgroundRes;
	}

	public void setTagViewTextColorRes(int pTagViewTextColorRes) {
		tagTextColorRes = pTagViewTextColorRes;
	}

	public void setTags(List<? extends Tag> tags) {
		replaceTags(tags, false);
	}

	public void replaceTags(List<? extends Tag> tags, boolean checkEnable) {
		// Clears the children and the list first, so only the new tags remain; each one goes
		// through the same path as addTag.
		removeAllViews();
		this.tags.clear();
		for (int i = 0; i < tags.size(); i++) {
			addTag(tags.get(i), checkEnable);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Intercepts when FlowLayout would, or when the detector reports a mostly vertical scroll;
		// the rest of that gesture then goes to this layout instead of the chip.
		return super.onInterceptTouchEvent(ev) || gestureDetector.onTouchEvent(ev);
	}

	/**
	 * 设置行数
	 * 
	 * @param row 最大行数
	 */
	public void setRowLimitNum(int row) {
		// Sets FlowLayout's row cap, which applies from the next measure pass.
		this.maxRows = row;
	}
	
	/**
	 * 获取所有TagView对象
	 * 
	 * @return 所有TagView对象
	 */
	public List<TagView> getTagViewList() {
		List<TagView> tagViewList = new ArrayList<TagView>();
		for (int i = 0; i < getChildCount(); i ++) {
			View view = getChildAt(i);
			// All children must be TagViews for this cast to succeed.
			tagViewList.add((TagView) view);
		}
		return tagViewList;
	}
	
	/**
	 * 设置所有TagView都可用（即被禁用之后重新Enable）
	 */
	public void enableAllTagViews() {
		// Turns checking back on for every chip; only unchecked chips get their text color reset,
		// and checked ones keep theirs.
		for (TagView tagView : getTagViewList()) {
			tagView.setCheckEnable(true);
			if (!tagView.isChecked()) {
				tagView.setTextColor(getResources().getColor(R.color.color_global_colorblack6));
			}
		}
	}
}
