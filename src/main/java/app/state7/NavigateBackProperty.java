/*
 * Kotlin property reference to TransferIntents.navigateBack; createMachine builds its first holder
 * on intentFlow of this INSTANCE, with NavigationEffectLambda variant 1, which closes the view
 * model, as its action.
 */
package app.state7;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class NavigateBackProperty extends PropertyReference1Impl {
    public static final NavigateBackProperty INSTANCE = new NavigateBackProperty(TransferIntents.class, "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        return ((TransferIntents) obj).navigateBack;
    }

    public NavigateBackProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
