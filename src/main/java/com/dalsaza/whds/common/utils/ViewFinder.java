/*
 * Generic wrapper for findViewById whose return type is inferred from the caller's assignment. A
 * wrong target type fails with a ClassCastException at the call site.
 */
package com.dalsaza.whds.common.utils;

import android.view.View;

/**
 * findViewById 不用强转
 */
public class ViewFinder {

    @SuppressWarnings("unchecked")
    public static <T extends View> T findView(View root, int id) {
        return (T) root.findViewById(id);
    }
}
