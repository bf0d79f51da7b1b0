/*
 * Switch lookup table sized to the InstrumentsTab value count; index 0 is set to 1 and the rest
 * stay 0, while a missing Favorites constant leaves every entry 0.
 */
package instruments;

import tabs.InstrumentsTab;

public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$tabs$InstrumentsTab;

    static {
        int[] map = new int[InstrumentsTab.values().length];
        try {
            InstrumentsTab tab = InstrumentsTab.Favorites;
            map[0] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$tabs$InstrumentsTab = map;
    }
}
