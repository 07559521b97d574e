/*
 * A text block whose view is an edit box, filled from the block's text when it is first created.
 */
package blocks;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalsaza.whds.common.view.richeditorview.newview.DeletableEditText;

import blockdata.BlockData;

/**
 * 文字块, 视图为 DeletableEditText
 */
public class TextBlock extends EditorBlock {

    /**
     * Context and data are set here rather than by the editor, so createView can use them.
     */
    public TextBlock(Context context, BlockData blockData) {
        setContext(context);
        setBlockData(blockData);
    }

    @Override
    protected View createView() {
        DeletableEditText editText = new DeletableEditText(context);
        editText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Resource 0 removes the default edit box background.
        editText.setBackgroundResource(0);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // The text is copied in once; a later change to blockData.text does not update the view.
        editText.setText(blockData.text);
        return editText;
    }
}
