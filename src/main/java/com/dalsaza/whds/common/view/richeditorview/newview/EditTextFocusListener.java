/*
 * Records each text field that gains focus as the editor's current field, the one insertBlock
 * splits; losing focus changes nothing.
 */
package com.dalsaza.whds.common.view.richeditorview.newview;

import android.view.View;
import android.widget.EditText;

class EditTextFocusListener implements View.OnFocusChangeListener {
    final RichTextEditor editor;

    EditTextFocusListener(RichTextEditor editor) {
        this.editor = editor;
    }

    public void onFocusChange(View view, boolean hasFocus) {
        if(hasFocus){
            editor.currentEditText = (EditText) view;
        }
    }
}
