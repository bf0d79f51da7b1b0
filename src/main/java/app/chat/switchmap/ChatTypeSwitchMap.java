package app.chat.switchmap;

import app.options.OptionKind;

public abstract class ChatTypeSwitchMap {
    public static final int[] $SwitchMap$app$options$OptionKind;

    // Maps each constant's ordinal to its case number in a switch.
    static {
        // Sized from OptionKind.values(). Indices up to 6 need at least seven constants. Unlisted
        // ordinals stay 0.
        int[] mapping = new int[OptionKind.values().length];
        mapping[5] = 1;
        mapping[0] = 2;
        mapping[3] = 3;
        mapping[2] = 4;
        mapping[4] = 5;
        mapping[6] = 6;
        mapping[1] = 7;
        $SwitchMap$app$options$OptionKind = mapping;
    }
}
