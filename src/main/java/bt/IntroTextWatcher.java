package bt;

import android.widget.EditText;

import watcher.EditTextWatcher;

/**
 * 简介等输入框: 含非法字符时恢复为上一次的有效内容, 可以清空
 */
public class IntroTextWatcher extends EditTextWatcher {

    public IntroTextWatcher(EditText editText) {
        super(editText);
    }
}
