/*
 * Works out login and geek status from the stored user profile, reading it again through
 * PrefsStore on every call. A user counts as a geek only when also logged in.
 */
package com.dalsaza.whds.common.utils;

import android.content.Context;
import android.text.TextUtils;

import com.dalsaza.whds.entity.ArtUserInfo;

public class UserStatus {

	/**
	 * 是否登录了
	 * @param cxt
	 * @return
	 */
    public static boolean isLoggedIn(Context cxt) {
        // A non-empty stored user code means logged in. After clearLoginData, the default empty
        // string makes this false.
        ArtUserInfo userInfo = PrefsStore.loadUserInfo(cxt);
        if (!TextUtils.isEmpty(userInfo.getUserCode())) {
            return true;
        } else {
            return false;
        }
    }

	/**
	 * 是否是极客，通过用户类型来判断 极客：“dzsd4029100100020002”
	 * @param cxt
	 * @return
	 */
    public static boolean isGeek(Context cxt) {
        ArtUserInfo userInfo = PrefsStore.loadUserInfo(cxt);
        if (!TextUtils.isEmpty(userInfo.getUserCode())) {
            // If the user code is empty, this returns false even when a matching user type is
            // still stored.
            if ("dzsd4029100100020002".equals(userInfo.getUserType())) {
                return true;
            }
        }
        return false;
    }
}
