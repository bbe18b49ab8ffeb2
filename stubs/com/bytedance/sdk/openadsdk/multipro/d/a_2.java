// Stand-in for a Pangle SDK internal type (obfuscated in the SDK, not served): only the members that
// its sibling b_2 calls. It reads the same file that b_2 writes, through com.bytedance.sdk.openadsdk.l.u.
package com.bytedance.sdk.openadsdk.multipro.d;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.sdk.openadsdk.l.u;

/**
 * Typed reads of one key. The overload is picked by the default's type; b_2's null default picks
 * the String one.
 */
class a_2 {
  private a_2() {
  }

  private static SharedPreferences preferences(Context context, String spName) {
    return u.a(spName, context).a();
  }

  static String a(Context context, String spName, String key, String defValue) {
    return preferences(context, spName).getString(key, defValue);
  }

  static boolean a(Context context, String spName, String key, boolean defValue) {
    return preferences(context, spName).getBoolean(key, defValue);
  }

  static int a(Context context, String spName, String key, int defValue) {
    return preferences(context, spName).getInt(key, defValue);
  }

  static long a(Context context, String spName, String key, long defValue) {
    return preferences(context, spName).getLong(key, defValue);
  }

  static float a(Context context, String spName, String key, float defValue) {
    return preferences(context, spName).getFloat(key, defValue);
  }
}
