package com.dalsaza.whds.common.view.goodstags;

import android.widget.CompoundButton;

class TagCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final TagListView tagList;

    final Tag tag;

    TagCheckedListener(TagListView tagList, Tag tag) {
        this.tagList = tagList;
        this.tag = tag;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Keeps the Tag's checked flag in step with the button, then reports every change, whether
        // check or uncheck, to the list's TagCheckedListener.
        tag.setChecked(isChecked);
        if (tagList.tagCheckedListener != null) {
            tagList.tagCheckedListener.onTagChecked((TagView) buttonView, tag);
        }
    }
}
