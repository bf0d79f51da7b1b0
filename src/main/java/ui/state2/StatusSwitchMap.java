/*
 * Builds a table sized to TransferStatus's constants in which only Login maps to 1 and every other
 * ordinal stays 0.
 */
package ui.state2;

import app.form3.TransferStatus;

public abstract class StatusSwitchMap {
    // Maps TransferStatus ordinals to switch labels
    public static final int[] $SwitchMap$app$form3$TransferStatus;

    static {
        int[] iArr = new int[TransferStatus.values().length];
        try {
            iArr[TransferStatus.Login.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$form3$TransferStatus = iArr;
    }
}
