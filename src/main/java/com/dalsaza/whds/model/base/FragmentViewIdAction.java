/*
 * RxJava action that reports clicks to BaseFragment.onViewClick using the id the bound view has
 * when the event arrives, not an id captured at construction.
 */
package com.dalsaza.whds.model.base;

import android.view.View;

/*package*/class FragmentViewIdAction implements rx.functions.Action1 {
    private final BaseFragment fragment;
    private final View view;


    FragmentViewIdAction(BaseFragment fragment, View view)  {
        this.fragment = fragment;
        this.view = view;
    }


    @Override
    public void call(Object aVoid) {
        runWithViewId((Void) aVoid);
    }


    public void runWithViewId(Void mVoid) {
        fragment.onViewClick(view.getId());
    }
}
