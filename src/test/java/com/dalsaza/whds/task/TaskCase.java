/*
 * Walks a view tree depth first and collects the text of every visible TextView with a given id.
 * texts reads whatever is currently under a view. rowTexts visits every adapter position through
 * row() and collects from each row in turn.
 */
package com.dalsaza.whds.task;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalsaza.whds.AppTestCase;

import java.util.ArrayList;
import java.util.List;

/** Helpers of the task area's tests: read the texts a list shows. */
abstract class TaskCase extends AppTestCase {

    /** Texts of the views with that id under v, in screen order (shown rows only). */
    static List<String> texts(View v, int id) {
        List<String> out = new ArrayList<>();
        collect(v, id, out);
        return out;
    }

    private static void collect(View v, int id, List<String> out) {
        // Views that are GONE or INVISIBLE, and non-TextViews sharing the id, are skipped. A
        // hidden field therefore adds no entry at all, not an empty string.
        if (v.getId() == id && v instanceof TextView && v.getVisibility() == View.VISIBLE) {
            out.add(((TextView) v).getText().toString());
        }
        // A view is checked before its children, and children in index order, so the texts come
        // out in layout order.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), id, out);
            }
        }
    }

    /** Texts of the shown views with that id in each of the list's rows, scrolling through them all. */
    static List<String> rowTexts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        // Unlike texts, which sees only laid-out rows, this asks row() for every position up to
        // getItemCount.
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            collect(row(list, p), id, out);
        }
        return out;
    }
}
