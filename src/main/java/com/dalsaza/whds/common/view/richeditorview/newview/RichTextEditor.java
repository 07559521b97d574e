/*
 * Builds a vertical block editor in which text fields alternate with other blocks, each made by
 * reflection from a type-to-class map where type 0 is the text block. Inserting a block splits the
 * current field at the cursor and places the block and a new field with the tail text below it. A
 * delete at the start of a field merges it into the field above or removes the block above; when
 * that removal's animation ends, the two fields around the gap are joined. currentEditText, set by
 * the focus listener and by each method that adds or merges fields, is the field insertion acts
 * on.
 */
package com.dalsaza.whds.common.view.richeditorview.newview;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import blocks.BlockRemovalListener;
import blocks.EditorBlock;
import blocks.TextBlock;
import blockdata.BlockData;

import com.dalsaza.whds.R;
import com.dalsaza.whds.common.utils.Logger;
import com.dalsaza.whds.common.utils.ScreenUtils;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RichTextEditor extends InterceptLinearLayout implements BlockRemovalListener {
    /**
     * Gives each added view its own integer tag, starting at 1 and going up by one after each use.
     */
    private int tagCounter = 1;

    private LinearLayout container;
    private LayoutClickListener layoutClickListener;
    /**
     * Package-visible so the focus listener can set it; insertBlock reads it, so it must point at
     * a field in the container.
     */
    EditText currentEditText;
    private OnKeyListener keyListener;
    private OnFocusChangeListener focusListener;
    private LayoutTransition layoutTransition;
    /**
     * Child index of the last removed block; after removal the views at removeIndex-1 and
     * removeIndex are the ones that surrounded it, which mergeAdjacentTexts reads.
     */
    private int removeIndex = 0;

    private Map<Integer, Class<? extends EditorBlock>> blockTypes = new HashMap<>();

    private Context context;

    public void setLayoutClickListener(LayoutClickListener layoutClickListener) {
        this.layoutClickListener = layoutClickListener;
    }

    public RichTextEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public RichTextEditor(Context context) {
        this(context, null);
    }

    public RichTextEditor(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public void setIntercept(boolean flag) {
        super.setIntercept(flag);
    }

    private void initView() {
        // The editor lays its blocks out as its own children; container is only an alias for this.
        container = this;
        container.setOrientation(VERTICAL);
        container.setBackgroundColor(Color.WHITE);
        initLayoutTransition();

        keyListener = new DeleteKeyListener(this);
        focusListener = new EditTextFocusListener(this);

        putBlockType(0, TextBlock.class);

        // Starts with one empty text field; index -1 appends it at the end.
        addTextBlock(-1, new BlockData(), "请输入图文内容");
    }

    /**
     * Splits the current field at the cursor: for "abc|def" the field keeps "abc", a new field
     * holding "def" goes in at lastEditIndex+1, and then the block goes in at that same index, so
     * the order is field, block, field. Both halves are trimmed.
     */
    public void insertBlock(int type, @NonNull BlockData blockData) {
        String fullText = currentEditText.getText().toString();
        int cursorIndex = currentEditText.getSelectionStart();
        String textBefore = fullText.substring(0, cursorIndex).trim();
        int lastEditIndex = container.indexOfChild(currentEditText);
        currentEditText.setText(textBefore);
        // Taken from fullText, which was read before setText shortened the field.
        String textAfter = fullText.substring(cursorIndex).trim();

        Class<? extends EditorBlock> blockType = blockTypes.get(type);

        try {
            EditorBlock block = blockType.getConstructor().newInstance();
            block.setContext(context);
            block.setWidth(getWidth() - getPaddingRight() - getPaddingLeft());
            block.setBlockData(blockData);
            View view = block.getView();

            // The plain tag takes the counter; the keyed tag holds the block itself, which
            // getRichEditData reads back.
            view.setTag(tagCounter++);
            view.setTag(R.string.tasktype, block);

            // addTextBlock also makes the new tail field the current field, so the focus and
            // cursor calls below act on it.
            addTextBlock(lastEditIndex + 1, new BlockData(textAfter), "");
            block.setBlockRemovalListener(this);

            // Inserting at the same index pushes the tail field down one place, so the block sits
            // directly below the shortened field.
            container.addView(block.getView(), lastEditIndex + 1);

            currentEditText.requestFocus();
            Logger.getMainLogger().error("text:" + currentEditText.getText());
            // Cursor goes to the end of the tail text, e.g. position 3 for "def".
            currentEditText.setSelection(textAfter.length());
            // The cast needs the editor to have been created with an Activity context.
            ScreenUtils.hideSoftKeyboard((Activity) context);

        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

    }

    /**
     * Creates a TextBlock through its (Context, BlockData) constructor, sets type 0, attaches the
     * delete-key and focus listeners, adds the view at index and makes it the current field. The
     * view must be a DeletableEditText so that single-character backspaces reach the key listener.
     */
    private void addTextBlock(int index, BlockData blockData, String hint) {
        blockData.type = 0;
        Class<? extends EditorBlock> aClass = blockTypes.get(0);
        try {
            TextBlock block = (TextBlock) aClass.getConstructor(Context.class, blockData.getClass()).newInstance(context, blockData);

            DeletableEditText editText = (DeletableEditText) block.getView();
            editText.setHint(hint);
            editText.setTag(tagCounter++);
            editText.setTag(R.string.tasktype, block);
            editText.setOnKeyListener(keyListener);
            editText.setOnFocusChangeListener(focusListener);
            // Puts the cursor after any starting text, e.g. at 3 for "def".
            editText.setSelection(blockData.text.length());

            // With the transition detached, the new field appears at once, with no animation and
            // no transition callback.
            container.setLayoutTransition(null);
            container.addView(block.getView(), index);
            container.setLayoutTransition(layoutTransition);
            currentEditText = (EditText) block.getView();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    private void putBlockType(int type, Class<? extends EditorBlock> aClass) {
        if(blockTypes == null) {
            blockTypes = new HashMap<>();
        }
        blockTypes.put(type, aClass);
    }

    /**
     * Adds a type for insertBlock; registering 0 again would replace the class that addTextBlock
     * builds text fields from.
     */
    public void registerBlockType(int type, Class<? extends EditorBlock> aClass) {
        blockTypes.put(type, aClass);
    }

    /**
     * Notifies the click listener on each finger lift that passes through here, then leaves
     * interception to the parent class's flag.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
                if (layoutClickListener != null) {
                    layoutClickListener.onLayoutClick();
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Runs on DEL press and does nothing unless the cursor is at position 0. A RelativeLayout
     * above is removed as a block; a text field above gets this field's text appended, this field
     * is removed, and the cursor sits at the join, e.g. "ab" and "cd" give "abcd" with the cursor
     * at 2.
     */
    void mergeIntoPrevious(EditText editText) {
        if (editText.getSelectionStart() != 0) {
            return;
        }

        int index = container.indexOfChild(editText);
        // For the first child this asks for index -1, and getChildAt returns null, which ends the
        // method below.
        View view = container.getChildAt(index - 1);

        if (null == view) {
            return;
        }

        // Removing a block with the transition attached animates it, and the end of its
        // disappearing change triggers mergeAdjacentTexts.
        if (view instanceof RelativeLayout) {
            removeBlock(view);
        } else if (view instanceof EditText) {
            String removedText = editText.getText().toString();

            EditText preEditText = (EditText) view;
            String preStr = preEditText.getText().toString();
            // Detached so the field vanishes at once and no CHANGE_DISAPPEARING merge follows.
            container.setLayoutTransition(null);
            container.removeView(editText);
            container.setLayoutTransition(layoutTransition);
            preEditText.setText(preStr + removedText);
            preEditText.requestFocus();
            preEditText.setSelection(preStr.length(), preStr.length());
            currentEditText = preEditText;
        }
    }


    private void removeBlock(View view) {
        // Skipped while any animation runs, so a second removal cannot overwrite removeIndex
        // before the pending merge reads it.
        if (!layoutTransition.isRunning()) {
            removeIndex = container.indexOfChild(view);
            container.removeView(view);
        }
    }

    @Override
    public void onBlockRemoved(View view) {
        // Blocks that remove themselves go through the same guarded removal.
        removeBlock(view);
    }

    private void initLayoutTransition() {
        layoutTransition = new LayoutTransition();
        container.setLayoutTransition(layoutTransition);
        layoutTransition.addTransitionListener(new LayoutTransitionEndListener(this));
        // Each animation lasts 300 ms.
        layoutTransition.setDuration(300);
    }

    /**
     * Joins the two fields left around a removed block, and changes nothing unless both neighbours
     * are EditTexts. The lower field is removed and its text appended to the upper one, with the
     * cursor at the end: "ab" and "cd" give "abcd" with the cursor at 4.
     */
    final void mergeAdjacentTexts() {
        View preView = container.getChildAt(removeIndex - 1);
        View nextView = container.getChildAt(removeIndex);
        if (null == preView || !(preView instanceof EditText)
                || null == nextView || !(nextView instanceof EditText)) {
            return;
        }

        EditText preEdit = (EditText) preView;
        EditText nextEdit = (EditText) nextView;
        String preStr = preEdit.getText().toString();
        String nextStr = nextEdit.getText().toString();

        String mergedStr = preStr;
        if (nextStr.length() > 0) {
            mergedStr = preStr + nextStr;
        }
        // Detached so this removal does not start another disappearing transition and run the
        // merge again.
        container.setLayoutTransition(null);
        container.removeView(nextEdit);

        preEdit.setText(mergedStr);
        preEdit.requestFocus();
        preEdit.setSelection(mergedStr.length());

        container.setLayoutTransition(layoutTransition);
    }

    /**
     * Collects each child's BlockData in display order; every child must carry its block under the
     * R.string.tasktype tag. For text blocks the live field text is copied into the block's data
     * first, so the list reflects edits.
     */
    public List<BlockData> getRichEditData() {

        int childCount = container.getChildCount();
        List<BlockData> dataList = new ArrayList<>();
        for (int i = 0; i < childCount; i++) {
            View view = container.getChildAt(i);
            EditorBlock block = (EditorBlock) view.getTag(R.string.tasktype);
            if(block.getType() == 0) {
                BlockData blockData = block.getBlockData();
                blockData.text = ((EditText) view).getText().toString();
                dataList.add(blockData);
            } else {
                dataList.add(block.getBlockData());
            }
        }

        return dataList;
    }

    public interface LayoutClickListener {
        void onLayoutClick();
    }
}
