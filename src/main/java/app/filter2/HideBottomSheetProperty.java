/*
 * Shared INSTANCE reading FilterIntents.hideBottomSheet, described to its superclass by the owner
 * class, the name and a JVM getter descriptor.
 */
package app.filter2;

public final class HideBottomSheetProperty extends f80.a0_2 {
    public static final HideBottomSheetProperty INSTANCE = new HideBottomSheetProperty(FilterIntents.class, "hideBottomSheet", "getHideBottomSheet()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        // A plain field read; the class keeps no state of its own.
        return ((FilterIntents) obj).hideBottomSheet;
    }

    public HideBottomSheetProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
