/*
 * Property reference kept in INSTANCE that names the loginWithBiometry field of PinIntents with
 * its getter signature; get casts its argument and returns the field value.
 */
package app.login;

import reflect.PropertyReference;

public final class LoginWithBiometryRef extends PropertyReference {
    public static final LoginWithBiometryRef INSTANCE = new LoginWithBiometryRef(PinIntents.class, "loginWithBiometry",
            "getLoginWithBiometry()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public LoginWithBiometryRef(Class cls, String name, String signature, int flags) {
        super(cls, name, signature, flags);
    }

    @Override
    public final Object get(Object obj) {
        return ((PinIntents) obj).loginWithBiometry;
    }
}
