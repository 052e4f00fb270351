/*
 * Wraps one private SharedPreferences file with typed access. put and getPreference dispatch on
 * the runtime type of the value or the default to the matching typed accessor, and each write is
 * committed at once.
 */
package com.alpha.gather.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public class SharedPreferencesHelper {
	private SharedPreferences sharedPreferences;
	private SharedPreferences.Editor editor;

	/**
	 * Opens the file in MODE_PRIVATE and takes one editor up front, which put, remove and clear
	 * all reuse.
	 */
	public SharedPreferencesHelper(Context context, String file) {
		this.sharedPreferences = context.getSharedPreferences(file, Context.MODE_PRIVATE);
		editor = sharedPreferences.edit();
	}

	public void put(String key, Object object) {
		if (object instanceof String) {
			editor.putString(key, (String) object);
		} else if (object instanceof Integer) {
			editor.putInt(key, ((Integer) object).intValue());
		} else if (object instanceof Boolean) {
            editor.putBoolean(key, ((Boolean) object).booleanValue());
        } else if (object instanceof Float) {
            editor.putFloat(key, ((Float) object).floatValue());
        } else if (object instanceof Long) {
            editor.putLong(key, ((Long) object).longValue());
        } else {
            // Any other type is saved as its toString text, so it can only be read back as a
            // String.
            editor.putString(key, object.toString());
        }
		// commit writes synchronously before returning; its success flag is ignored.
		editor.commit();
	}

	/**
	 * The stored type must match the default's type, or SharedPreferences throws
	 * ClassCastException; a default of any other type, including null, reads a String with null as
	 * the fallback.
	 */
	public Object getPreference(String key, Object defaultObject) {
		if (defaultObject instanceof String) {
			return sharedPreferences.getString(key, (String) defaultObject);
		} else if (defaultObject instanceof Integer) {
			return sharedPreferences.getInt(key, ((Integer) defaultObject).intValue());
		} else if (defaultObject instanceof Boolean) {
            return
                    sharedPreferences.getBoolean(key, ((Boolean) defaultObject).booleanValue());
        } else if (defaultObject instanceof Float) {
            return sharedPreferences.getFloat(key, ((Float) defaultObject).floatValue());
        } else if (defaultObject instanceof Long) {
            return sharedPreferences.getLong(key, ((Long) defaultObject).longValue());
        } else {
			return sharedPreferences.getString(key, null);
		}
	}

	public Long getLongPreference(String key, Long  defaultObject) {
		return sharedPreferences.getLong(key, defaultObject);
	}

	public void remove(String key) {
		editor.remove(key);
		editor.commit();
	}

	public void clear() {
		editor.clear();
		editor.commit();
	}

	public Boolean contain(String key) {
		return sharedPreferences.contains(key);
	}

	public Map<String, ?> getAll() {
		return sharedPreferences.getAll();
	}
}
