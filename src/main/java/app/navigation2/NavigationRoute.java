/*
 * Composable entry point for the navigation screen. When bit 0 of changed is set, Content ignores
 * the plugin argument and gets a NavigationPlugin from the ViewModelRegistry in the composition,
 * keyed by the current flow animation name. The lookup is stored with composer.o0 and reused until
 * the registry is reported changed. It then passes the plugin and the shared contentLambda to
 * ModalBottomSheet.b, and hands ComposeUtils.f a FinanceScreenContent built from the plugin and
 * the current FlowObserver, which is also stored and reused.
 */
package app.navigation2;

import app.actions.ActionSuspendLambda;
import app.actions.FinanceScreenContent;

import app.chart.ChartIcons;

import app.coroutine.ViewModel;

import app.flow.FlowAnimation;
import app.flow.FlowAnimations;
import app.flow.FlowCache;
import app.flow.FlowObserver;

import app.registry.DefaultHolder;
import app.registry.ViewModelRegistry;

import app.task.ComposeUtils;
import androidx.compose.runtime.Composer;
import app.ui.lambda.ComposableLambdaImpl;

import app.util3.ModalBottomSheet;

import kotlin.jvm.internal.Reflection;

import java.util.Arrays;

import kotlin.jvm.functions.Function2;

public abstract class NavigationRoute {
    /**
     * Built once in the static initializer, so every call passes the same instance to the bottom
     * sheet.
     */
    public static final ComposableLambdaImpl contentLambda;

    static {
        ActionSuspendLambda lambda = new ActionSuspendLambda(10);
        contentLambda = new ComposableLambdaImpl(lambda, false, -400086436);
    }

    public static final void Content(NavigationPlugin plugin, Composer composer, int changed) {
        Object composerEmpty = androidx.compose.runtime.Composer.Companion.getEmpty();
        // When bit 0 is clear, the caller's plugin is used as given.
        if ((changed & 1) != 0) {
            Object[] keys = new Object[0];
            ViewModelRegistry currentRegistry = (ViewModelRegistry) composer.k(DefaultHolder.localViewModelRegistry);
            String resolvedFlow = FlowAnimations.animationName((FlowAnimation) composer.k(FlowAnimations.localFlowConfig));
            boolean changed2 = composer.g(currentRegistry);
            Object rememberedValue = composer.O();
            // A new lookup happens when composer.g(currentRegistry) returns true or composer.O
            // returns the empty marker, which is the case before anything is stored.
            if (changed2 || rememberedValue == composerEmpty) {
                rememberedValue = (NavigationPlugin) currentRegistry.getOrCreate(resolvedFlow, Reflection.a.b(NavigationPlugin.class), false, Arrays.copyOf(keys, 0));
                composer.o0(rememberedValue);
            }
            plugin = (NavigationPlugin) ((ViewModel) rememberedValue);
        }
        FlowObserver flowObserver = (FlowObserver) composer.k(FlowCache.essState);
        // isDark is the negation of the boolean read for ChartIcons.iconSettings.
        boolean isDark = !((Boolean) composer.k(ChartIcons.iconSettings)).booleanValue();
        ModalBottomSheet.b(plugin, isDark, contentLambda, composer, 384);
        boolean changed3 = composer.i(plugin) | composer.i(flowObserver);
        Object rememberedValue2 = composer.O();
        // FinanceScreenContent is rebuilt only when either composer.i check returns true or
        // nothing is stored yet; otherwise the stored instance is reused.
        if (changed3 || rememberedValue2 == composerEmpty) {
            rememberedValue2 = new FinanceScreenContent(plugin, flowObserver, null, 16);
            composer.o0(rememberedValue2);
        }
        ComposeUtils.f(composer, plugin, (Function2) rememberedValue2);
    }
}
