/*
 * Sets up app-wide state when the process starts: the instance stores itself for static access,
 * opens five private SharedPreferences files with one editor each, and reads the package's version
 * code and name. Other code reaches these through the public static fields and getInstance. All of
 * them stay null until onCreate has run, so callers must not use them earlier. The animation
 * setting is read from the app preferences file.
 */
package com.lanbevel.logo.quiz.cross.word;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppController extends Application {

	public static String TAG;

	public enum TrackerName {
		APP_TRACKER
	}

	private int mVCode;
	private String mVName;

	private static AppController mInstance = null;
	/**
	 * Key of a boolean in the app preferences file, read by isAnimationDisable.
	 */
	public final static String PREF_ANIMATIONS_DISABLE = "animation_disable";		
	public final static String PREF_CHECK_MEMORY_DONE = "check_memory";
	
	private static final String APP_PREFS_FILE = "appPrefs";
	/**
	 * Edits made through editorApp reach the file only when some caller commits or applies that
	 * editor.
	 */
	public static SharedPreferences prefsApp = null;
	public static SharedPreferences.Editor editorApp= null;
	
	private static final String GAME_PREFS_FILE = "gamePrefs";
	public static SharedPreferences prefsGame = null;
	public static SharedPreferences.Editor editorGame= null;
	
	private static final String PLAYER_PREFS_FILE = "playerPrefs";
	public static SharedPreferences prefsPlayer = null;
	public static SharedPreferences.Editor editorPlayer= null;	
	
	private static final String TAGS_PREFS_FILE = "tagsPrefs";
	public static SharedPreferences prefsTags = null;
	public static SharedPreferences.Editor editorTags= null;
	
	private static final String NATIVE_ACTION_PREFS_FILE = "nativeActionPrefs";
	public static SharedPreferences prefsNativeAction = null;
	public static SharedPreferences.Editor editorNativeAction= null;
	
	/**
	 * Clears every static so that a new instance starts from null and its onCreate opens each file
	 * and editor again.
	 */
	public AppController() {
		TAG = AppController.class.getSimpleName();
		mInstance = null;
		prefsApp = null;
		editorApp = null;
		prefsGame = null;
		editorGame = null;
		prefsPlayer = null;
		editorPlayer = null;
		prefsTags = null;
		editorTags = null;
		prefsNativeAction = null;
		editorNativeAction = null;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		mInstance = this;
		
		// Each file is opened once and its editor shared by all callers through these statics.
		if (prefsApp == null){
			prefsApp = mInstance.getSharedPreferences(APP_PREFS_FILE,MODE_PRIVATE);
		}
		if (editorApp == null){
			editorApp = prefsApp.edit();
		}
		
		if (prefsGame == null){
			prefsGame = mInstance.getSharedPreferences(GAME_PREFS_FILE,MODE_PRIVATE);
		}
		if (editorGame == null){
			editorGame = prefsGame.edit();
		}
		
		if (prefsPlayer == null){
			prefsPlayer = mInstance.getSharedPreferences(PLAYER_PREFS_FILE,MODE_PRIVATE);
		}
		if (editorPlayer == null){
			editorPlayer = prefsPlayer.edit();
		}
		
		if (prefsTags == null){
			prefsTags = mInstance.getSharedPreferences(TAGS_PREFS_FILE,MODE_PRIVATE);
		}
		if (editorTags == null){
			editorTags = prefsTags.edit();
		}
		
		if (prefsNativeAction == null){
			prefsNativeAction = mInstance.getSharedPreferences(NATIVE_ACTION_PREFS_FILE,MODE_PRIVATE);
		}
		if (editorNativeAction == null){
			editorNativeAction = prefsNativeAction.edit();
		}		
		
		// If the package is not found, the error is printed and the version code stays 0 and the
		// name null.
		try {
			PackageInfo pInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
			mVCode = pInfo.versionCode;
			mVName = pInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns null until onCreate has run.
	 */
	public static synchronized AppController getInstance() {
		return mInstance;
	}

	public String getVName(){
		return mVName;
	}

	public int getVCode(){
		return mVCode;
	}
	
	public static boolean isAnimationDisable() {
		// Yields false when the key has never been written.
		boolean bRet = prefsApp.getBoolean(PREF_ANIMATIONS_DISABLE, false);
		return bRet;
	}
}
