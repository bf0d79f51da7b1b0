/*
 * Kotlin property reference to ScreenIntents.dismissTradesBottomSheet. Its single INSTANCE is
 * created in the static initializer and reused everywhere.
 */
package app.compose4;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class DismissTradesBottomSheetRef extends PropertyReference1Impl {
    public static final DismissTradesBottomSheetRef INSTANCE;

    @Override
    public final Object get(Object receiver) {
        // Casts the receiver, so anything other than ScreenIntents throws ClassCastException.
        return ((ScreenIntents)receiver).dismissTradesBottomSheet;
    }

    static {
        // The property name and getter signature strings have to match the field in ScreenIntents.
        INSTANCE = new DismissTradesBottomSheetRef(ScreenIntents.class, "dismissTradesBottomSheet", "getDismissTradesBottomSheet()Lru/evlarex/mvi/UiIntentFactory0;", 0);
    }

    public DismissTradesBottomSheetRef(Class RuntimeClass, String name, String signature, int flags) {
        super(RuntimeClass, name, signature, flags);
    }
}
