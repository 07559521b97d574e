package bt;

import android.widget.EditText;

import watcher.EditTextWatcher;

/**
 * 昵称输入框: 含非法字符时恢复为上一次的有效内容
 */
public class NickTextWatcher extends EditTextWatcher {

    public NickTextWatcher(EditText editText) {
        super(editText);
    }
}
