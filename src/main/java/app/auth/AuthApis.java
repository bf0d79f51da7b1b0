/*
 * Builds the shared sign-in API descriptor once, at class load, from a fixed client builder and
 * key object.
 */
package app.auth;

import app.common.e_2;
import qrcode.QrCodeWriter;

public abstract class AuthApis {
   public static final e_2 SIGN_IN_API;

   static {
      QrCodeWriter key = new QrCodeWriter(7);
      AuthClientBuilder builder = new AuthClientBuilder(1);
      SIGN_IN_API = new e_2("Auth.GOOGLE_SIGN_IN_API", builder, key);
   }
}
