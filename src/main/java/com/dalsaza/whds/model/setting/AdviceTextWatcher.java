/*
 * Keeps the advice field free of invalid XML characters by remembering the last valid text and
 * putting it back whenever an edit adds such a character. Only afterTextChanged does work; the
 * other two callbacks are empty.
 */
package com.dalsaza.whds.model.setting;

import android.text.Editable;
import android.text.TextWatcher;

import com.dalsaza.whds.common.utils.XmlCharUtils;

class AdviceTextWatcher implements TextWatcher {
  
  final AdviceActivity activity;
  
  /**
   * Starts empty, so an invalid first character resets the field to empty.
   */
  private CharSequence lastValidText;
  
  AdviceTextWatcher(AdviceActivity activity) {
    this.activity = activity;
    lastValidText = "";
  }
  
  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }
  
  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }
  
  @Override
  public void afterTextChanged(Editable editable) {
    // 内容为空或含非法字符时恢复上一次的有效内容
    if (editable.toString().length() > 0) {
      if (XmlCharUtils.containsInvalidXmlChar(editable.toString())) {
        // setText fires this watcher again; the restored text is valid (or empty, which restores
        // nothing more), so the loop stops.
        activity.mEditText.setText(lastValidText);
        activity.mEditText.setSelection(lastValidText.length());
      } else {
        lastValidText = editable.toString();
      }
    } else if (lastValidText.length() > 0) {
      activity.mEditText.setText(lastValidText);
      activity.mEditText.setSelection(lastValidText.length());
    }
  }
}
