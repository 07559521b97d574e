/*
 * PtrFrameLayout that uses the library's classic default header in every constructor. initViews
 * makes the header both the header view and a UI handler, so the header is drawn and also gets the
 * frame's refresh-state callbacks. The two setters pass last-update-time settings on to that
 * header.
 */
package com.dalsaza.whds.common.view.refreshview;

import android.content.Context;
import android.util.AttributeSet;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrFrameLayout;

public class PtrClassicFrameLayout extends PtrFrameLayout {

    private PtrClassicDefaultHeader header;

    public PtrClassicFrameLayout(Context context) {
        super(context);
        initViews();
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    /**
     * Each constructor calls this right after super, so the header exists before any getter or
     * setter can run.
     */
    private void initViews() {
        header = new PtrClassicDefaultHeader(getContext());
        setHeaderView(header);
        // Without this registration the header would be shown but would never receive
        // refresh-state callbacks.
        addPtrUIHandler(header);
    }

    /**
     * Get header.
     *
     * @return Header view.
     */
    public PtrClassicDefaultHeader getHeader() {
        return header;
    }

    /**
     * Specify the last update time by this key string
     *
     * @param key
     */
    public void setLastUpdateTimeKey(String key) {
        if (header != null) {
            header.setLastUpdateTimeKey(key);
        }
    }

    /**
     * Using an object to specify the last update time.
     *
     * @param object
     */
    public void setLastUpdateTimeRelateObject(Object object) {
        if (header != null) {
            header.setLastUpdateTimeRelateObject(object);
        }
    }
}
