/*
 * Composable body for a form's submit control, in one of three variants chosen by the flags value
 * given at construction. Each call unpacks a Form, the Composer and the changed bits. It then asks
 * shouldExecute whether to run or skip. When it runs, it remembers an ActionInvoker bound to the
 * view model's submitForm and hands it to WalletComposables.BackButton. The branches differ only
 * in the last ActionInvoker argument: flags 0 gives 8, flags 1 gives 9, and any other value gives
 * 10.
 */
package app.coroutines2;

import app.details.BaseViewModel;
import app.form3.Form;
import androidx.compose.runtime.Composer;
import functions.ComposableContent;

import form.ActionInvoker;

import callbacks.ActionCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SubmitButtonLambda implements ComposableContent {
    /**
     * Selects the branch: 0, 1, or anything else for the default.
     */
    public final int flags;
    public final BaseViewModel viewModel;

    public SubmitButtonLambda(BaseViewModel baseViewModel, int mode) {
        this.flags = mode;
        this.viewModel = baseViewModel;
    }

    @Override
    public final Object invoke(Object formArg, Object composerArg, Object changedArg) {
        Composer composer;
        switch (this.flags) {
            case 0:
                Form form = (Form) formArg;
                composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // shouldExecute gets true unless the masked bits equal exactly 16; for example
                // changed 16 gives 16 & 17 = 16 and may skip, while 17 or 0 gives true and runs.
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    BaseViewModel baseViewModel = this.viewModel;
                    boolean changed = composer.changed(baseViewModel);
                    Object remembered = composer.rememberedValue();
                    // The invoker is rebuilt only when the view model differs from the one
                    // recorded last time or nothing is remembered yet, so recompositions with the
                    // same view model reuse one callback instance.
                    if (changed || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        remembered = new ActionInvoker(0, baseViewModel, BaseViewModel.class, "submitForm", "submitForm()V", 0, 8);
                        composer.updateRememberedValue(remembered);
                    }
                    // The remembered object is cast to ActionCallback and then to Function0, so it
                    // must implement both.
                    WalletComposables.BackButton(0, composer, (Function0) ((ActionCallback) remembered), null);
                } else {
                    // On skip, the group is jumped over and Unit.a is returned without touching
                    // the remembered slot.
                    composer.skipToGroupEnd();
                    return Unit.a;
                }
                break;
            case 1:
                Form form2 = (Form) formArg;
                composer = (Composer) composerArg;
                int intValue2 = ((Integer) changedArg).intValue();
                if (composer.shouldExecute((intValue2 & 17) != 16, intValue2 & 1)) {
                    BaseViewModel baseViewModel2 = this.viewModel;
                    boolean changed2 = composer.changed(baseViewModel2);
                    Object remembered2 = composer.rememberedValue();
                    if (changed2 || remembered2 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        remembered2 = new ActionInvoker(0, baseViewModel2, BaseViewModel.class, "submitForm", "submitForm()V", 0, 9);
                        composer.updateRememberedValue(remembered2);
                    }
                    WalletComposables.BackButton(0, composer, (Function0) ((ActionCallback) remembered2), null);
                } else {
                    composer.skipToGroupEnd();
                    return Unit.a;
                }
                break;
            default:
                Form form3 = (Form) formArg;
                composer = (Composer) composerArg;
                int intValue3 = ((Integer) changedArg).intValue();
                if (composer.shouldExecute((intValue3 & 17) != 16, intValue3 & 1)) {
                    BaseViewModel baseViewModel3 = this.viewModel;
                    boolean changed3 = composer.changed(baseViewModel3);
                    Object remembered3 = composer.rememberedValue();
                    if (changed3 || remembered3 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        remembered3 = new ActionInvoker(0, baseViewModel3, BaseViewModel.class, "submitForm", "submitForm()V", 0, 10);
                        composer.updateRememberedValue(remembered3);
                    }
                    WalletComposables.BackButton(0, composer, (Function0) ((ActionCallback) remembered3), null);
                } else {
                    composer.skipToGroupEnd();
                    return Unit.a;
                }
                break;
        }
        return Unit.a;
    }
}
