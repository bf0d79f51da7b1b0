/*
 * Composes a verification screen for a ProfileComponent obtained from the store, with the stored
 * AuthAction as its parameters. kind only picks the group key and the mapper passed to the store's
 * compose: ActionHandler(1) for 0 and ValueMapper(28) for any other kind.
 */
package app.widget.configure;

import app.flow.ui.AuthAction;
import app.lambda.ActionHandler;
import app.di6.ProfileComponent;
import app.runtime.Composer;
import app.task.ComposerEmpty;
import app.screens2.ValueMapper;
import app.state2.DelegatingStore;
import app.util3.VerificationFlowKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final int kind;
    public final DelegatingStore stateHolder;
    public final AuthAction params;

    public ContentLambda(DelegatingStore stateHolder, AuthAction params, int kind) {
        this.kind = kind;
        this.stateHolder = stateHolder;
        this.params = params;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).getClass();
        switch (this.kind) {
            default: {
                composer.startReplaceableGroup(1142710492);
                Object slot = composer.nextSlot();
                // The mapper is created once for this call site and kept in the slot, so the
                // store's compose sees the same instance on later recompositions.
                if (slot == ComposerEmpty.INSTANCE) {
                    slot = new ValueMapper(28);
                    composer.updateValue(slot);
                }
                VerificationFlowKt.VerificationScreen((ProfileComponent)this.stateHolder.compose((Function1)slot, composer, 6), this.params, composer, 0);
                composer.endGroup(false);
                break;
            }
            case 0: {
                composer.startReplaceableGroup(242590366);
                Object slot = composer.nextSlot();
                if (slot == ComposerEmpty.INSTANCE) {
                    slot = new ActionHandler(1);
                    composer.updateValue(slot);
                }
                VerificationFlowKt.VerificationScreen((ProfileComponent)this.stateHolder.compose((Function1)slot, composer, 6), this.params, composer, 0);
                composer.endGroup(false);
                break;
            }
        }
        return null;
    }
}
