/*
 * Contains the composables for the registration screen. CountryInputField reads the form from the
 * view model's form store, looks up the country field, and keeps an effect built from that field
 * and the click callback. It registers itself to be run again with the same arguments.
 * RegistrationForm gets its RegistrationViewModel from the registry when bit 1 of its flags is
 * set. It then shows a content lambda built around that model in a modal bottom sheet and keeps an
 * effect tied to the model and the flow observer.
 */
package app.registration3;

import analytics4.DynamicContentLambda;
import app.appbar.FlowAppBar;
import app.chart.flow2.SuspendTaskLambda;
import app.flow.FlowAnimation;
import app.flow.FlowAnimations;
import app.flow.FlowCache;
import app.flow.FlowObserver;
import app.form3.Attribute;
import app.form3.Form;
import app.form3.FormField2;
import app.form3.FormValue;
import app.instrument.detail.DispatchingLambda;
import app.registration.form.MetaTraderOption;
import app.registry.DefaultHolder;
import app.registry.ViewModelRegistry;
import app.task.ComposeUtils;
import androidx.compose.runtime.Composer;
import app.task.ScopeUpdate;
import app.ui.lambda.ComposableLambdaImpl;
import app.util3.ModalBottomSheet;

import java.util.Arrays;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public abstract class CountryFieldSection {
    /**
     * Field key shared with RegistrationViewModel.formatFieldValue; it is set in the static
     * initializer.
     */
    public static final String countryKey;

    public static final void CountryInputField(final RegistrationViewModel viewModel, final Function0 onClick, Composer composer, final int i) {
        // Must be balanced by the endRestartGroup call below on every path, including the skip
        // path.
        composer.startRestartGroup(2133163643);
        // Each argument sets a change bit: the view model gives 4 if changed and 2 if not, and
        // onClick gives 32 or 16. With both unchanged and no masked bits coming from i, i2 & 0x13
        // is 2|16 = 18, so the first argument to shouldExecute is false.
        int i2 = (composer.changed(viewModel) ? 4 : 2) | i | (composer.changedInstance(onClick) ? 32 : 16);
        if (composer.shouldExecute((i2 & 0x13) != 18, i2 & 1)) {
            // getField returns null when the form has no country field, and then formValue is null
            // too.
            FormField2 field = ((Form) ComposeUtils.collectAsState(viewModel.formStore.state, null, composer, 1).getValue()).getField(countryKey);
            FormValue formValue = field != null ? field.getValue() : null;
            // The effect is rebuilt when the field changes, or when onClick's slot in the flags
            // reads 32, which the changedInstance branch sets.
            boolean invalid = composer.changed(field) | ((i2 & 0x70) == 32);
            Object effect = composer.rememberedValue();
            if (invalid || effect == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                effect = new SuspendTaskLambda(field, onClick, null, 9);
                composer.updateRememberedValue(effect);
            }
            ComposeUtils.content(composer, formValue, (Function2) effect);
        } else {
            // Skipping leaves the output of the previous composition in place.
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        // The returned scope may be null. When it is present, its block captures the same
        // arguments, so this composable can be re-run on its own.
        if (endRestartGroup != null) {
            endRestartGroup.block = new DispatchingLambda(viewModel, onClick, i, 10);
        }
    }

    public static final void RegistrationForm(RegistrationViewModel viewModel, Composer composer, final int i) {
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        // No model was passed in: take it from the view model registry.
        if ((i & 1) != 0) {
            // No extra constructor arguments are passed, unlike showForm, which passes the auth
            // verification.
            Object[] args = new Object[0];
            ViewModelRegistry registry = (ViewModelRegistry) composer.consume(DefaultHolder.defaultCache);
            String key = FlowAnimations.animationName((FlowAnimation) composer.consume(FlowAnimations.localFlowAnimation));
            boolean changed = composer.changed(registry);
            Object remembered = composer.rememberedValue();
            if (changed || remembered == empty) {
                remembered = (RegistrationViewModel) registry.getOrCreate(key, Reflection.getOrCreateKotlinClass(RegistrationViewModel.class), false, Arrays.copyOf(args, 0));
                composer.updateRememberedValue(remembered);
            }
            viewModel = (RegistrationViewModel) remembered;
        }
        // The sheet content is remembered per composition and captures the resolved view model, so
        // it always renders the same model used below.
        ComposableLambdaImpl content = ((androidx.compose.runtime.internal.ComposableLambdaImpl) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1037914275, true, new DynamicContentLambda(8, viewModel), composer, 0));
        FlowObserver appStage = (FlowObserver) composer.consume(FlowCache.localFlowCache);
        ModalBottomSheet.show(viewModel, !(Boolean) composer.consume(FlowAppBar.localIsMainScreen), content, composer, 384);
        boolean changed2 = composer.changedInstance(viewModel) | composer.changedInstance(appStage);
        Object itKt2 = composer.rememberedValue();
        if (changed2 || itKt2 == empty) {
            // Same effect class as in showForm, with trailing argument 1 instead of 0.
            itKt2 = new MetaTraderOption(viewModel, appStage, null, 1);
            composer.updateRememberedValue(itKt2);
        }
        ComposeUtils.content(composer, viewModel, (Function2) itKt2);
    }

    static {
        Attribute attribute = Attribute.Login;
        countryKey = "country";
    }
}
