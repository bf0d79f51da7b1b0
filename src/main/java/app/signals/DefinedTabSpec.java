/*
 * TabSpec variant that carries a fixed TabType. SignalsTabFeature reads its tab as the initial tab
 * of the view state.
 */
package app.signals;

import tabs.TabType;

public final class DefinedTabSpec implements TabSpec {

    public final TabType tab;

    public DefinedTabSpec(TabType tab) {
        this.tab = tab;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DefinedTabSpec)) {
            return false;
        }
        // Uses == on tab, so two specs are equal only when they hold the identical TabType
        // instance.
        return this.tab == ((DefinedTabSpec) obj).tab;
    }

    @Override
    public final int hashCode() {
        // Throws NullPointerException when tab is null, even though equals treats two null tabs as
        // equal.
        return this.tab.hashCode();
    }

    @Override
    public final String toString() {
        return "Defined(tab=" + this.tab + ")";
    }
}
