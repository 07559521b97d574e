/*
 * Wraps the input connection of an EditText so that a soft-keyboard backspace of exactly one
 * character arrives as a DEL key press and release, which any OnKeyListener on the view then sees;
 * every other deletion goes straight to the wrapped connection.
 */
package com.dalsaza.whds.common.view.richeditorview.newview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

public class DeletableEditText extends EditText {
    public DeletableEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public DeletableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DeletableEditText(Context context) {
        super(context);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // The platform connection from super is what every call falls through to; passing true
        // makes the wrapper mutable, so its target may be replaced later.
        return new DeleteKeyInputConnection(super.onCreateInputConnection(outAttrs), true);
    }

    private class DeleteKeyInputConnection extends InputConnectionWrapper {

        public DeleteKeyInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {

            return super.sendKeyEvent(event);
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // A single-character backspace is sent as DEL key events so key listeners see it
            if (beforeLength == 1 && afterLength == 0) {
                // Returns true only if both events are accepted; the && skips the release when the
                // press is refused.
                return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                        && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }

            // Larger or forward deletions, such as (2, 0) or (0, 1), reach the wrapped connection
            // with no key event.
            return super.deleteSurroundingText(beforeLength, afterLength);
        }


    }
}
