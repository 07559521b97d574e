/*
 * Arranges child views in rows that wrap, or in columns that wrap when orientation is not 0.
 * Spacing comes from each child's LayoutParams or else from the layout's own attributes. onMeasure
 * does all the placement work: it measures each visible child, decides where lines break, stores
 * each child's offset in its LayoutParams and records in laidOutCount how many leading children it
 * reached. onLayout only reads those stored offsets, so it relies on a measure pass having run
 * first; it applies the x offset from the right edge, so lines fill from right to left. A debug
 * flag makes drawChild paint spacing and line-break markers over each child.
 */
package com.dalsaza.whds.common.view.goodstags;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.dalsaza.whds.R;
import com.dalsaza.whds.common.utils.Logger;

public class FlowLayout extends android.view.ViewGroup {

	/**
	 * Any other orientation value from XML is handled as vertical, where children flow down a
	 * column and wrap into the next column.
	 */
	public static final int ORIENTATION_HORIZONTAL = 0;

	/**
	 * Row cap shared with subclasses; at the default no row limit is ever reached. The end of
	 * onMeasure shows how a smaller cap trims the height.
	 */
	protected int maxRows = Integer.MAX_VALUE;
	private int minHeight = 0;

	private int horizontalSpacing;
	private int verticalSpacing;
	private int orientation;
	/**
	 * Set by onMeasure to one past the index of the last child it placed; onLayout iterates only
	 * up to this count.
	 */
	private int laidOutCount = 0;

	private boolean showDebugMarkers = false;

	public FlowLayout(Context context) {
		super(context);
		readAttributes(context, null);
	}

	public FlowLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(context, attrs);
	}

	public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		readAttributes(context, attrs);
	}

	/**
	 * 从xml加载数据
	 */
	private void readAttributes(Context context, AttributeSet attrs) {
		// Reads by position in the FlowLayout styleable array: 0 and 1 are the default horizontal
		// and vertical spacing in pixels, 2 the orientation and 3 the debug flag. Missing
		// attributes fall back to 0 or false.
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);
		try {
			horizontalSpacing = a.getDimensionPixelSize(0, 0);
			verticalSpacing = a.getDimensionPixelSize(1, 0);
			orientation = a.getInteger(2, 0);
			showDebugMarkers = a.getBoolean(3, false);
		} finally {
			// A TypedArray must be recycled after reading, so this runs in finally even if a read
			// throws.
			a.recycle();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 宽高
		int widthSize = MeasureSpec.getSize(widthMeasureSpec) - getPaddingRight() - getPaddingLeft();
		// Available space inside the padding; heighSize only matters for vertical flow.
		int heighSize = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
		// 模式
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);

		// 根据水平或者垂直方向修改宽高
		int sizeDimension = orientation == ORIENTATION_HORIZONTAL ? widthSize : heighSize;
		int modeDimension = orientation == ORIENTATION_HORIZONTAL ? widthMode : heightMode;

		// 当前行的厚度（含行间距）
		int currentLineSecondarySize = 0;
		// 当前行的厚度（不含行间距）
		int lineThickness = 0;
		// Running end of the current line along the primary axis, including the spacing after its
		// last child.
		int currentLinePrimarySize = 0;
		// 当前行起始位置
		int totalFlowSpace = 0;
		// totalFlowSpace is the secondary offset where the current line starts, the sum of the
		// finished lines' thickness plus spacing. totalPrimarySize is the longest line without its
		// trailing spacing. totalSecondarySize is totalFlowSpace plus the current line's
		// thickness, so the last line adds no trailing spacing.
		int totalPrimarySize = 0; 
		int totalSecondarySize = 0;
		// 最后一个子控件的垂直间距，用于限制行数时计算高度
		int lastVerticalSpacing = 0;

		int childCount = getChildCount();
		laidOutCount = 0;
		// Counts lines started so far; the first line counts as 1 before any child is placed.
		int numberOfRows = 1; 

		for (int i = 0; i < childCount; i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == View.GONE)
				continue;

			// 布局缩放大小
			LayoutParams layoutParams = (LayoutParams) child.getLayoutParams();
			// Children are measured against the layout's own specs minus padding. Spacing is not
			// subtracted, so a child can take the whole inner width.
			child.measure(getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), layoutParams.width),
					getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), layoutParams.height));

			// 计算间距
			int horizontal = getHorizontalSpacing(layoutParams);
			int vertical = getVerticalSpacing(layoutParams);
			int childW = child.getMeasuredWidth();
			int childH = child.getMeasuredHeight();
			int childPrimarySize = orientation == ORIENTATION_HORIZONTAL ? childW : childH;
			int childSecondarySize = orientation == ORIENTATION_HORIZONTAL ? childH : childW;
			// Spacing between lines: vertical spacing separates rows, horizontal spacing separates
			// columns.
			int flowSpace = orientation == ORIENTATION_HORIZONTAL ? vertical : horizontal;
			if (orientation == ORIENTATION_HORIZONTAL) {
				// Keeps the vertical spacing of the last child reached, for the row-limit height
				// below.
				lastVerticalSpacing = vertical;
			}

			// 当前这一排的总大小
			int newPrimarySize = currentLinePrimarySize + childPrimarySize;
			// Example with inner width 200, spacing 10 and 90-wide children: the first gives
			// newPrimarySize 90 and a running end of 100, the second gives 190 and 200, and the
			// third gives 290, which exceeds 200 and wraps. The trailing spacing is never tested
			// against the width.
			currentLinePrimarySize = newPrimarySize + (orientation == ORIENTATION_HORIZONTAL ? horizontal : vertical);

			// 是否换行
			boolean newLine = layoutParams.startsNewLine ? true : false
					|| ((modeDimension != MeasureSpec.UNSPECIFIED) && (newPrimarySize > sizeDimension));
			// Because ?: binds looser than ||, newLine is true when the child asks for a new line,
			// or when the primary size is bounded and the child would end past it. An UNSPECIFIED
			// spec never wraps on size.
			if (newLine) {
				// With maxRows n, the wrap into row n+1 still goes ahead and places children
				// there. Only the next wrap, with numberOfRows already n+1, stops the loop,
				// leaving the later children unmeasured and outside laidOutCount.
				if (numberOfRows > maxRows) {
					break;
				}
				numberOfRows++;
				lineThickness = childSecondarySize;
				int newSecondarySize = childSecondarySize + flowSpace;
				currentLinePrimarySize = childPrimarySize + (orientation == ORIENTATION_HORIZONTAL ? horizontal : vertical);
				// Closes the previous line: its thickness plus spacing moves the start of the new
				// one, and the child sits at primary offset 0 of the new line.
				totalFlowSpace += currentLineSecondarySize; 
				newPrimarySize = childPrimarySize;
				currentLineSecondarySize = newSecondarySize;
			}
			laidOutCount = i + 1;
			currentLineSecondarySize = Math.max(currentLineSecondarySize, childSecondarySize + flowSpace);
			lineThickness = Math.max(lineThickness, childSecondarySize);

			int childPositionX;
			int childPositionY;
			if (orientation == ORIENTATION_HORIZONTAL) {
				// Offsets include padding; onLayout reads x from the right edge and uses y as
				// given.
				childPositionX = getPaddingLeft() + newPrimarySize - childPrimarySize;
				childPositionY = getPaddingTop() + totalFlowSpace;
			} else {
				childPositionX = getPaddingLeft() + totalFlowSpace;
				childPositionY = getPaddingTop() + newPrimarySize - childPrimarySize;
			}

			layoutParams.setPosition(childPositionX, childPositionY);
			totalPrimarySize = Math.max(totalPrimarySize, newPrimarySize);
			totalSecondarySize = totalFlowSpace + lineThickness;

		}

		int finalWidth = 0;
		int finalHeight = 0;
		if (orientation == ORIENTATION_HORIZONTAL) {
			 finalWidth = totalPrimarySize + getPaddingLeft()
					+ getPaddingRight();
			finalHeight = totalSecondarySize + getPaddingBottom()
					+ getPaddingTop();
		} else {
			// For columns finalWidth holds the future height, hence the vertical padding; the two
			// values are swapped when the measured size is set.
			finalWidth = totalPrimarySize + getPaddingBottom()
					+ getPaddingTop();
			finalHeight = totalSecondarySize + getPaddingLeft()
					+ getPaddingRight();
		}
		
		// Horizontal: the height is finalHeight. Vertical: finalWidth, swapped below.
		if (minHeight > 0 && orientation == ORIENTATION_HORIZONTAL && finalHeight < minHeight) {
			finalHeight = minHeight;
		} else if (minHeight > 0 && orientation != ORIENTATION_HORIZONTAL && finalWidth < minHeight) {
			finalWidth = minHeight;
		}
		
		// When rows went exactly one past maxRows, the height is cut to maxRows lines, which hides
		// the extra row. For example, maxRows 2, line thickness 40, spacing 8 and no padding give
		// 2*40+8 = 88. lineThickness is the thickness of the last line reached, so every counted
		// row uses that size.
		if (numberOfRows-maxRows==1) {
			finalHeight=maxRows*lineThickness+(maxRows-1)*lastVerticalSpacing+getPaddingBottom()+getPaddingTop();
		}

		if (orientation == ORIENTATION_HORIZONTAL) {
			// resolveSize keeps the wanted size under UNSPECIFIED, caps it under AT_MOST and takes
			// the spec size under EXACTLY.
			setMeasuredDimension(resolveSize(finalWidth, widthMeasureSpec), resolveSize(finalHeight, heightMeasureSpec));
		} else {
			setMeasuredDimension(resolveSize(finalHeight, widthMeasureSpec), resolveSize(finalWidth, heightMeasureSpec));
		}
	}

	/**
	 * Per-child spacing wins over the layout default whenever the child's XML set one.
	 */
	private int getVerticalSpacing(LayoutParams layoutParams) {
		return layoutParams.hasVerticalSpacing() ? layoutParams.verticalSpacing : verticalSpacing;
	}

	private int getHorizontalSpacing(LayoutParams layoutParams) {
		return layoutParams.hasHorizontalSpacing() ? layoutParams.horizontalSpacing : horizontalSpacing;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {

		// Only the children up to the last one measured in onMeasure are placed; gone ones are
		// skipped, and those cut off by the row limit keep their previous bounds.
		for (int i = 0; i < laidOutCount; i++) {
			View child = getChildAt(i);

			if (child == null || child.getVisibility() == View.GONE) {
				continue;
			}

			LayoutParams layoutParams = (LayoutParams) child.getLayoutParams();

			// x offsets are measured from the right padding edge: width 300, paddingRight 10,
			// positionX 10 and a 50-wide child give left 240 and right 290.
			int left = getMeasuredWidth() - getPaddingRight() - layoutParams.positionX - child.getMeasuredWidth();
			int top = layoutParams.positionY;
			int right = (getMeasuredWidth() - getPaddingRight() - layoutParams.positionX);
			int bottom = layoutParams.positionY + child.getMeasuredHeight();
			child.layout(left, top, right, bottom);
		}
		Logger.getMainLogger().error(" l:" + l + "  t:" + t + " r:" + r + " b:" + b);
	}

	@Override
	protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
		// Markers are drawn after the child so they appear on top of it.
		boolean more = super.drawChild(canvas, child, drawingTime);
		drawDebugMarkers(canvas, child);
		return more;
	}

	@Override
	protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
		// onMeasure and onLayout cast every child's params to this type, so the framework converts
		// any other params through generateLayoutParams when a child is added.
		return p instanceof LayoutParams;
	}

	@Override
	protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
		return newDefaultLayoutParams();
	}

	/**
	 * Children added without params get WRAP_CONTENT both ways and no per-child spacing.
	 */
	protected LayoutParams newDefaultLayoutParams() {
		return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	}

	@Override
	public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
		return newLayoutParams(attrs);
	}

	public FlowLayout.LayoutParams newLayoutParams(AttributeSet attrs) {
		return new LayoutParams(getContext(), attrs);
	}

	@Override
	protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
		return newLayoutParams(p);
	}

	/**
	 * Copies only the base width and height; the spacings stay unset and startsNewLine stays
	 * false.
	 */
	protected LayoutParams newLayoutParams(ViewGroup.LayoutParams p) {
		return new LayoutParams(p);
	}

	/**
	 * 标记其位置
	 */
	private void drawDebugMarkers(Canvas canvas, View child) {
		// While the flag is on, paints are created on every call. Each spacing marker is an arrow
		// from the child's right or bottom edge spanning the spacing, with two 4-pixel head
		// strokes. marginPaint marks per-child spacing, paddingPaint marks the layout default, and
		// newLinePaint draws a short tick at the leading edge of a child that forces a new line.
		if (showDebugMarkers) {
			Paint marginPaint = createMarkerPaint(0xFFFFFF00);
			Paint paddingPaint = createMarkerPaint(0xFF00FF00);
			Paint newLinePaint = createMarkerPaint(0xFFFF0000);

			LayoutParams lp = (LayoutParams) child.getLayoutParams();
			if (lp.horizontalSpacing > 0) {
				float x = child.getRight();
				float y = child.getTop() + child.getHeight() / 2.0f;

				canvas.drawLine(x, y, x + lp.horizontalSpacing, y, marginPaint);
				canvas.drawLine(x + lp.horizontalSpacing - 4.0f, y - 4.0f, x + lp.horizontalSpacing, y, marginPaint);
				canvas.drawLine(x + lp.horizontalSpacing - 4.0f, y + 4.0f, x + lp.horizontalSpacing, y, marginPaint);
			} else if (horizontalSpacing > 0) {
				float x = child.getRight();
				float y = child.getTop() + child.getHeight() / 2.0f;

				canvas.drawLine(x, y, x + horizontalSpacing, y, paddingPaint);
				canvas.drawLine(x + horizontalSpacing - 4.0f, y - 4.0f, x + horizontalSpacing, y, paddingPaint);
				canvas.drawLine(x + horizontalSpacing - 4.0f, y + 4.0f, x + horizontalSpacing, y, paddingPaint);
			}

			if (lp.verticalSpacing > 0) {
				float x = child.getLeft() + child.getWidth() / 2.0f;
				float y = child.getBottom();

				canvas.drawLine(x, y, x, y + lp.verticalSpacing, marginPaint);
				canvas.drawLine(x - 4.0f, y + lp.verticalSpacing - 4.0f, x, y + lp.verticalSpacing, marginPaint);
				canvas.drawLine(x + 4.0f, y + lp.verticalSpacing - 4.0f, x, y + lp.verticalSpacing, marginPaint);
			} else if (verticalSpacing > 0) {
				float x = child.getLeft() + child.getWidth() / 2.0f;
				float y = child.getBottom();

				canvas.drawLine(x, y, x, y + verticalSpacing, paddingPaint);
				canvas.drawLine(x - 4.0f, y + verticalSpacing - 4.0f, x, y + verticalSpacing, paddingPaint);
				canvas.drawLine(x + 4.0f, y + verticalSpacing - 4.0f, x, y + verticalSpacing, paddingPaint);
			}

			if (lp.startsNewLine) {
				if (orientation == ORIENTATION_HORIZONTAL) {
					float x = child.getLeft();
					float y = child.getTop() + child.getHeight() / 2.0f;

					canvas.drawLine(x, y - 6.0f, x, y + 6.0f, newLinePaint);
				} else {
					float x = child.getLeft() + child.getWidth() / 2.0f;
					float y = child.getTop();

					canvas.drawLine(x - 6.0f, y, x + 6.0f, y, newLinePaint);
				}
			}
		}
	}

	private Paint createMarkerPaint(int color) {
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(color);
		paint.setStrokeWidth(2.0f);
		return paint;
	}

	/**
	 * Applied as a floor on the secondary size at the next measure pass; nothing here requests a
	 * new layout.
	 */
	public void setMinHeight(int mMinHeight) {
		this.minHeight = mMinHeight;
	}

	public static class LayoutParams extends android.view.ViewGroup.LayoutParams {
		/**
		 * -1 marks a spacing as unset, so a spacing of exactly -1 from XML counts as absent.
		 */
		private static int UNSET_SPACING = -1;

		private int horizontalSpacing = UNSET_SPACING;
		private int verticalSpacing = UNSET_SPACING;
		private boolean startsNewLine = false;
		private int positionX;
		private int positionY;

		public LayoutParams(int width, int height) {
			super(width, height);
		}

		public LayoutParams(Context context, AttributeSet attrs) {
			super(context, attrs);
			readAttributes(context, attrs);
		}

		public LayoutParams(ViewGroup.LayoutParams source) {
			super(source);
		}

		private void readAttributes(Context context, AttributeSet attrs) {
			// Indices follow the FlowLayout_LayoutParams styleable array: 0 is the new-line flag,
			// 1 and 2 are the horizontal and vertical spacing.
			TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout_LayoutParams);
			try {
				horizontalSpacing = a.getDimensionPixelSize(1, UNSET_SPACING);
				verticalSpacing = a.getDimensionPixelSize(2, UNSET_SPACING);
				startsNewLine = a.getBoolean(0, false);
			} finally {
				a.recycle();
			}
		}

		public boolean hasHorizontalSpacing() {
			return horizontalSpacing != UNSET_SPACING;
		}

		public boolean hasVerticalSpacing() {
			return verticalSpacing != UNSET_SPACING;
		}

		/**
		 * Written by onMeasure and read by onLayout; the values already include the parent's
		 * padding.
		 */
		public void setPosition(int x, int y) {
			positionX = x;
			positionY = y;
		}
	}
}
