/*
 * Renders one screen slot whose transition state comes from the navigator's transitionFlow, with
 * the index given at construction choosing which transition spec and which content lambda are
 * used. On each invoke the composer and change mask arrive as the two Function2 arguments. A
 * branch first lets the composer skip the whole body. Otherwise it reads the current
 * NavTransition, stores its spec once per slot, and hands transition, spec, the fixed label
 * "screen transition content" and a remembered content lambda to androidx.compose.animation.a_2.b.
 * The navigator is the only state the branches share, and every branch that returns gives back
 * Unit.INSTANCE.
 */
package app.screen;

import app.banner.BannerContent;
import app.banner.BannerTransitions;
import app.flow7.ScreenContent;
import app.content.TransitionMapper;
import app.details.DetailsContent;
import app.details.DetailsTransitions;
import app.flow5.ContentEffect;
import app.effect.EffectTransitions;
import app.flow.BackstackNavigator;
import app.flow.FlowDefaults;
import app.flow.NavTransition;
import app.onboarding3.FlowHeaderSlot;
import app.onboarding3.FlowTransitionMapper;
import app.invoker.FlowLambdaInvoker;
import app.invoker.FlowTransitionContent;
import app.ui.compose3.OptionalContentLambda;
import app.optional.OptionalTransitions;
import app.overview.OverviewContent;
import app.overview.OverviewTransitions;
import app.panel.PanelContent;
import app.panel.PanelTransitions;
import app.renderer.RendererContent;
import app.renderer.RendererTransitions;
import app.selector.OptionalContentRenderer;
import app.selector.ScreenSelector;
import my.ContentSlotRenderer;
import app.slot.SlotRoutes;
import app.start.StartContent;
import app.start.StartTransitions;
import app.flow.ui.StatusBarLambda;
import app.statusbar.StatusBarTransitions;
import app.task.ComposeContext;
import app.task.ComposeUtils;
import app.toolbar.FlowLambdaValues;
import app.ui.content2.ToolbarContent;
import app.topbar.FlowLambdaSupport;
import app.topbar.TopBarContent;
import app.ui.lambda.LambdaFactory;
import app.widget.configure.WidgetContentRenderer;
import app.widget.WidgetType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Both fields are final and set only by the constructor, so one instance renders the same spec and
 * content pairing on every invocation.
 */
public final class ScreenTransitionContent implements Function2 {
    /**
     * Picks the branch in invoke: 0 through 19 each have a dedicated case, and any other value,
     * negative ones included, falls to the default branch, which pairs StatusBarTransitions.SPEC
     * with StatusBarLambda.INSTANCE.
     */
    public final int index;
    /**
     * Read on every invocation rather than captured once, so the flow collected is always this
     * navigator's current transitionFlow field.
     */
    public final BackstackNavigator navState;

    /**
     * Argument order differs from field order: navigator first, index second, so new
     * ScreenTransitionContent(nav, 19) selects the banner pairing.
     */
    public ScreenTransitionContent(BackstackNavigator backstackNavigator, int i) {
        this.index = i;
        this.navState = backstackNavigator;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (index) {
            default: {
                ComposeContext $composer = (ComposeContext) object;
                int $changed = ((Number) object2).intValue();
                // Passes the lowest mask bit and whether the lowest two bits differ from 2:
                // $changed = 2 gives (0, false) and $changed = 3 gives (1, true). When
                // shouldExecute returns false the branch calls skipToGroupEnd and returns before
                // the flow is touched.
                if (!$composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    $composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Collects navState.transitionFlow through the composer with
                // FlowDefaults.defaultTransition as the second argument, then casts the current
                // value to NavTransition; a value of any other type fails the cast.
                NavTransition transition = (NavTransition) ComposeUtils.collectState(navState.transitionFlow, FlowDefaults.defaultTransition, null, $composer, 0, 2).getValue();
                // The spec is stored only while the slot still holds androidx.compose.runtime.Composer.Companion.getEmpty(). Later
                // invocations reuse the stored object, so editing the constant below has no effect
                // on a slot that is already filled.
                Object rememberedSpec = $composer.rememberedValue();
                // Identity comparison with the runtime's empty sentinel, so the constant is
                // written only when the slot has never been filled.
                if (rememberedSpec == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    rememberedSpec = StatusBarTransitions.SPEC;
                    $composer.updateRememberedValue(rememberedSpec);
                }
                // The cast requires the stored constant to implement Function1; each branch's spec
                // constant must keep that type or this line throws.
                Function1 transitionSpec = (Function1) rememberedSpec;
                // Apart from transition, spec, label and content lambda, the arguments are null or
                // the fixed ints 1597824 and 42, identical in every branch; a change to one
                // branch's call should be mirrored in the others to keep them uniform.
                androidx.compose.animation.a_2.b(transition, null, transitionSpec, null, "screen transition content", null,
                        LambdaFactory.rememberLambdaValue(272067953, false, StatusBarLambda.INSTANCE, $composer), $composer, 1597824, 42);
                return Unit.INSTANCE;
            }
            // Index 19 pairs BannerTransitions.SPEC with BannerContent.INSTANCE; all other steps
            // match the default branch.
            case 19: {
                ComposeContext $composer = (ComposeContext) object;
                int $changed = ((Number) object2).intValue();
                if (!$composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    $composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // The collect call is repeated verbatim in each branch, so a change to how
                // transitions are collected has to be made in all twenty-one copies.
                NavTransition transition = (NavTransition) ComposeUtils.collectState(navState.transitionFlow, FlowDefaults.defaultTransition, null, $composer, 0, 2).getValue();
                Object rememberedSpec = $composer.rememberedValue();
                if (rememberedSpec == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    rememberedSpec = BannerTransitions.SPEC;
                    $composer.updateRememberedValue(rememberedSpec);
                }
                Function1 transitionSpec = (Function1) rememberedSpec;
                androidx.compose.animation.a_2.b(transition, null, transitionSpec, null, "screen transition content", null,
                        LambdaFactory.rememberLambdaValue(272067953, false, BannerContent.INSTANCE, $composer), $composer, 1597824, 42);
                return Unit.INSTANCE;
            }
            // Index 18 pairs TransitionMapper.transitionMapper with ScreenContent.INSTANCE.
            case 18: {
                ComposeContext $composer = (ComposeContext) object;
                int $changed = ((Number) object2).intValue();
                if (!$composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    $composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                NavTransition transition = (NavTransition) ComposeUtils.collectState(navState.transitionFlow, FlowDefaults.defaultTransition, null, $composer, 0, 2).getValue();
                Object rememberedSpec = $composer.rememberedValue();
                if (rememberedSpec == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    rememberedSpec = TransitionMapper.transitionMapper;
                    $composer.updateRememberedValue(rememberedSpec);
                }
                Function1 transitionSpec = (Function1) rememberedSpec;
                androidx.compose.animation.a_2.b(transition, null, transitionSpec, null, "screen transition content", null,
                        LambdaFactory.rememberLambdaValue(272067953, false, ScreenContent.INSTANCE, $composer), $composer, 1597824, 42);
                return Unit.INSTANCE;
            }
            // Indexes 14 to 17 form a series: with k = index - 14 the spec is
            // ScreenSelector.TRANSITION_(2k) and the content OptionalContentRenderer.OPTIONAL_k,
            // so index 17 gives k = 3, TRANSITION_6 and OPTIONAL_3.
            case 17: {
                ComposeContext $composer = (ComposeContext) object;
                int $changed = ((Number) object2).intValue();
                if (!$composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    $composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                NavTransition transition = (NavTransition) ComposeUtils.collectState(navState.transitionFlow, FlowDefaults.defaultTransition, null, $composer, 0, 2).getValue();
                Object rememberedSpec = $composer.rememberedValue();
                if (rememberedSpec == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    rememberedSpec = ScreenSelector.TRANSITION_6;
                    $composer.updateRememberedValue(rememberedSpec);
                }
                Function1 transitionSpec = (Function1) rememberedSpec;
                androidx.compose.animation.a_2.b(transition, null, transitionSpec, null, "screen transition content", null,
                        LambdaFactory.rememberLambdaValue(272067953, false, OptionalContentRenderer.OPTIONAL_3, $composer), $composer, 1597824, 42);
                return Unit.INSTANCE;
            }
            // Index 16 gives k = 2 in that series: ScreenSelector.TRANSITION_4 with
            // OptionalContentRenderer.OPTIONAL_2.
            case 16: {
                ComposeContext $composer = (ComposeContext) object;
                int $changed = ((Number) object2).intValue();
                if (!$composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    $composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                NavTransition transition = (NavTransition) ComposeUtils.collectState(navState.transitionFlow, FlowDefaults.defaultTransition, null, $composer, 0, 2).getValue();
                Object rememberedSpec = $composer.rememberedValue();
                if (rememberedSpec == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    rememberedSpec = ScreenSelector.TRANSITION_4;
                    $composer.updateRememberedValue(rememberedSpec);
                }
                Function1 transitionSpec = (Function1) rememberedSpec;
                androidx.compose.animation.a_2.b(transition, null, transitionSpec, null, "screen transition content", null,
                        LambdaFactory.rememberLambdaValue(272067953, false, OptionalContentRenderer.OPTIONAL_2, $composer), $composer, 1597824, 42);
                return Unit.INSTANCE;
            }
            // Index 15 gives k = 1: ScreenSelector.TRANSITION_2 with
            // OptionalContentRenderer.OPTIONAL_1.
            case 15: {
                ComposeContext $composer = (ComposeContext) object;
                int $changed = ((Number) object2).intValue();
                if (!$composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    $composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                NavTransition transition = (NavTransition) ComposeUtils.collectState(navState.transitionFlow, FlowDefaults.defaultTransition, null, $composer, 0, 2).getValue();
                Object rememberedSpec = $composer.rememberedValue();
                if (rememberedSpec == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    rememberedSpec = ScreenSelector.TRANSITION_2;
                    $composer.updateRememberedValue(rememberedSpec);
                }
                Function1 transitionSpec = (Function1) rememberedSpec;
                androidx.compose.animation.a_2.b(transition, null, transitionSpec, null, "screen transition content", null,
                        LambdaFactory.rememberLambdaValue(272067953, false, OptionalContentRenderer.OPTIONAL_1, $composer), $composer, 1597824, 42);
                return Unit.INSTANCE;
            }
            // Index 14 starts the series at k = 0: ScreenSelector.TRANSITION_0 with
            // OptionalContentRenderer.OPTIONAL_0.
            case 14: {
                ComposeContext $composer = (ComposeContext) object;
                int $changed = ((Number) object2).intValue();
                if (!$composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    $composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                NavTransition transition = (NavTransition) ComposeUtils.collectState(navState.transitionFlow, FlowDefaults.defaultTransition, null, $composer, 0, 2).getValue();
                Object rememberedSpec = $composer.rememberedValue();
                if (rememberedSpec == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    rememberedSpec = ScreenSelector.TRANSITION_0;
                    $composer.updateRememberedValue(rememberedSpec);
                }
                Function1 transitionSpec = (Function1) rememberedSpec;
                androidx.compose.animation.a_2.b(transition, null, transitionSpec, null, "screen transition content", null,
                        LambdaFactory.rememberLambdaValue(272067953, false, OptionalContentRenderer.OPTIONAL_0, $composer), $composer, 1597824, 42);
                return Unit.INSTANCE;
            }
            // Index 13 pairs DetailsTransitions.SPEC with DetailsContent.INSTANCE.
            case 13: {
                ComposeContext $composer = (ComposeContext) object;
                int $changed = ((Number) object2).intValue();
                if (!$composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    $composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                NavTransition transition = (NavTransition) ComposeUtils.collectState(navState.transitionFlow, FlowDefaults.defaultTransition, null, $composer, 0, 2).getValue();
                Object rememberedSpec = $composer.rememberedValue();
                if (rememberedSpec == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    rememberedSpec = DetailsTransitions.SPEC;
                    $composer.updateRememberedValue(rememberedSpec);
                }
                Function1 transitionSpec = (Function1) rememberedSpec;
                androidx.compose.animation.a_2.b(transition, null, transitionSpec, null, "screen transition content", null,
                        LambdaFactory.rememberLambdaValue(272067953, false, DetailsContent.INSTANCE, $composer), $composer, 1597824, 42);
                return Unit.INSTANCE;
            }
            // Index 12 pairs OverviewTransitions.SPEC with OverviewContent.INSTANCE.
            case 12: {
                ComposeContext $composer = (ComposeContext) object;
                int $changed = ((Number) object2).intValue();
                if (!$composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    $composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                NavTransition transition = (NavTransition) ComposeUtils.collectState(navState.transitionFlow, FlowDefaults.defaultTransition, null, $composer, 0, 2).getValue();
                Object rememberedSpec = $composer.rememberedValue();
                if (rememberedSpec == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    rememberedSpec = OverviewTransitions.SPEC;
                    $composer.updateRememberedValue(rememberedSpec);
                }
                Function1 transitionSpec = (Function1) rememberedSpec;
                androidx.compose.animation.a_2.b(transition, null, transitionSpec, null, "screen transition content", null,
                        LambdaFactory.rememberLambdaValue(272067953, false, OverviewContent.INSTANCE, $composer), $composer, 1597824, 42);
                return Unit.INSTANCE;
            }
            // Index 11 pairs EffectTransitions.SPEC with ContentEffect.INSTANCE; the spec and
            // content come from different packages.
            case 11: {
                ComposeContext $composer = (ComposeContext) object;
                int $changed = ((Number) object2).intValue();
                if (!$composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    $composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                NavTransition transition = (NavTransition) ComposeUtils.collectState(navState.transitionFlow, FlowDefaults.defaultTransition, null, $composer, 0, 2).getValue();
                Object rememberedSpec = $composer.rememberedValue();
                if (rememberedSpec == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    rememberedSpec = EffectTransitions.SPEC;
                    $composer.updateRememberedValue(rememberedSpec);
                }
                Function1 transitionSpec = (Function1) rememberedSpec;
                androidx.compose.animation.a_2.b(transition, null, transitionSpec, null, "screen transition content", null,
                        LambdaFactory.rememberLambdaValue(272067953, false, ContentEffect.INSTANCE, $composer), $composer, 1597824, 42);
                return Unit.INSTANCE;
            }
            // Index 10 pairs PanelTransitions.SPEC with PanelContent.INSTANCE.
            case 10: {
                ComposeContext $composer = (ComposeContext) object;
                int $changed = ((Number) object2).intValue();
                if (!$composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    $composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                NavTransition transition = (NavTransition) ComposeUtils.collectState(navState.transitionFlow, FlowDefaults.defaultTransition, null, $composer, 0, 2).getValue();
                Object rememberedSpec = $composer.rememberedValue();
                if (rememberedSpec == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    rememberedSpec = PanelTransitions.SPEC;
                    $composer.updateRememberedValue(rememberedSpec);
                }
                Function1 transitionSpec = (Function1) rememberedSpec;
                androidx.compose.animation.a_2.b(transition, null, transitionSpec, null, "screen transition content", null,
                        LambdaFactory.rememberLambdaValue(272067953, false, PanelContent.INSTANCE, $composer), $composer, 1597824, 42);
                return Unit.INSTANCE;
            }
            // Index 9 uses SlotRoutes.ROUTE_MAPPER as its spec and ContentSlotRenderer.INSTANCE as
            // its content.
            case 9: {
                ComposeContext $composer = (ComposeContext) object;
                int $changed = ((Number) object2).intValue();
                if (!$composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    $composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                NavTransition transition = (NavTransition) ComposeUtils.collectState(navState.transitionFlow, FlowDefaults.defaultTransition, null, $composer, 0, 2).getValue();
                Object rememberedSpec = $composer.rememberedValue();
                if (rememberedSpec == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    // Although stored as a route mapper, this value goes through the same
                    // Function1 cast below, so it must satisfy the same type rule as every other
                    // spec.
                    rememberedSpec = SlotRoutes.ROUTE_MAPPER;
                    $composer.updateRememberedValue(rememberedSpec);
                }
                Function1 transitionSpec = (Function1) rememberedSpec;
                androidx.compose.animation.a_2.b(transition, null, transitionSpec, null, "screen transition content", null,
                        LambdaFactory.rememberLambdaValue(272067953, false, ContentSlotRenderer.INSTANCE, $composer), $composer, 1597824, 42);
                return Unit.INSTANCE;
            }
            // Index 8 pairs FlowLambdaInvoker.SECOND with FlowTransitionContent.TRANSITION_2.
            case 8: {
                ComposeContext $composer = (ComposeContext) object;
                int $changed = ((Number) object2).intValue();
                if (!$composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    $composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                NavTransition transition = (NavTransition) ComposeUtils.collectState(navState.transitionFlow, FlowDefaults.defaultTransition, null, $composer, 0, 2).getValue();
                Object rememberedSpec = $composer.rememberedValue();
                if (rememberedSpec == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    rememberedSpec = FlowLambdaInvoker.SECOND;
                    $composer.updateRememberedValue(rememberedSpec);
                }
                Function1 transitionSpec = (Function1) rememberedSpec;
                androidx.compose.animation.a_2.b(transition, null, transitionSpec, null, "screen transition content", null,
                        LambdaFactory.rememberLambdaValue(272067953, false, FlowTransitionContent.TRANSITION_2, $composer), $composer, 1597824, 42);
                return Unit.INSTANCE;
            }
            // Index 7 pairs FlowLambdaSupport.TRANSITION_BUILDER with TopBarContent.INSTANCE.
            case 7: {
                ComposeContext $composer = (ComposeContext) object;
                int $changed = ((Number) object2).intValue();
                if (!$composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    $composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                NavTransition transition = (NavTransition) ComposeUtils.collectState(navState.transitionFlow, FlowDefaults.defaultTransition, null, $composer, 0, 2).getValue();
                Object rememberedSpec = $composer.rememberedValue();
                if (rememberedSpec == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    rememberedSpec = FlowLambdaSupport.TRANSITION_BUILDER;
                    $composer.updateRememberedValue(rememberedSpec);
                }
                Function1 transitionSpec = (Function1) rememberedSpec;
                androidx.compose.animation.a_2.b(transition, null, transitionSpec, null, "screen transition content", null,
                        LambdaFactory.rememberLambdaValue(272067953, false, TopBarContent.INSTANCE, $composer), $composer, 1597824, 42);
                return Unit.INSTANCE;
            }
            // Index 6 pairs FlowLambdaValues.ANIMATION with ToolbarContent.INSTANCE.
            case 6: {
                ComposeContext $composer = (ComposeContext) object;
                int $changed = ((Number) object2).intValue();
                if (!$composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    $composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                NavTransition transition = (NavTransition) ComposeUtils.collectState(navState.transitionFlow, FlowDefaults.defaultTransition, null, $composer, 0, 2).getValue();
                Object rememberedSpec = $composer.rememberedValue();
                if (rememberedSpec == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    rememberedSpec = FlowLambdaValues.ANIMATION;
                    $composer.updateRememberedValue(rememberedSpec);
                }
                Function1 transitionSpec = (Function1) rememberedSpec;
                androidx.compose.animation.a_2.b(transition, null, transitionSpec, null, "screen transition content", null,
                        LambdaFactory.rememberLambdaValue(272067953, false, ToolbarContent.INSTANCE, $composer), $composer, 1597824, 42);
                return Unit.INSTANCE;
            }
            // Index 5 takes its spec from WidgetType.transitionFactory and its content from
            // WidgetContentRenderer.INSTANCE.
            case 5: {
                ComposeContext $composer = (ComposeContext) object;
                int $changed = ((Number) object2).intValue();
                if (!$composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    $composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                NavTransition transition = (NavTransition) ComposeUtils.collectState(navState.transitionFlow, FlowDefaults.defaultTransition, null, $composer, 0, 2).getValue();
                Object rememberedSpec = $composer.rememberedValue();
                if (rememberedSpec == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    rememberedSpec = WidgetType.transitionFactory;
                    $composer.updateRememberedValue(rememberedSpec);
                }
                Function1 transitionSpec = (Function1) rememberedSpec;
                androidx.compose.animation.a_2.b(transition, null, transitionSpec, null, "screen transition content", null,
                        LambdaFactory.rememberLambdaValue(272067953, false, WidgetContentRenderer.INSTANCE, $composer), $composer, 1597824, 42);
                return Unit.INSTANCE;
            }
            // Index 4 pairs RendererTransitions.SPEC with RendererContent.INSTANCE.
            case 4: {
                ComposeContext $composer = (ComposeContext) object;
                int $changed = ((Number) object2).intValue();
                if (!$composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    $composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                NavTransition transition = (NavTransition) ComposeUtils.collectState(navState.transitionFlow, FlowDefaults.defaultTransition, null, $composer, 0, 2).getValue();
                Object rememberedSpec = $composer.rememberedValue();
                if (rememberedSpec == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    rememberedSpec = RendererTransitions.SPEC;
                    $composer.updateRememberedValue(rememberedSpec);
                }
                Function1 transitionSpec = (Function1) rememberedSpec;
                androidx.compose.animation.a_2.b(transition, null, transitionSpec, null, "screen transition content", null,
                        LambdaFactory.rememberLambdaValue(272067953, false, RendererContent.INSTANCE, $composer), $composer, 1597824, 42);
                return Unit.INSTANCE;
            }
            // Index 3 pairs FlowTransitionMapper.transitionMapper with FlowHeaderSlot.instance.
            case 3: {
                ComposeContext $composer = (ComposeContext) object;
                int $changed = ((Number) object2).intValue();
                if (!$composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    $composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                NavTransition transition = (NavTransition) ComposeUtils.collectState(navState.transitionFlow, FlowDefaults.defaultTransition, null, $composer, 0, 2).getValue();
                Object rememberedSpec = $composer.rememberedValue();
                if (rememberedSpec == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    rememberedSpec = FlowTransitionMapper.transitionMapper;
                    $composer.updateRememberedValue(rememberedSpec);
                }
                Function1 transitionSpec = (Function1) rememberedSpec;
                androidx.compose.animation.a_2.b(transition, null, transitionSpec, null, "screen transition content", null,
                        LambdaFactory.rememberLambdaValue(272067953, false, FlowHeaderSlot.instance, $composer), $composer, 1597824, 42);
                return Unit.INSTANCE;
            }
            // Index 2 pairs OptionalTransitions.SPEC with OptionalContentLambda.INSTANCE.
            case 2: {
                ComposeContext $composer = (ComposeContext) object;
                int $changed = ((Number) object2).intValue();
                if (!$composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    $composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                NavTransition transition = (NavTransition) ComposeUtils.collectState(navState.transitionFlow, FlowDefaults.defaultTransition, null, $composer, 0, 2).getValue();
                Object rememberedSpec = $composer.rememberedValue();
                if (rememberedSpec == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    rememberedSpec = OptionalTransitions.SPEC;
                    $composer.updateRememberedValue(rememberedSpec);
                }
                Function1 transitionSpec = (Function1) rememberedSpec;
                androidx.compose.animation.a_2.b(transition, null, transitionSpec, null, "screen transition content", null,
                        LambdaFactory.rememberLambdaValue(272067953, false, OptionalContentLambda.INSTANCE, $composer), $composer, 1597824, 42);
                return Unit.INSTANCE;
            }
            // Index 1 pairs StartTransitions.SPEC with StartContent.INSTANCE.
            case 1: {
                ComposeContext $composer = (ComposeContext) object;
                int $changed = ((Number) object2).intValue();
                if (!$composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    $composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                NavTransition transition = (NavTransition) ComposeUtils.collectState(navState.transitionFlow, FlowDefaults.defaultTransition, null, $composer, 0, 2).getValue();
                Object rememberedSpec = $composer.rememberedValue();
                if (rememberedSpec == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    rememberedSpec = StartTransitions.SPEC;
                    $composer.updateRememberedValue(rememberedSpec);
                }
                Function1 transitionSpec = (Function1) rememberedSpec;
                androidx.compose.animation.a_2.b(transition, null, transitionSpec, null, "screen transition content", null,
                        LambdaFactory.rememberLambdaValue(272067953, false, StartContent.INSTANCE, $composer), $composer, 1597824, 42);
                return Unit.INSTANCE;
            }
            // Index 0 pairs BackstackTransitions.SPEC with BackstackContent.INSTANCE; both names
            // resolve without an import, so they belong to this package.
            case 0: {
                ComposeContext $composer = (ComposeContext) object;
                int $changed = ((Number) object2).intValue();
                if (!$composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    $composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                NavTransition transition = (NavTransition) ComposeUtils.collectState(navState.transitionFlow, FlowDefaults.defaultTransition, null, $composer, 0, 2).getValue();
                Object rememberedSpec = $composer.rememberedValue();
                if (rememberedSpec == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    rememberedSpec = BackstackTransitions.SPEC;
                    $composer.updateRememberedValue(rememberedSpec);
                }
                Function1 transitionSpec = (Function1) rememberedSpec;
                androidx.compose.animation.a_2.b(transition, null, transitionSpec, null, "screen transition content", null,
                        LambdaFactory.rememberLambdaValue(272067953, false, BackstackContent.INSTANCE, $composer), $composer, 1597824, 42);
                return Unit.INSTANCE;
            }
        }
    }
}
