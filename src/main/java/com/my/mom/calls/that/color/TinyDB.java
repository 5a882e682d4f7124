package com.my.mom.calls.that.color;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Keeps lists of strings in the app's default SharedPreferences, each list joined into one string
 * under its key.
 */
public class TinyDB {
	/**
	 * Joins the entries; no colour name, hex or distance holds it.
	 */
	private static final String SEPARATOR = "‚‗‚";

	private SharedPreferences preferences;

	public TinyDB(Context appContext) {
		preferences = PreferenceManager.getDefaultSharedPreferences(appContext);
	}

	public void putList(String key, ArrayList<String> list) {
		preferences.edit().putString(key, TextUtils.join(SEPARATOR, list)).apply();
	}

	public ArrayList<String> getList(String key) {
		return new ArrayList<String>(Arrays.asList(TextUtils.split(preferences.getString(key, ""), SEPARATOR)));
	}
}
