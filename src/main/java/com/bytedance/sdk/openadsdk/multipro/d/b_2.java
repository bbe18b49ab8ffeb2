/*
 * Reads, writes and removes SharedPreferences entries, keeping a copy of values in a softly
 * referenced two-level map. Every path resolves the name through fileName, so null and empty names
 * share one default file and one cache slot. Writes go to the file before the cache, reads try the
 * cache before the file, and removing or clearing a file also drops its cached entries.
 */
package com.bytedance.sdk.openadsdk.multipro.d;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.l.u;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class b_2 {
    // In-memory cache of values, keyed by preferences file name and then by key
    private static SoftReference<ConcurrentHashMap<String, Map<String, Object>>> cache;

    /**
     * Returns null when context is null, and callers must handle that. The file name goes through
     * fileName(String) first.
     */
    public static SharedPreferences a(Context context, String spName) {
        if (context == null) return null;
        return u.a(fileName(spName), context).a();
    }

    private static String fileName(String spName) {
        return TextUtils.isEmpty(spName) ? "sphelper_ttopenadsdk" : spName;
    }

    /**
     * Returns null both when there is no entry and when null was cached, so a cached miss looks
     * the same as no cache.
     */
    private static Object getCached(String spName, String key) {
        if (cache != null) {
            ConcurrentHashMap<String, Map<String, Object>> hashMap = cache.get();
            if (hashMap != null) {
                Map<String, Object> values = hashMap.get(fileName(spName));
                if (values != null) {
                    return values.get(key);
                }
            }
        }
        return null;
    }

    /**
     * Rebuilds the outer map if it was never built or was cleared; inner maps are HashMaps, so
     * null values can be stored.
     */
    private static void putCached(String spName, String key, Object value) {
        if (cache == null || cache.get() == null) {
            ConcurrentHashMap<String, Map<String, Object>> hashMap = new ConcurrentHashMap<>();
            cache = new SoftReference<>(hashMap);
        }
        String name = fileName(spName);
        ConcurrentHashMap<String, Map<String, Object>> concurrentHashMap = cache.get();
        Map<String, Object> values = concurrentHashMap.get(name);
        if (values == null) {
            values = new HashMap<>();
            concurrentHashMap.put(name, values);
        }
        values.put(key, value);
    }

    private static void clearCached(String spName) {
        if (cache != null && cache.get() != null) {
            Map<String, Object> values = cache.get().get(fileName(spName));
            if (values != null) {
                values.clear();
            }
        }
    }

    static <T> void a(Context context, String spName, String key, T value) {
        final SharedPreferences sharedPreferences = a(context, spName);
        if (sharedPreferences == null) return;
        // Skips the write when the value equals the cached one; equality is type-sensitive, so
        // with Integer 5 cached, writing Long 5L still writes.
        if (value.equals(getCached(spName, key))) return;
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        put(editor, key, value);
        editor.apply();
        putCached(spName, key, value);
    }

    /**
     * Only Integer, Long, Float, Boolean and String reach the editor; any other type leaves it
     * unchanged.
     */
    private static <T> void put(final SharedPreferences.Editor editor, String key, T value) {
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        }
        if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        }
        if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        }
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        }
        if (value instanceof String) {
            editor.putString(key, (String) value);
        }
    }

    /**
     * Returns text: a cached Boolean true gives "true", and a key missing from the file gives
     * "null" because readFile returns null; that null is cached but still counts as a miss, so the
     * file is checked again on the next call.
     */
    static String a(Context context, String spName, String key, String type) {
        Object cachedValue = getCached(spName, key);
        if (cachedValue != null) {
            return "" + cachedValue;
        }
        final Object data = readFile(context, spName, key, type);
        putCached(spName, key, data);
        return "" + data;
    }

    /**
     * Type names match case-insensitively; an unknown type or an absent key yields null, and each
     * known type passes its own default to a_2.
     */
    private static Object readFile(Context context, String spName, String key, String type) {
        spName = fileName(spName);
        if (!a(context, spName, key)) return null;
        if (type.equalsIgnoreCase("string")) {
            return a_2.a(context, spName, key, null);
        } else if (type.equalsIgnoreCase("boolean")) {
            return a_2.a(context, spName, key, false);
        } else if (type.equalsIgnoreCase("int")) {
            return a_2.a(context, spName, key, 0);
        } else if (type.equalsIgnoreCase("long")) {
            return a_2.a(context, spName, key, 0L);
        } else if (type.equalsIgnoreCase("float")) {
            return a_2.a(context, spName, key, 0f);
        } else if (type.equalsIgnoreCase("string_set")) {
            return a_2.a(context, spName, key, null);
        }
        return null;
    }

    static boolean a(Context context, String spName, String key) {
        SharedPreferences sharedPreferences = a(context, spName);
        if (sharedPreferences == null) return false;
        return sharedPreferences.contains(key);
    }

    /**
     * Removes the key from both the file and the cache; any Throwable is swallowed, so callers see
     * no failure.
     */
    public static void b(Context context, String spName, String key) {
        try {
            SharedPreferences sharedPreferences = a(context, spName);
            if (sharedPreferences == null) return;
            final SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.remove(key);
            editor.apply();
            if (cache != null && cache.get() != null) {
                String sp = fileName(spName);
                Map<String, Object> hashMap = cache.get().get(sp);
                if (hashMap == null || hashMap.size() == 0) return;
                hashMap.remove(key);
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Clears the whole file, then empties its cache entry so later reads go back to the file.
     */
    static void b(Context context, String spName) {
        final SharedPreferences.Editor edit = a(context, spName).edit();
        edit.clear();
        edit.apply();
        clearCached(spName);
    }

    /**
     * Reads all entries directly from the file, bypassing the cache.
     */
    static Map<String, ?> c(Context context, String spName) {
        return a(context, spName).getAll();
    }
}
