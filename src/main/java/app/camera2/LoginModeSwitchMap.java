/*
 * Lookup table from LoginMode ordinal to switch-case label; only index 3 is set, to 1, and all
 * other slots stay 0.
 */
package app.camera2;

import app.form3.LoginMode;

public abstract class LoginModeSwitchMap {
    public static final int[] $SwitchMap$app$form3$LoginMode;

    static {
        int[] is = new int[LoginMode.values().length];
        try {
            LoginMode login = LoginMode.Login;
            // Slot of Login's ordinal
            is[3] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$form3$LoginMode = is;
    }
}
