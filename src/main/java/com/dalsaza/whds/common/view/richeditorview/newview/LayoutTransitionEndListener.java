/*
 * Waits for a layout transition to finish after a child disappears, then asks the editor to join
 * the text fields that the removed view had separated.
 */
package com.dalsaza.whds.common.view.richeditorview.newview;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;

class LayoutTransitionEndListener implements LayoutTransition.TransitionListener {
    final RichTextEditor editor;

    LayoutTransitionEndListener(RichTextEditor editor) {
        this.editor = editor;
    }

    @Override
    public void endTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {
        // isRunning is false only after all of the transition's animations have ended, so the
        // merge waits for the last one.
        if (!transition.isRunning()
                && transitionType == LayoutTransition.CHANGE_DISAPPEARING) {
            editor.mergeAdjacentTexts();
        }

    }

    @Override
    public void startTransition(LayoutTransition layoutTransition, ViewGroup viewGroup, View view, int i) {

    }
}
