/*
 * Card-style dialog that shows itself as soon as it is constructed, using the dialog_card layout
 * with either a single acknowledge view or a two-button bottom row. The constructor stores the
 * style and then inflates and wires the views, so the style must be given up front. Callers fill
 * the card through the returned views. Every button only dismisses the dialog.
 */
package com.dalsaza.whds.model.guide;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsaza.whds.R;

public class CommonGuideDialog extends AlertDialog {

	private CommonGuideDialogStyle style = CommonGuideDialogStyle.BUTTONTYE_ONE;

	private ImageView picView;
	private TextView titleView;
	private TextView contentView;
	private TextView knowView;
	private TextView leftButton;
	private TextView rightButton;
	private LinearLayout bottomLayout;

	public CommonGuideDialog(Context context, CommonGuideDialogStyle style) {
		super(context, R.style.loginDialog);
		this.style = style;
		setupViews();
	}

	private void setupViews() {
		// show() runs before setContentView because AlertDialog installs its own layout when first
		// shown, which would replace dialog_card if it were set earlier. The lookups below only
		// work after setContentView.
		this.show();
		this.setContentView(R.layout.dialog_card);
		
		picView = findViewById(R.id.iv_guide_dialog_pic);
		titleView = findViewById(R.id.tv_guide_dialog_title);
		contentView = findViewById(R.id.tv_guide_dialog_content);
		knowView = findViewById(R.id.tv_guide_dialog_know);
		leftButton = findViewById(R.id.tv_guide_dialog_leftbutton);
		rightButton = findViewById(R.id.tv_guide_dialog_rightbutton);

		bottomLayout = findViewById(R.id.ll_guiddialog_bottomlay_twobutton);

		// Only BUTTONTYPE_TWO shows the two-button row; any other style, including null, falls
		// through to the single acknowledge view.
		if (style == CommonGuideDialogStyle.BUTTONTYPE_TWO) {
			bottomLayout.setVisibility(View.VISIBLE);
			knowView.setVisibility(View.GONE);

			leftButton.setOnClickListener(new LeftDismissListener(this));
			rightButton.setOnClickListener(new RightDismissListener(this));
		} else {
			bottomLayout.setVisibility(View.GONE);
			knowView.setVisibility(View.VISIBLE);

			knowView.setOnClickListener(new KnowDismissListener(this));
		}
	}

	public ImageView getPicView() {
		return picView;
	}

	/**
	 * These setters only replace the stored reference; the view in the displayed layout and its
	 * click listener stay as they were.
	 */
	public void setPicView(ImageView picView) {
		this.picView = picView;
	}

	public TextView getTitleView() {
		return titleView;
	}

	public void setTitleView(TextView titleView) {
		this.titleView = titleView;
	}

	public TextView getContentView() {
		return contentView;
	}

	public void setContentView2(TextView contentView) {
		this.contentView = contentView;
	}

	public TextView getKnowView() {
		return knowView;
	}

	public void setKnowView(TextView knowView) {
		this.knowView = knowView;
	}

	public TextView getLeftButton() {
		return leftButton;
	}

	public void setLeftButton(TextView leftButton) {
		this.leftButton = leftButton;
	}

	public TextView getRightButton() {
		return rightButton;
	}

	public void setRightButton(TextView rightButton) {
		this.rightButton = rightButton;
	}

	public enum CommonGuideDialogStyle {
		BUTTONTYE_ONE, BUTTONTYPE_TWO
	}
}
