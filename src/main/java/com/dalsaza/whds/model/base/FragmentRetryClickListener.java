/*
 * Click listener for a fragment's retry control; each click calls BaseFragment.onRetry, which
 * decides how the reload happens.
 */
package com.dalsaza.whds.model.base;

import android.view.View;

/*package*/class FragmentRetryClickListener implements View.OnClickListener {
    private final BaseFragment fragment;


    FragmentRetryClickListener(BaseFragment fragment)  {
        this.fragment = fragment;
    }


    @Override
    public void onClick(View v) {
        fragment.onRetry();
    }
}
