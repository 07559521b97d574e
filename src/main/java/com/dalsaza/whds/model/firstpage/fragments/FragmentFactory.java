/*
 * Returns one cached fragment per index from a static map and creates it on first request: 0 a
 * sale task screen, 1 a content task screen, 2 the home list, 3 the user center, and any other
 * index a sale task screen.
 */
package com.dalsaza.whds.model.firstpage.fragments;

import android.support.v4.app.Fragment;

import com.dalsaza.whds.model.account.UserCenterFragment;
import com.dalsaza.whds.model.task.fragments.ContentTaskFragment;
import com.dalsaza.whds.model.task.fragments.SaleTaskFragment;

import java.util.HashMap;
import java.util.Map;

public class FragmentFactory {

    private static Map<Integer, Fragment> fragments = new HashMap<>();

    public static Fragment getFragment(int index) {

        Fragment fragment = fragments.get(index);

        if (fragment == null) {
            switch (index) {
                case 0:
                    fragment = new SaleTaskFragment();
                    break;
                case 1:
                    fragment = new ContentTaskFragment();
                    break;
                case 2:
                    fragment = new HomeFragment();
                    break;
                case 3:
                    fragment = new UserCenterFragment();
                    break;
                default:
                    fragment = new SaleTaskFragment();
                    break;
            }
            // Cached under the requested index, so index 7 gets its own SaleTaskFragment, separate
            // from index 0's; later calls with either index return that same instance.
            fragments.put(index, fragment);
        }
        return fragment;
    }

}
