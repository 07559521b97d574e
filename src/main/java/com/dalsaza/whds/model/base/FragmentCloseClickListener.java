/*
 * Click listener that finishes the activity hosting the fragment; it calls getActivity, so the
 * fragment must still be attached when clicked.
 */
package com.dalsaza.whds.model.base;

import android.view.View;

/*package*/class FragmentCloseClickListener implements View.OnClickListener {
    private final BaseFragment fragment;


    FragmentCloseClickListener(BaseFragment fragment)  {
        this.fragment = fragment;
    }


    @Override
    public void onClick(View v) {
        fragment.getActivity().finish();
    }
}
