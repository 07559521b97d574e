/*
 * Keeps an EditText free of characters XmlCharUtils reports as invalid by remembering the last
 * accepted text and writing it back whenever an edit brings one in.
 */
package watcher;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.dalsaza.whds.common.utils.XmlCharUtils;

/**
 * 输入含非法字符时恢复为上一次的有效内容
 */
public class EditTextWatcher implements TextWatcher {

    private final EditText editText;

    /**
     * Starts empty, so an invalid first edit clears the field. It is stored through toString as a
     * String, because the Editable keeps changing with later edits.
     */
    private CharSequence lastValidText = "";

    public EditTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (XmlCharUtils.containsInvalidXmlChar(editable.toString())) {
            // setText 会再次触发本方法, 恢复的内容有效, 不会循环
            editText.setText(lastValidText);
            editText.setSelection(lastValidText.length());
        } else {
            lastValidText = editable.toString();
        }
    }
}
