/*
 * Reads and writes app state in several SharedPreferences files: the user profile, a first-launch
 * flag, three kinds of downloaded config plus a "SINA" config, and app update info. Saving a
 * profile first compares the stored state with the new user type to post BECOME_GEEK.
 * clearLoginData wipes the profile and update files and posts EXIT_LOGIN. The generic put and get
 * methods share one cached SharedPreferences on the same profile file as saveUserInfo. Because of
 * that, logging out also clears anything stored through putValue.
 */
package com.dalsaza.whds.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dalsaza.whds.entity.AppConfigEntity;
import com.dalsaza.whds.entity.ArtUserInfo;
import com.dalsaza.whds.entity.OttoEventType;
import com.dalsaza.whds.entity.response.CheckUpdateResponseEntity;

public class PrefsStore {

	public static void saveUserInfo(Context context, ArtUserInfo userInfo) {
		// This must run before the writes below. It reads the previously stored state through
		// UserStatus. After the commit it would see the new user type and never post.
		notifyIfBecameGeek(context, userInfo);

		SharedPreferences sp = context.getSharedPreferences("fileNameSpUserInfo", Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = sp.edit();
		ed.putString("IDSpUserInfo", userInfo.getUserCode());
		ed.putString("tokenSpUserInfo", userInfo.getUserToken());
		ed.putString("nameSpUserInfo", userInfo.getUserName());
		ed.putInt("attentionNumSpUserInfo", userInfo.getAttentionNum());
		ed.putInt("fansNumSpUserInfo", userInfo.getFansNum());
		ed.putInt("postNumSpUserInfo", userInfo.getPostNum());
		ed.putString("qRCodeUrlSpUserInfo", userInfo.getQrCodeUrl());
		ed.putString("iconSpUserInfo", userInfo.getUserIconurl());
		ed.putString("thumbUserIcon", userInfo.getUserIconThumburl());
		ed.putString("userIntroductionSpUserInfo", userInfo.getUserIntroduction());
		ed.putString("sexSpUserInfo", userInfo.getSex());
		ed.putString("registTime", userInfo.getRegistTime());
		ed.putString("starts", userInfo.getStarts());
		ed.putString("qrCodeFlowUrl", userInfo.getQrCodeFlowUrl());
		ed.putString("userbgUrl", userInfo.getBjIconurl());
		ed.putString("userType", userInfo.getUserType());
		// commit writes synchronously, so a loadUserInfo call right after this sees the new
		// values.
		ed.commit();
	}

	/**
	 * 检测如果是极客经过本次登陆成为极客，则发消息
	 * @param context
	 * @param userInfo
	 */
	private static void notifyIfBecameGeek(Context context, ArtUserInfo userInfo) {

		// Only a user who was already logged in can trigger the event. Saving a profile while
		// logged out never posts BECOME_GEEK.
		if (UserStatus.isLoggedIn(context)) { // 之前是登陆的
			if (UserStatus.isGeek(context)) { // 之前是极客 
				return;
			}

			if (!TextUtils.isEmpty(userInfo.getUserCode())) {// 用户编码正常
				// This is the same user-type value that UserStatus.isGeek checks.
				if ("dzsd4029100100020002".equals(userInfo.getUserType())) {// 此次登陆后是极客了
					// EventBusHelper replaces the empty tag with the current time in milliseconds.
					EventBusHelper.post("", OttoEventType.BECOME_GEEK, "");
				}
			}
		}
	}

	/**
	 * Missing keys give defaults: empty strings, zero counts, a placeholder display name and a
	 * fixed sex value. After clearLoginData, the user code therefore reads as empty.
	 */
	public static ArtUserInfo loadUserInfo(Context context) {
		ArtUserInfo userInfo = new ArtUserInfo();
		SharedPreferences sp = context.getSharedPreferences("fileNameSpUserInfo", Context.MODE_PRIVATE);
		userInfo.setUserCode(sp.getString("IDSpUserInfo", ""));
		userInfo.setUserToken(sp.getString("tokenSpUserInfo", ""));
		userInfo.setUserName(sp.getString("nameSpUserInfo", "未登录/立即登录"));
		userInfo.setAttentionNum(sp.getInt("attentionNumSpUserInfo", 0));
		userInfo.setFansNum(sp.getInt("fansNumSpUserInfo", 0));
		userInfo.setPostNum(sp.getInt("postNumSpUserInfo", 0));
		userInfo.setQrCodeUrl(sp.getString("qRCodeUrlSpUserInfo", ""));
		userInfo.setUserIconurl(sp.getString("iconSpUserInfo", ""));
		userInfo.setUserIconThumburl(sp.getString("thumbUserIcon", ""));
		userInfo.setUserIntroduction(sp.getString("userIntroductionSpUserInfo", ""));
		userInfo.setSex(sp.getString("sexSpUserInfo", "dzsd4029100100030003"));
		userInfo.setRegistTime(sp.getString("registTime", ""));
		userInfo.setStarts(sp.getString("starts", ""));
		userInfo.setQrCodeFlowUrl(sp.getString("qrCodeFlowUrl", ""));
		userInfo.setBjIconurl(sp.getString("userbgUrl", ""));
		userInfo.setUserType(sp.getString("userType", ""));
		return userInfo;
	}

	/**
	 * ( 判断app 是不是第一次启动 )
	 */
	public static boolean isAppFirstLoad(Context context) {
		// This reads true until markAppLoaded has committed false. Mode 0 is the same as
		// MODE_PRIVATE.
		return context.getSharedPreferences("isAppFirstLoadName", 0).getBoolean("isAppFirstLoad", true);
	}
	
	/**
	 * ( 保存不是app第一次启动 )
	 */
	public static void markAppLoaded(Context context) {
		context.getSharedPreferences("isAppFirstLoadName", 0).edit()
				.putBoolean("isAppFirstLoad", false).commit();
	}

	/**
	 * ( 保存拉取到的对应的版本 )
	 */
	public static void saveSinaConfig(Context context, AppConfigEntity appConfigEntity) {
		SharedPreferences sp = context.getSharedPreferences("SINA", 0);
		// Each value is committed through its own editor, so the keys are written one after
		// another rather than in one commit.
		sp.edit().putString("configStats", appConfigEntity.getStats()).commit();
		sp.edit().putString("configVersion", appConfigEntity.getConfigVersion()).commit();
	}

	/**
	 * ( 保存拉取到的对应的版本 )
	 */
	public static void saveLoginMovieConfig(Context context, AppConfigEntity appConfigEntity) {
		SharedPreferences sp = context.getSharedPreferences("LOGINMOVIE", 0);
		sp.edit().putString("configUrl", appConfigEntity.getConfigUrl()).commit();
		sp.edit().putString("configVersion", appConfigEntity.getConfigVersion()).commit();
		sp.edit().putString("config_localurl", appConfigEntity.getLocalUrl()).commit();
	}

	/**
	 * 读取登录界面电影
	 * 
	 * @param context
	 * @return
	 */
	public static AppConfigEntity loadLoginMovieConfig(Context context) {
		AppConfigEntity appConfigEntity = new AppConfigEntity();
		SharedPreferences sp = context.getSharedPreferences("LOGINMOVIE", 0);
		// The config type is not stored. Each loader sets its own fixed value on every load.
		appConfigEntity.setConfigType("dzsd402910010013002");
		appConfigEntity.setConfigUrl(sp.getString("configUrl", ""));
		appConfigEntity.setConfigVersion(sp.getString("configVersion", ""));
		appConfigEntity.setLocalUrl(sp.getString("config_localurl", ""));
		return appConfigEntity;
	}

	/**
	 * ( 读取拉取到的对应的版本 )
	 */
	public static AppConfigEntity loadPatchConfig(Context context) {
		AppConfigEntity appConfigEntity = new AppConfigEntity();
		SharedPreferences sp = context.getSharedPreferences("PATCH", 0);
		appConfigEntity.setConfigType("dzsd402910010013004");
		appConfigEntity.setConfigUrl(sp.getString("configUrl", ""));
		// When nothing has been saved, the patch version defaults to "V0.0.0", while the other
		// loaders default to an empty string.
		appConfigEntity.setConfigVersion(sp.getString("configVersion", "V0.0.0"));
		appConfigEntity.setLocalUrl(sp.getString("config_localurl", ""));
		return appConfigEntity;
	}

	/**
	 * ( 保存拉取到的对应的patch版本 )
	 */
	public static void savePatchConfig(Context context, AppConfigEntity appConfigEntity) {
		SharedPreferences sp = context.getSharedPreferences("PATCH", 0);
		sp.edit().putString("configUrl", appConfigEntity.getConfigUrl()).commit();
		sp.edit().putString("configVersion", appConfigEntity.getConfigVersion()).commit();
		sp.edit().putString("config_localurl", appConfigEntity.getLocalUrl()).commit();
	}

	/**
	 * ( 保存拉取到的对应的版本 )
	 */
	public static void saveLoadingPageConfig(Context context, AppConfigEntity appConfigEntity) {
		// The file name must match the spelling used in loadLoadingPageConfig, or saved values
		// would not be read back.
		SharedPreferences sp = context.getSharedPreferences("LODINPAGE", 0);
		sp.edit().putString("configUrl", appConfigEntity.getConfigUrl()).commit();
		sp.edit().putString("configVersion", appConfigEntity.getConfigVersion()).commit();
		sp.edit().putString("config_localurl", appConfigEntity.getLocalUrl()).commit();
	}

	/**
	 * ( 读取拉取到的对应的版本 )
	 */
	public static AppConfigEntity loadLoadingPageConfig(Context context) {
		AppConfigEntity appConfigEntity = new AppConfigEntity();
		SharedPreferences sp = context.getSharedPreferences("LODINPAGE", 0);
		appConfigEntity.setConfigType("dzsd402910010013001");
		appConfigEntity.setConfigUrl(sp.getString("configUrl", ""));
		appConfigEntity.setConfigVersion(sp.getString("configVersion", ""));
		appConfigEntity.setLocalUrl(sp.getString("config_localurl", ""));
		return appConfigEntity;
	}

	public static void saveUpdateInfo(Context context, CheckUpdateResponseEntity responseEntity) {
		SharedPreferences preferences = context.getSharedPreferences("appUpdate", 0);
		preferences.edit().putString("appUpdateContent", responseEntity.getUpgradeContent()).commit();
		preferences.edit().putString("appUpdateType", responseEntity.getUpgradeType()).commit();
		preferences.edit().putString("appUpdateUrl", responseEntity.getAppUrl()).commit();
	}

	public static CheckUpdateResponseEntity loadUpdateInfo(Context context) {
		CheckUpdateResponseEntity responseEntity = new CheckUpdateResponseEntity();
		SharedPreferences sharedPreferences = context.getSharedPreferences("appUpdate", 0);
		responseEntity.setAppUrl(sharedPreferences.getString("appUpdateUrl", ""));
		responseEntity.setUpgradeType(sharedPreferences.getString("appUpdateType", ""));
		responseEntity.setUpgradeContent(sharedPreferences.getString("appUpdateContent", ""));
		return responseEntity;
	}

	/**
	 * 清除登录数据
	 * 
	 * @param context
	 */
	public static void clearLoginData(Context context) {
		// EventTracker is reset before the stored data is cleared and before EXIT_LOGIN is posted.
		EventTracker.reset();

		SharedPreferences sp = context.getSharedPreferences("fileNameSpUserInfo", Context.MODE_PRIVATE);
		if (sp != null) {
			// This is the same file that the cached prefs uses, so values stored through putValue
			// are erased as well.
			sp.edit().clear().commit();
		}

		SharedPreferences prefs_update = context.getSharedPreferences("appUpdate", 0);
		if (prefs_update != null) {
			prefs_update.edit().clear().commit();
		}

		// A null tag is replaced by a timestamp in EventBusHelper. The data 0 is boxed to an
		// Integer.
		EventBusHelper.post(0, OttoEventType.EXIT_LOGIN, null);

	}

	/**
	 * This is cached from the first context passed to any generic accessor and then reused by
	 * every later call.
	 */
	private static SharedPreferences prefs;

	private static void ensurePrefs(Context cxt) {
		if (prefs == null) {
			prefs = cxt.getSharedPreferences("fileNameSpUserInfo", Context.MODE_PRIVATE);
		}
	}

	/**
	 * Stores a Boolean, String, Integer, Long or Float value; values of other types are ignored.
	 */
	public static void putValue(Context cxt, String key, Object value) {
		if (prefs == null)
			ensurePrefs(cxt);
		SharedPreferences.Editor editor = prefs.edit();

		// A null value or an unlisted type matches none of these checks, so commit runs with no
		// change.
		if (value instanceof Boolean) {
			editor.putBoolean(key, (Boolean) value);
		}
		if (value instanceof String) {
			editor.putString(key, (String) value);
		}
		if (value instanceof Integer) {
			editor.putInt(key, (Integer) value);
		}
		if (value instanceof Long) {
			editor.putLong(key, (Long) value);
		}
		if (value instanceof Float) {
			editor.putFloat(key, (Float) value);
		}
		editor.commit();
	}

	public static String getString(Context cxt, String key) {
		if (prefs == null)
			ensurePrefs(cxt);
		return prefs.getString(key, "");
	}

	/**
	 * The default value comes before the key in this method's parameters.
	 */
	public static String getStringOrDefault(Context cxt, String defaultValue, String key) {
		if (prefs == null)
			ensurePrefs(cxt);
		return prefs.getString(key, defaultValue);
	}

	public static int getInt(Context cxt, String key) {
		if (prefs == null)
			ensurePrefs(cxt);
		return prefs.getInt(key, 0);
	}

	public static float getFloat(Context cxt, String key) {
		if (prefs == null)
			ensurePrefs(cxt);
		return prefs.getFloat(key, 0f);
	}

	public static long getLong(Context cxt, String key) {
		if (prefs == null)
			ensurePrefs(cxt);
		return prefs.getLong(key, 0L);
	}

	public static boolean getBoolean(Context cxt, String key) {
		if (prefs == null)
			ensurePrefs(cxt);
		// An absent key reads as true here, while the other getters default to false-like values
		// such as "", 0 or 0f.
		return prefs.getBoolean(key, true);
	}

	public static void remove(Context cxt, String key) {
		if (prefs == null)
			ensurePrefs(cxt);
		prefs.edit().remove(key).commit();
	}

	public static void clearPrefs(Context cxt) {
		if (prefs == null)
			ensurePrefs(cxt);
		prefs.edit().clear().commit();
	}

}
