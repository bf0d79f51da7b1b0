/*
 * Property-reference singleton named selectStage over StageNavigationIntents. Its get returns the
 * confirm field, so the selectStage transition in StageScreenModel is fed by the confirm intent.
 */
package app.ui5;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SelectStagePropertyReference extends PropertyReference1Impl {
    public static final SelectStagePropertyReference INSTANCE = new SelectStagePropertyReference(StageNavigationIntents.class, "selectStage", "getSelectStage()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object obj) {
        return ((StageNavigationIntents) obj).confirm;
    }

    public SelectStagePropertyReference(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
