/*
 * Turns a DEL key press in one of the editor's text fields into a request to merge that field into
 * the block above it.
 */
package com.dalsaza.whds.common.view.richeditorview.newview;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

class DeleteKeyListener implements View.OnKeyListener {
    final RichTextEditor editor;
    DeleteKeyListener(RichTextEditor editor) {
        this.editor = editor;
    }

    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if(event.getAction() == KeyEvent.ACTION_DOWN
                && event.getKeyCode() == KeyEvent.KEYCODE_DEL){
            EditText edit = (EditText) view;
            editor.mergeIntoPrevious(edit);
        }
        // Returning false leaves the event unconsumed, so the field still handles the key itself.
        return false;
    }
}
