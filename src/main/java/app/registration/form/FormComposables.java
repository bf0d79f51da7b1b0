/*
 * Builds four shared composable lambdas once, and provides showForm, which renders a form step.
 * showForm gets its FormStepModel from the caller or, when bit 2 of its flags is set, from the
 * view model registry, which creates it with the given auth verification. It then shows
 * sheetContent in a modal bottom sheet. It also runs an effect built from the model and the
 * current flow observer, and keeps that effect across recompositions until either instance
 * changes.
 */
package app.registration.form;

import account.TwoFactorMethod;
import app.appbar.FlowAppBar;
import app.flow.FlowAnimation;
import app.flow.FlowAnimations;
import app.flow.FlowCache;
import app.flow.FlowObserver;
import app.instrument.detail.OrderActionsLambda;
import app.pinreset.ScreenLambdas;
import app.registry.DefaultHolder;
import app.registry.ViewModelRegistry;
import app.task.ComposeUtils;
import androidx.compose.runtime.Composer;
import twofactor.ComposeLambdaDispatcher;
import app.ui.lambda.ComposableLambdaImpl;
import app.util3.ModalBottomSheet;

import java.util.Arrays;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public abstract class FormComposables {
    public static final ComposableLambdaImpl dispatcherContent;
    public static final ComposableLambdaImpl actionsContent;
    public static final ComposableLambdaImpl secondaryActionsContent;
    public static final ComposableLambdaImpl sheetContent;

    static {
        // Built once when the class loads, so every composition shares these same four lambda
        // instances.
        ComposeLambdaDispatcher dispatcher = new ComposeLambdaDispatcher(21);
        dispatcherContent = new ComposableLambdaImpl(dispatcher, false, -422435719);
        OrderActionsLambda actions = new OrderActionsLambda(14);
        actionsContent = new ComposableLambdaImpl(actions, false, 384883777);
        OrderActionsLambda secondaryActions = new OrderActionsLambda(15);
        secondaryActionsContent = new ComposableLambdaImpl(secondaryActions, false, 2126526975);
        ScreenLambdas sheet = new ScreenLambdas(2);
        sheetContent = new ComposableLambdaImpl(sheet, false, -542789416);
    }

    public static final void showForm(TwoFactorMethod authVerification, FormStepModel formModel, Composer composer, final int i) {
        // Sentinel that rememberedValue returns for a slot holding nothing yet; it is compared by
        // identity below.
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        // No model was passed in: take it from the view model registry.
        if ((i & 2) != 0) {
            Object[] args = {authVerification};
            ViewModelRegistry registry = (ViewModelRegistry) composer.consume(DefaultHolder.defaultCache);
            // The registry key is the name of the current flow animation, so each animation entry
            // gets its own model.
            String key = FlowAnimations.animationName((FlowAnimation) composer.consume(FlowAnimations.localFlowAnimation));
            // The registry is queried again only when the registry instance changes or nothing is
            // remembered yet; otherwise the model stored on an earlier composition is reused.
            boolean changed = composer.changed(registry);
            Object remembered = composer.rememberedValue();
            if (changed || remembered == empty) {
                remembered = (FormStepModel) registry.getOrCreate(key, Reflection.getOrCreateKotlinClass(FormStepModel.class), false, Arrays.copyOf(args, 1));
                composer.updateRememberedValue(remembered);
            }
            formModel = (FormStepModel) remembered;
        }
        final FlowObserver appStage = (FlowObserver) composer.consume(FlowCache.localFlowCache);
        // The second argument is true when the current screen is not the main one.
        ModalBottomSheet.show(formModel, !(Boolean) composer.consume(FlowAppBar.localIsMainScreen), sheetContent, composer, 384);
        // Remembered slots are read in call order, so this slot must stay after the model lookup
        // above. The effect is rebuilt only when the model or the observer differs by identity
        // from the previous composition.
        boolean changed2 = composer.changedInstance(formModel) | composer.changedInstance(appStage);
        Object effect = composer.rememberedValue();
        if (changed2 || effect == empty) {
            effect = new MetaTraderOption(formModel, appStage, null, 0);
            composer.updateRememberedValue(effect);
        }
        ComposeUtils.content(composer, formModel, (Function2) effect);
    }
}
