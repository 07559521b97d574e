/*
 * Toggle button for one selectable tag; it carries its Tag data and starts with no text. A
 * check-enable flag gates selection: while the flag is false, setChecked does nothing, and since
 * taps toggle through setChecked, a disabled tag ignores them. Checking turns the text to the
 * scheme colour, and unchecking turns it grey only while the view is enabled.
 */
package com.dalsaza.whds.common.view.goodstags;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ToggleButton;

import com.dalsaza.whds.R;

public class TagView extends ToggleButton {

    private Tag tagData;

    /** Null while the superclass constructor sets the initial checked state, which then applies. */
    private Boolean checkEnable = true;

    public TagView(Context context) {
        super(context);
        initTexts();
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTexts();
    }

    public TagView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, 0);
        initTexts();
    }

    public Tag getTagData() {
        return tagData;
    }

    public void setTagData(Tag tagData) {
        this.tagData = tagData;
    }

    private void initTexts() {
        // Drop ToggleButton's built-in on/off labels and start with empty text.
        setTextOn(null);
        setTextOff(null);
        setText("");
    }

    /**
     * Turning checking off unchecks through super.setChecked, bypassing the gate in the override.
     * The text colour is not changed here, so callers set it themselves.
     */
    public void setCheckEnable(boolean checkEnable) {
        this.checkEnable = checkEnable;
        if (!this.checkEnable) {
            super.setChecked(false);
        }
    }

    @Override
    public void setChecked(boolean checked) {
        // A false flag ignores both checking and unchecking.
        if (checkEnable == null || checkEnable) {
            super.setChecked(checked);
            if (checked) {
                setTextColor(getResources().getColor(R.color.color_global_colorscheme));
            } else {
                if (isEnabled()) {
                    setTextColor(getResources().getColor(R.color.color_global_colorblack6));
                }
            }
        }
    }

}
