/*
 * RxJava action that forwards each emission to BaseFragment.onViewClick with a resource id fixed
 * at construction, so one fragment handler can serve many click streams.
 */
package com.dalsaza.whds.model.base;

/*package*/class FragmentIntAction implements rx.functions.Action1 {
    private final BaseFragment fragment;
    private final int resId;


    FragmentIntAction(BaseFragment fragment, int resId)  {
        this.fragment = fragment;
        this.resId = resId;
    }


    @Override
    public void call(Object aVoid) {
        runWithArg((Void) aVoid);
    }


    public void runWithArg(Void mVoid) {
        fragment.onViewClick(resId);
    }
}
