/*
 * Builds an int table sized to RiskType once, when the class loads.
 */
package app.credentials;

import account.RiskType;

// Switch table mapping RiskType ordinals to case labels.
public abstract class RiskTypeSwitchMap {
    public static final int[] $SwitchMap$account$RiskType;

    static {
        // Sized from values() so any ordinal can index it; slots never set stay 0.
        int[] map = new int[RiskType.values().length];
        // NoSuchFieldError is swallowed so the table still loads when the constant is absent at
        // run time.
        try {
            RiskType riskAcceptance = RiskType.RiskAcceptance;
            map[0] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$account$RiskType = map;
    }
}
