/*
 * Pull-to-refresh header that shows one centered icon: a still frame while idle or pulling, and a
 * frame animation while refreshing. PtrFrameLayout drives it through the PtrUIHandler callbacks.
 * onUIRefreshPrepare shows the still frame, onUIRefreshBegin swaps in the animation and starts it,
 * and onUIReset stops it and restores the still frame. The animationDrawable field is the state
 * that links begin to reset.
 */
package com.dalsaza.whds.common.view.refreshview;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;
import com.dalsaza.whds.R;
import com.dalsaza.whds.common.utils.DensityUtils;
import com.dalsaza.whds.common.utils.Logger;

public class MyCustomRefreshHeader extends RelativeLayout implements PtrUIHandler {

	/**
	 * Both values are in dp and are turned into pixels in initView, giving a 50x50 dp icon with 10
	 * dp above and below it.
	 */
	private final int iconSize = 50;
	private final int iconMargin = 10;

	/**
	 * 加载中图片
	 */
	private ImageView loadingImage;
	/**
	 * Set only in onUIRefreshBegin and cleared in onUIReset, so null means no animation is
	 * running.
	 */
	private AnimationDrawable animationDrawable;

	public MyCustomRefreshHeader(Context context) {
		super(context);
		initView();
	}

	public MyCustomRefreshHeader(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public MyCustomRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView();
	}

	private void initView() {
		loadingImage = new ImageView(getContext());
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DensityUtils.dipToPx(getContext(), iconSize), DensityUtils.dipToPx(getContext(), iconSize));
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		params.topMargin = DensityUtils.dipToPx(getContext(), iconMargin);
		// Equal top and bottom margins keep the icon vertically centered inside the header's
		// height.
		params.bottomMargin = params.topMargin;
		loadingImage.setImageResource(R.drawable.loading_1);
		addView(loadingImage, params);
	}

	@Override
	public void onUIReset(PtrFrameLayout frame) {
		Logger.getMainLogger().error("onUIReset");
		if (animationDrawable != null) {
			animationDrawable.stop();
			// Dropping the reference lets a second reset skip stop(), and the next refresh begin
			// reads the drawable afresh.
			animationDrawable = null;
		}
		loadingImage.setImageResource(R.drawable.loading_1);
	}

	@Override
	public void onUIRefreshPrepare(PtrFrameLayout frame) {
		loadingImage.setImageResource(R.drawable.loading_1);
		Logger.getMainLogger().error("onUIRefreshPrepare");
	}

	@Override
	public void onUIRefreshBegin(PtrFrameLayout frame) {
		loadingImage.setImageResource(R.drawable.anim_pullrefresh);
		// The anim_pullrefresh resource must load as an AnimationDrawable, or this cast throws
		// ClassCastException.
		animationDrawable = (AnimationDrawable) loadingImage.getDrawable();
		animationDrawable.start();
		Logger.getMainLogger().error("onUIRefreshBegin");
	}

	@Override
	public void onUIRefreshComplete(PtrFrameLayout frame) {
		Logger.getMainLogger().error("onUIRefreshComplete");

	}

	@Override
	public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {

	}

}
