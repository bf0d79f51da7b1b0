/*
 * Renders the registration screen as a modal bottom sheet. Content takes a RegistrationFeature
 * from the caller or from the view-model registry and shows the sheet with the ghostStyle lambda.
 * It then starts a remembered observer effect that ties the feature to the current FlowObserver.
 * The four static styles are composable lambdas created once with fixed keys.
 */
package payment.ui;

import app.chart.ChartIcons;

import app.flow.FlowAnimation;
import app.flow.FlowAnimations;
import app.flow.FlowCache;
import app.flow.FlowObserver;

import app.instrument.detail.OrderActionsLambda;

import app.login.DispatchFunction;

import app.pinreset.ScreenLambdas;

import app.registration.form.ObserverLambda;

import app.registry.DefaultHolder;
import app.registry.ViewModelRegistry;

import app.task.ComposeUtils;
import app.task.Composer;
import app.task.ComposerEmpty;
import app.task.EmptyMarker;

import app.ui.lambda.ComposableLambdaImpl;

import app.util3.ModalBottomSheet;

import f80.Reflection;

import java.util.Arrays;

import kotlin.jvm.functions.Function2;

public abstract class RegistrationScreens {
    public static final ComposableLambdaImpl primaryStyle,
            secondaryStyle,
            tertiaryStyle,
            ghostStyle;
    static {
        // Each lambda is built once in the static block and reused across compositions.
        primaryStyle = new ComposableLambdaImpl(new DispatchFunction(7), false, 1232085879);
        secondaryStyle = new ComposableLambdaImpl(new OrderActionsLambda(29), false, 2109794991);
        tertiaryStyle = new ComposableLambdaImpl(new PaymentScreenContent(0), false, -1832515791);
        ghostStyle = new ComposableLambdaImpl(
                new ScreenLambdas(12),
                false,
                -526801864
        );
    }
    public static final void Content(
            RegistrationFeature feature,
            Composer composer,
            int num
    ) {
        EmptyMarker empty = ComposerEmpty.EMPTY;
        // bit 0 set: no feature was passed, so obtain it from the registry
        if ((num & 1) != 0) {
            // The registry and an animation name are read from the composition; the name is passed
            // as the first argument to getOrCreate.
            ViewModelRegistry registry = (ViewModelRegistry) composer.consume(DefaultHolder.defaultCache);
            String resolved = FlowAnimations.animationName((FlowAnimation) composer.consume(FlowAnimations.codec));
            boolean changed = composer.changed(registry);
            Object value = composer.rememberedValue();
            // The lookup repeats only when the registry changed or nothing was remembered yet;
            // otherwise the remembered feature is reused.
            if (changed || value == empty) {
                // Fetched or created with an empty argument array.
                RegistrationFeature viewModel = (RegistrationFeature) registry.getOrCreate(
                        resolved,
                        Reflection.factory.getOrCreateKotlinClass(RegistrationFeature.class),
                        false,
                        Arrays.copyOf(new Object[0], 0)
                );
                composer.updateRememberedValue(viewModel);
                value = viewModel;
            }
            feature = (RegistrationFeature) value;
        }
        FlowObserver flowObserver = (FlowObserver) composer.consume(FlowCache.cache);
        // The second argument is the inverse of the iconSettings value read from the composition.
        ModalBottomSheet.show(
                feature,
                !((Boolean) composer.consume(ChartIcons.iconSettings)),
                ghostStyle,
                composer,
                384
        );
        // The non-short-circuit | makes both instance checks run on every call.
        boolean invalid = composer.changedInstance(feature) | composer.changedInstance(flowObserver);
        Object effect = composer.rememberedValue();
        // A new observer lambda is made only when the feature or observer instance changed, or
        // nothing was remembered.
        if (invalid || effect == empty) {
            effect = new ObserverLambda(feature, flowObserver, null, 11);
            composer.updateRememberedValue(effect);
        }
        ComposeUtils.effect(composer, feature, ((Function2) effect));
    }
}
