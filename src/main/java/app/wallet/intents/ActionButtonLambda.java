/*
 * Supplies composable dialog content for an event presenter, chosen by index. Index 0 draws a
 * cancel button, indices 2 and above draw a continue button, and index 1 builds a whole dialog
 * from a sheet scope. Every branch follows the same steps: it settles the change flags for its
 * scope, asks the composer whether to run or skip, and then remembers a reference to the
 * presenter's dismissEventPresentation. That stored reference is reused on later calls until the
 * presenter itself changes. Each branch hands the reference to the button or dialog it creates.
 */
package app.wallet.intents;

import adapters.ReceiverFunctionRef;
import adapters.ScopedContentLambda;

import com.litefinance.cabinet.R;

import composelambdas.LambdaFactory;
import composelambdas.LambdaHolder;

import composeruntime.EmptySlot;
import composeruntime.RuntimeComposer;
import composeruntime.RuntimeHelpers;
import composeruntime.StateValue;

import dialogparts.BoundFunctionRef;
import dialogparts.DialogSlots;

import dialogs.DialogButtonScope;
import dialogs.DialogLayouts;

import events.EventPresenter;

import functionrefs.FunctionRef;

import functions.Func3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import lambdas.SwitchLambda;

import resources.Strings;

import sheets.SheetScope;

public final class ActionButtonLambda implements Func3 {
    /**
     * Selects the branch of invoke; any value other than 0, 1 or 2 takes the default branch.
     */
    public final int index;
    /**
     * Target of every remembered dismiss reference; when composer.changed reports this object as
     * changed, a new reference is built and stored.
     */
    public final EventPresenter presenter;

    public ActionButtonLambda(EventPresenter presenter, int index) {
        this.index = index;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch (index) {
            case 0:
                {
                    DialogButtonScope scope = (DialogButtonScope) scopeArg;
                    RuntimeComposer composer = (RuntimeComposer) composerArg;
                    int intValue = (Integer) changedArg;
                    // When neither bit 2 nor bit 4 of the flags is set, the scope's change state
                    // is computed here and recorded as 4 if it changed or 2 if it did not. Bit 8
                    // selects changedInstance instead of changed. Example: flags 0 with a changed
                    // scope become 4.
                    if ((intValue & 6) == 0) {
                        intValue |= ((intValue & 8) == 0 ? composer.changed(scope) : composer.changedInstance(scope)) ? 4 : 2;
                    }
                    // Example: flags 18 give 18 & 0x13 == 18, so false is passed; flags 4 give 4 &
                    // 0x13 == 0, so true is passed. When the composer declines, skipToGroupEnd is
                    // called and no button is emitted.
                    if (composer.shouldExecute(intValue & 1, (intValue & 0x13) != 18)) {
                        String label = Strings.stringOf(R.string.cancel_verb, composer);
                        EventPresenter presenter = this.presenter;
                        boolean changed = composer.changed(presenter);
                        // The stored reference is reused unless the presenter changed or the slot
                        // is still EmptySlot on the first run. In either of those cases a new
                        // reference is built and stored for the next call.
                        Object remembered = composer.rememberedValue();
                        if (changed || remembered == EmptySlot.INSTANCE) {
                            ReceiverFunctionRef reference = new ReceiverFunctionRef(0, presenter, EventPresenter.class,
                                    "dismissEventPresentation", "dismissEventPresentation()V", 0, 13);
                            composer.updateRememberedValue(reference);
                            remembered = reference;
                        }
                        // The scope's two bits are shifted into the position the button receives.
                        // For example, flags 4 give (4 << 6) & 0x380 = 256, and flags 2 give 128;
                        // all other bits are dropped.
                        scope.button(label, (Function0) (FunctionRef) remembered, composer, intValue << 6 & 0x380);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // The sheet branch compares its scope only with composer.changed; unlike the
                    // button branches, it has no changedInstance path.
                    SheetScope scope = (SheetScope) scopeArg;
                    RuntimeComposer composer = (RuntimeComposer) composerArg;
                    int intValue = (Integer) changedArg;
                    if ((intValue & 6) == 0) {
                        intValue |= composer.changed(scope) ? 4 : 2;
                    }
                    if (composer.shouldExecute(intValue & 1, (intValue & 0x13) != 18)) {
                        // The sheet's text is collected once into a state value, which both the
                        // title lambda and the buttons lambda below receive.
                        StateValue textState = RuntimeHelpers.collectState(scope.content.text, null, composer, 1);
                        EventPresenter presenter = this.presenter;
                        boolean changed = composer.changed(presenter);
                        Object remembered = composer.rememberedValue();
                        if (changed || remembered == EmptySlot.INSTANCE) {
                            BoundFunctionRef reference = new BoundFunctionRef(0, presenter, EventPresenter.class,
                                    "dismissEventPresentation", "dismissEventPresentation()V", 0, 0);
                            composer.updateRememberedValue(reference);
                            remembered = reference;
                        }
                        Function0 function = (Function0) (FunctionRef) remembered;
                        // Title and buttons are each wrapped by LambdaFactory.create under a fixed
                        // integer key.
                        LambdaHolder titleContent = LambdaFactory.create(-454256448, true,
                                new ScopedContentLambda(19, scope, textState), composer);
                        LambdaHolder buttonsContent = LambdaFactory.create(1525364867, true,
                                new SwitchLambda(27, textState), composer);
                        // The remembered dismiss function goes first, then the title, null for the
                        // third slot, DialogSlots.DEFAULT, and the buttons.
                        DialogLayouts.dialog(function, titleContent, null, DialogSlots.DEFAULT, buttonsContent, composer,
                                27696, 4);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    DialogButtonScope scope = (DialogButtonScope) scopeArg;
                    RuntimeComposer composer = (RuntimeComposer) composerArg;
                    int intValue = (Integer) changedArg;
                    if ((intValue & 6) == 0) {
                        intValue |= ((intValue & 8) == 0 ? composer.changed(scope) : composer.changedInstance(scope)) ? 4 : 2;
                    }
                    if (composer.shouldExecute(intValue & 1, (intValue & 0x13) != 18)) {
                        // Same steps as the cancel branch, but labelled with
                        // R.string.continue_action.
                        String label = Strings.stringOf(R.string.continue_action, composer);
                        EventPresenter presenter = this.presenter;
                        boolean changed = composer.changed(presenter);
                        Object remembered = composer.rememberedValue();
                        if (changed || remembered == EmptySlot.INSTANCE) {
                            BoundFunctionRef reference = new BoundFunctionRef(0, presenter, EventPresenter.class,
                                    "dismissEventPresentation", "dismissEventPresentation()V", 0, 4);
                            composer.updateRememberedValue(reference);
                            remembered = reference;
                        }
                        scope.button(label, (Function0) (FunctionRef) remembered, composer, intValue << 6 & 0x380);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Handles index 3 and any other unlisted index. It matches case 2 except for the last
            // constructor argument of the reference.
            default:
                {
                    DialogButtonScope scope = (DialogButtonScope) scopeArg;
                    RuntimeComposer composer = (RuntimeComposer) composerArg;
                    int intValue = (Integer) changedArg;
                    if ((intValue & 6) == 0) {
                        intValue |= ((intValue & 8) == 0 ? composer.changed(scope) : composer.changedInstance(scope)) ? 4 : 2;
                    }
                    if (composer.shouldExecute(intValue & 1, (intValue & 0x13) != 18)) {
                        String label = Strings.stringOf(R.string.continue_action, composer);
                        EventPresenter presenter = this.presenter;
                        boolean changed = composer.changed(presenter);
                        Object remembered = composer.rememberedValue();
                        if (changed || remembered == EmptySlot.INSTANCE) {
                            BoundFunctionRef reference = new BoundFunctionRef(0, presenter, EventPresenter.class,
                                    "dismissEventPresentation", "dismissEventPresentation()V", 0, 28);
                            composer.updateRememberedValue(reference);
                            remembered = reference;
                        }
                        scope.button(label, (Function0) (FunctionRef) remembered, composer, intValue << 6 & 0x380);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
