/*
 * Switch lookup table for LoginType. It is sized to the enum's constant count, maps
 * LoginType.Login's slot to case 1, and leaves every other slot at 0.
 */
package app.ui.compose5;

import app.form3.LoginType;

public abstract class LoginTypeMapping {
    public static final int[] $SwitchMap$app$form3$LoginType;

    static {
        int[] mapping = new int[LoginType.values().length];
        // A NoSuchFieldError raised while touching Login is swallowed, which leaves the table all
        // zero.
        try {
            LoginType login = LoginType.Login;
            // Index 3 is the ordinal of Login.
            mapping[3] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$form3$LoginType = mapping;
    }
}
