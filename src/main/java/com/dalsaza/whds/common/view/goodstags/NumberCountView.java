/*
 * A quantity stepper made of a minus button, a plus button and a number field, kept within
 * minValue..maxValue. Every change, whether from the buttons, typing or the dialog, goes through
 * the text field. afterTextChanged is the single place that parses, clamps, rewrites and reports
 * the value, using lastValidCount as the base for the reported delta. Once enableEditClick is on,
 * tapping the field opens a dialog holding a second instance of this view, whose value is copied
 * back on confirm. The dialog is kept in a static field that all instances share.
 */
package com.dalsaza.whds.common.view.goodstags;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dalsaza.whds.R;

/**
 * 数量
 * 
 */
public class NumberCountView extends RelativeLayout implements TextWatcher, View.OnClickListener, View.OnFocusChangeListener {

	/**
	 * Bounds are inclusive. Set minValue before maxValue, because setMaxValue compares against the
	 * current minimum.
	 */
	private int maxValue = 500;
	private int minValue = 1;
	private CountChangeListener changeListener;
	private DialogShowListener showDialogListener;
	private Context context;
	private ImageView decreaseButton;
	private ImageView increaseButton;
	private EditText countEdit;
	/**
	 * Last value accepted by afterTextChanged or set by setDefaultCount. Deltas are computed from
	 * it, and an emptied field is restored to it on focus loss.
	 */
	private int lastValidCount = 1;
	private View.OnKeyListener keyListener = new NumberCountKeyListener(this);
	/**
	 * Counter checked in afterTextChanged and lowered there by 2 per change while positive.
	 */
	int ignoreChangeCount = 0;

	public interface CountChangeListener {
		/**
		 * 
		 * @param view 该控件
		 * @param currentCount 当前数量
		 * @param deltaCount 变化数量
		 */
		void onCountChanged(NumberCountView view, int currentCount, int deltaCount);

		void onMaxReached(NumberCountView view, int maxValue);

		void onMinReached(NumberCountView view, int minValue);
	}

	public interface DialogShowListener {
		void onDialogShow();
	}

	/**
	 * 显示选择大数量对话框
	 */
	private static Dialog sharedDialog;
	/**
	 * Stepper inside the most recently opened dialog; confirm reads its value.
	 */
	private NumberCountView dialogCountView;

	/**
	 * One-shot flag: the next afterTextChanged call clears it and skips all validation and
	 * callbacks.
	 */
	private boolean suppressTextChange = false;

	public NumberCountView(Context context) {
		super(context);
		this.context = context;
		initViews(context);
	}

	public NumberCountView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews(context);
	}

	private void initViews(final Context context) {
		// With attachToRoot true the returned view is this layout itself. minValue still has its
		// initial value 1 here, so the field starts at 1. The watcher and listeners are attached
		// afterwards, so this first setText fires none of them.
		View rootView = LayoutInflater.from(context).inflate(R.layout.goods_num_count, this, true);
		decreaseButton = rootView.findViewById(R.id.decrease_goods_num);
		increaseButton = rootView.findViewById(R.id.increase_goods_num);
		countEdit = rootView.findViewById(R.id.num_count);

		String defaultCountStr = String.valueOf(minValue);
		countEdit.setText(defaultCountStr);
		countEdit.setSelection(defaultCountStr.length());

		decreaseButton.setOnClickListener(this);
		increaseButton.setOnClickListener(this);
		countEdit.addTextChangedListener(this);
		countEdit.setOnFocusChangeListener(this);
		countEdit.setOnKeyListener(keyListener);
	}

	/**
	 * Only after this call does tapping the number field open the dialog, through the num_count
	 * case in onClick.
	 */
	public void enableEditClick() {
		if (countEdit != null) {
			countEdit.setOnClickListener(this);
		}
	}

	public void setSelection(int start) {
		if (countEdit != null) {
			countEdit.setSelection(start);
		}
	}

	public void clearEditFocus() {
		if (countEdit != null) {
			countEdit.clearFocus();
		}
	}

	public void requestEditFocus() {
		if (countEdit != null) {
			countEdit.requestFocus();
		}
	}

	public void setEditTextOnTouchListener(OnTouchListener onTouchListener) {
		if (countEdit != null) {
			countEdit.setOnTouchListener(onTouchListener);
		}
	}

	/**
	 * 焦点改变
	 */
	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		String countStr = countEdit.getText().toString().trim();
		// Leaving an empty field puts back lastValidCount. That setText then passes through
		// afterTextChanged like any other edit.
		if (!hasFocus && TextUtils.isEmpty(countStr)) {
			countEdit.setText(String.valueOf(lastValidCount));
		}
	}
	
	@Override
	public void onClick(View view) {
		// Buttons step from the parsed text, so an empty field counts as 0 and plus gives 1.
		// afterTextChanged then clamps the new text, so minus at minValue 1 writes "0", which is
		// rewritten to "1" with onMinReached and no onCountChanged.
		if (isEnabled()) {
			switch (view.getId()) {
			case R.id.decrease_goods_num:// 减少商品数量
				countEdit.setText(String.valueOf(getCurrentNum() - 1));
				break;
			case R.id.increase_goods_num:// 添加商品数量
				countEdit.setText(String.valueOf(getCurrentNum() + 1));
				break;
			case R.id.num_count:
				showNumberDialog();
				break;
			// Cancel and confirm are the dialog's buttons, which showNumberDialog wires to this
			// instance.
			case R.id.dialog_cancel:
				if (sharedDialog != null) {
					sharedDialog.dismiss();
					sharedDialog = null;
				}
				break;
			case R.id.dialog_confirm:
				if (dialogCountView != null) {
					// The copied value is validated against this view's own bounds by
					// afterTextChanged.
					countEdit.setText(String.valueOf(dialogCountView.getCurrentNum()));
					if (sharedDialog != null) {
						sharedDialog.dismiss();
						sharedDialog = null;
					}
				}
				break;
			default:
				break;
			}
		}
	}

	private void showNumberDialog() {
		View dialogView = View.inflate(context, R.layout.number_count_dialog, null);

		// minValue is set before maxValue because setMaxValue falls back to the current minimum.
		// setDefaultCount writes the text without validation.
		dialogCountView = dialogView.findViewById(R.id.ncv_dialog);
		dialogCountView.setMinValue(this.minValue);
		dialogCountView.setDefaultCount(this.lastValidCount);
		dialogCountView.setMaxValue(this.maxValue);

		dialogView.findViewById(R.id.dialog_cancel).setOnClickListener(this);
		dialogView.findViewById(R.id.dialog_confirm).setOnClickListener(this);
		
		// Focuses the dialog stepper's number field; the soft input mode set below asks for the
		// keyboard to be visible.
		dialogView.findViewById(R.id.num_count).requestFocus();

		// Stored in the static field that cancel, confirm and dismissDialog clear.
		sharedDialog = new Dialog(context, R.style.styleNumberCount);
		sharedDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		sharedDialog.setContentView(dialogView);

		sharedDialog.show();

		if (showDialogListener != null) {
			showDialogListener.onDialogShow();
		}
	}

	/**
	 * Lets code close the dialog without a reference to the view that opened it.
	 */
	public static void dismissDialog() {
		if (sharedDialog != null) {
			sharedDialog.dismiss();
			sharedDialog = null;
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

	}

	@Override
	public void onTextChanged(CharSequence s, int i, int i1, int i2) {

	}

	@Override
	public void afterTextChanged(Editable editable) {
		// 忽略程序内部Text改变
		if (suppressTextChange) {
			suppressTextChange = false;
			return;
		}

		// After a delete key press the counter drops by 2, and a field the deletion left empty is not
		// refilled yet (focus loss refills it); any other text is checked and reported as usual.
		if (ignoreChangeCount > 0) {
			ignoreChangeCount -= 2;
			if (TextUtils.isEmpty(countEdit.getText().toString().trim())) {
				return;
			}
		}

		String currentCountStr = countEdit.getText().toString().trim();
		// Empty or unparsable text, including a number too large for int, falls back to 1. Because
		// that text does not read back as "1", it is then rewritten.
		int currentValidCount = 1;
		if (!TextUtils.isEmpty(currentCountStr)) {
			try {
				currentValidCount = Integer.valueOf(currentCountStr);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}

		// 超出范围或格式不符时修正为有效值
		if (currentValidCount < minValue || currentValidCount > maxValue || !currentCountStr.equals(String.valueOf(currentValidCount))) {
			// Non-canonical text such as "007" also lands here: it parses to 7, fails the string
			// comparison and is rewritten as "7" with no bound callback. With bounds 1..500, "600"
			// becomes "500" after onMaxReached.
			if (currentValidCount < minValue) {
				currentValidCount = minValue;
				if (changeListener != null) {
					changeListener.onMinReached(this, minValue);
				}
			} else if (currentValidCount > maxValue) {
				currentValidCount = maxValue;
				if (changeListener != null) {
					changeListener.onMaxReached(this, maxValue);
				}
			}
			setButtonEnable(currentValidCount);
			currentCountStr = String.valueOf(currentValidCount);

			// The nested call for this text reports the change from lastValidCount.
			countEdit.setText(currentCountStr);
			countEdit.setSelection(currentCountStr.length());
			lastValidCount = currentValidCount;
			return;
		}

		// Example: with lastValidCount 3 and text "5", onCountChanged(view, 5, 2) is reported; an
		// unchanged value reports nothing.
		int countDelta = currentValidCount - this.lastValidCount;
		lastValidCount = currentValidCount;
		// Keeps the caret at the end of the number.
		countEdit.setSelection(currentCountStr.length());
		if (this.changeListener != null && countDelta != 0) {
			this.changeListener.onCountChanged(this, currentValidCount, countDelta);
		}

		setButtonEnable(currentValidCount);
	}

	public int getCurrentNum() {
		// Empty or unparsable text yields 0 here, whereas afterTextChanged falls back to 1.
		int numCount = 0;
		String countStr = countEdit.getText().toString().trim();
		if (!TextUtils.isEmpty(countStr)) {
			try {
				numCount = Integer.valueOf(countStr);
			} catch (Exception e) {
			}
		}
		return numCount;
	}

	private void setButtonEnable(int currentValidCount) {
		// Only the final branch turns the buttons back on; a value at either bound disables only
		// that side's button.
		if (currentValidCount == minValue) {
			decreaseButton.setEnabled(false);
		} else if (currentValidCount == maxValue) {
			increaseButton.setEnabled(false);
		} else {
			decreaseButton.setEnabled(true);
			increaseButton.setEnabled(true);
		}
	}

	/**
	 * Sets both the base for the next delta and the text. suppressTextChange skips validation and
	 * callbacks for this text, and the buttons are not updated.
	 */
	public void setDefaultCount(int defaultCount) {
		this.lastValidCount = defaultCount;
		suppressTextChange = true;
		this.countEdit.setText(String.valueOf(defaultCount));
	}

	public void setMinValue(int minValue) {
		this.minValue = minValue;
	}

	public void setMaxValue(int maxValue) {
		// A maximum not above the minimum collapses to the minimum; for example, min 5 and max 3
		// give 5.
		if (maxValue <= minValue) {
			this.maxValue = minValue;
		} else {
			this.maxValue = maxValue;
		}
	}

	public void setOnNumChangedListener(CountChangeListener changeListener) {
		this.changeListener = changeListener;
	}

	public void setEditAble(boolean editAble) {
		// Only focusability changes; the buttons keep working.
		countEdit.setFocusable(editAble);
	}

	public void setOnShowDialogListener(DialogShowListener listener) {
		showDialogListener = listener;
	}

}
