/*
 * One-argument predicate that returns a boxed Boolean, true only when the argument is the very
 * InstrumentsTab instance given at construction, compared by reference. The variant does not
 * change the result, and an argument of any other type makes the cast throw.
 */
package instruments;

import kotlin.jvm.functions.Function1;

import tabs.InstrumentsTab;

public final class IdentityMatcher implements Function1 {
    public final int variant;
    public final InstrumentsTab tab;

    public IdentityMatcher(InstrumentsTab instrumentsTab, int variant) {
        this.variant = variant;
        this.tab = instrumentsTab;
    }

    // Both variants check whether the argument is the same tab instance
    @Override
    public final Object invoke(Object obj) {
        switch (variant) {
            case 0:
                {
                    InstrumentsTab expected = this.tab;
                    return ((InstrumentsTab) obj) == expected;
                }
            default:
                {
                    InstrumentsTab expected = this.tab;
                    return ((InstrumentsTab) obj) == expected;
                }
        }
    }
}
