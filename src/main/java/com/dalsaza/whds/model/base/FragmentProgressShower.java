/*
 * RxJava action that shows the fragment's progressDialog on each emission; the Long argument is
 * only cast, and nothing happens while progressDialog is null.
 */
package com.dalsaza.whds.model.base;

/*package*/class FragmentProgressShower implements rx.functions.Action1 {
    private final BaseFragment fragment;


    FragmentProgressShower(BaseFragment fragment)  {
        this.fragment = fragment;
    }


    @Override
    public void call(Object aVoid) {
        showProgress((Long) aVoid);
    }


    public void showProgress(Long delay) {
        if (fragment.progressDialog != null) {
            fragment.progressDialog.show();
        }
    }
}
