/*
 * Builds a table indexed by ScreenType ordinal in which Login maps to 1 and every other screen
 * type maps to 0.
 */
package ui.profitloss;

import forms.ScreenType;

public abstract class MethodSwitchMap {
    public static final int[] $SwitchMap$forms$ScreenType;

    static {
        int[] is = new int[ScreenType.values().length];
        try {
            // Login has ordinal 3
            ScreenType login = ScreenType.Login;
            is[3] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$forms$ScreenType = is;
    }
}
