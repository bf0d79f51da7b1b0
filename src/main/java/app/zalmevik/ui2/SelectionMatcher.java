/*
 * Predicate that returns Boolean true when its argument is the same TabKind constant as expected.
 * Both modes run the same comparison, and a null argument gives false unless expected is also
 * null.
 */
package app.zalmevik.ui2;

import app.tabs.TabKind;

import kotlin.jvm.functions.Function1;

public final class SelectionMatcher implements Function1 {
    public final int mode;
    public final TabKind expected;

    public SelectionMatcher(TabKind expected, int i) {
        this.mode = i;
        this.expected = expected;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        TabKind expected = this.expected;
        switch (i) {
            case 0:
                return Boolean.valueOf(((TabKind) obj) == expected);
            default:
                return Boolean.valueOf(((TabKind) obj) == expected);
        }
    }
}
