/*
 * Holds immutable sign-in options, a code-refresh flag and a server client id, copied out of an l
 * builder. DEFAULT is built from a builder whose flag is set to false.
 */
package app.auth;

import fc.b_2;
import hc.z_2;

import java.util.Arrays;

import app.common.l;

public final class AuthOptions implements b_2 {
   public static final AuthOptions DEFAULT;
   public final boolean forceCodeRefresh;
   public final String serverClientId;

   static {
      l builder = new l('\0', 1);
      builder.b = Boolean.FALSE;
      DEFAULT = new AuthOptions(builder);
   }

   public AuthOptions(l builder) {
      // Unboxes builder.b, so a builder whose b is still null throws NullPointerException here.
      this.forceCodeRefresh = (Boolean) builder.b;
      this.serverClientId = (String) builder.c;
   }

   @Override
   public final int hashCode() {
      // Hashes the same values that equals compares, so equal options always give equal hashes.
      return Arrays.hashCode(new Object[]{null, Boolean.valueOf(this.forceCodeRefresh), this.serverClientId});
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof AuthOptions)) {
         return false;
      }
      AuthOptions options = (AuthOptions) other;
      return z_2.l(null, null)
         && this.forceCodeRefresh == options.forceCodeRefresh
         && z_2.l(this.serverClientId, options.serverClientId);
   }
}
