/*
 * Hands out one fragment per code. Each fragment is created on the first request and kept in a
 * static map, so later calls with the same code return the same instance for as long as the class
 * stays loaded.
 */
package com.dalsaza.whds.model.firstpage.fragments;

import android.support.v4.app.Fragment;

import java.util.HashMap;
import java.util.Map;

public class HomeFragmentFactory {
    public enum FragmnetCode {
        HOME, DISCOVER, LIVE
    }

    private static Map<FragmnetCode, Fragment> fragmentCache = new HashMap<>();

    public static Fragment getFragment(FragmnetCode mCode) {
        Fragment fragment = fragmentCache.get(mCode);
        if (null == fragment) {
            switch (mCode) {
                case HOME:
                    fragment = HomeFragment.newInstance();
                    break;
                case DISCOVER:
                    fragment = DiscoverFragment.newInstance();
                    break;
                // LIVE reaches this branch, so it gets its own cached HomeFragment instance.
                default:
                    fragment = HomeFragment.newInstance();
                    break;
            }
            fragmentCache.put(mCode, fragment);
        }
        return fragment;
    }

}
