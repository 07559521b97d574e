/*
 * Bottom comment bar inflated from a layout with an input field and a send control. Callers read
 * the text and wire the send click through this view.
 */
package com.dalsaza.whds.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dalsaza.whds.R;

/**
 * 底部评论输入栏: 输入框 + 发送
 */
public class CommentView extends LinearLayout {

    private EditText editText;
    private View sendView;

    public CommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        View.inflate(context, R.layout.view_comment, this);
        editText = findViewById(R.id.et_commentview_input);
        sendView = findViewById(R.id.tv_commentview_send);
    }

    public EditText getEditText() {
        return editText;
    }

    public String getCommentText() {
        return editText.getText().toString();
    }

    /**
     * The listener goes on the send control itself; the listener is expected to read the text
     * through getCommentText and empty the field through reset.
     */
    public void setOnSendCommentListener(View.OnClickListener listener) {
        sendView.setOnClickListener(listener);
    }

    public void clear() {
        editText.setText("");
    }

    /**
     * 清空输入并取消焦点
     */
    public void reset() {
        clear();
        // Focus is dropped only after the text is emptied, so the bar is left blank and idle for
        // the next comment.
        editText.clearFocus();
    }
}
