// Stand-in for a Pangle SDK internal type (obfuscated in the SDK, not served): only the members that
// com.bytedance.sdk.openadsdk.multipro.d.b_2 calls.
package com.bytedance.sdk.openadsdk.l;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds one named SharedPreferences file.
 */
public class u {
  private final SharedPreferences sharedPreferences;

  private u(String name, Context context) {
    sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
  }

  public static u a(String name, Context context) {
    return new u(name, context);
  }

  public SharedPreferences a() {
    return sharedPreferences;
  }
}
