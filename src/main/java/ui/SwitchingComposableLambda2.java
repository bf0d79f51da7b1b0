/*
 * Two-argument composable callback that calls one of six composables again with four captured
 * objects. kind 0 calls CursorUtilKt.ObserveValue with a modifier from the caller, 1
 * MenuDefaults.MenuSheet, 2 a ComposableLambdaImpl's f with three forwarded objects, 3
 * LazyLayoutKt.c, 4 SliderHost.a, and any other value IconButton.e. Only the IconButtonColors
 * constructor reaches that last branch, by setting kind to 5. Each constructor fixes its own kind
 * and places its arguments into b0 to b3 in the slots its branch reads back.
 */
package ui;

import animation2.AnimationDriver;

import app.layout3.LazyLayoutKt;
import app.layout3.LazyListState;

import app.screen3.IconButton;
import app.screen3.IconButtonColors;
import app.screen3.SliderHost;
import app.screen3.SliderRange;

import app.task.ComposeUtils;
import app.task.Composer;

import app.ui.lambda.ComposableLambdaImpl;

import app.ui2.CursorUtilKt;

import o2.Modifier;

import o4.PositionProvider;

import f80.ArityLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitchingComposableLambda2 extends ArityLambda implements Function2 {
    /**
     * For kinds 0, 1, 3 and 5 it is sent as ComposeUtils.F(arity | 1), and kind 2 sends
     * ComposeUtils.F(arity) | 1. Kind 4 passes it unchanged as SliderHost.a's second argument.
     */
    public final int arity;
    public final Object b0;
    public final Object b1;
    public final Object b2;
    public final Object b3;
    /**
     * Each constructor sets its own value, so every branch is reachable only through its matching
     * constructor.
     */
    public final int kind;

    public SwitchingComposableLambda2(ContextMenuState contextMenuState, Function0 function0, Modifier modifier, Function1 function1, int i) {
        super(2);
        this.kind = 0;
        this.b0 = contextMenuState;
        this.b1 = function0;
        this.b2 = modifier;
        this.b3 = function1;
        this.arity = i;
    }

    public SwitchingComposableLambda2(PositionProvider positionProvider, Function0 function0, ContextMenuColors colors, Function1 function1, int i) {
        super(2);
        this.kind = 1;
        this.b0 = positionProvider;
        this.b1 = function0;
        this.b2 = colors;
        this.b3 = function1;
        this.arity = i;
    }

    /**
     * The three objects are stored untyped and passed on as is to the lambda's f.
     */
    public SwitchingComposableLambda2(ComposableLambdaImpl composableLambdaImpl, Object obj, Object obj2, Object obj3, int i) {
        super(2);
        this.kind = 2;
        this.b0 = composableLambdaImpl;
        this.b1 = obj;
        this.b2 = obj2;
        this.b3 = obj3;
        this.arity = i;
    }

    /**
     * The LazyListState goes to b0, the callback to b1 and the Modifier to b2, the slots case 3
     * reads back.
     */
    public SwitchingComposableLambda2(Modifier modifier, LazyListState lazyListState, Function1 function1, ComposableLambdaImpl composableLambdaImpl, int i) {
        super(2);
        this.kind = 3;
        this.b2 = modifier;
        this.b0 = lazyListState;
        this.b1 = function1;
        this.b3 = composableLambdaImpl;
        this.arity = i;
    }

    /**
     * Stores kind 5, which has no case of its own and is handled by the default branch.
     */
    public SwitchingComposableLambda2(Function0 function0, IconButtonColors iconButtonColors, AnimationDriver animationDriver, ComposableLambdaImpl composableLambdaImpl, int i) {
        super(2);
        this.kind = 5;
        this.b1 = function0;
        this.b0 = iconButtonColors;
        this.b2 = animationDriver;
        this.b3 = composableLambdaImpl;
        this.arity = i;
    }

    /**
     * arity holds a plain int argument for SliderHost.a, not flags; the slider's flags are the
     * fixed ComposeUtils.F(27649) in invoke.
     */
    public SwitchingComposableLambda2(SliderHost sliderHost, Long l, int i, SliderRange sliderRange, Modifier modifier, int i2) {
        super(2);
        this.kind = 4;
        this.b0 = sliderHost;
        this.b1 = l;
        this.arity = i;
        this.b3 = sliderRange;
        this.b2 = modifier;
    }

    @Override // f80.ArityLambda
    public final Object invoke(final Object arg0, final Object arg1) {
        switch (this.kind) {
            case 0: {
                // In every branch the second argument is cast to Number and its value is dropped;
                // anything else there makes the cast throw.
                final Composer composer = (Composer) arg0;
                ((Number) arg1).intValue();
                final ContextMenuState state = (ContextMenuState) this.b0;
                final Function0 callback = (Function0) this.b1;
                final Modifier modifier = (Modifier) this.b2;
                final Function1 block = (Function1) this.b3;
                final int intValue2 = ComposeUtils.F(this.arity | 1);
                // Unlike kind 0 of SwitchingComposableLambda, this variant forwards the Modifier
                // captured in b2.
                CursorUtilKt.ObserveValue(state, callback, modifier, block, composer, intValue2);
                final Unit unit = Unit.INSTANCE;
                return unit;
            }
            case 1: {
                final Composer composer = (Composer) arg0;
                ((Number) arg1).intValue();
                final PositionProvider positionProvider = (PositionProvider) this.b0;
                final Function0 callback = (Function0) this.b1;
                final ContextMenuColors colors = (ContextMenuColors) this.b2;
                final Function1 block = (Function1) this.b3;
                final int intValue2 = ComposeUtils.F(this.arity | 1);
                // The flags for MenuSheet come from arity with bit 0 ORed in before
                // ComposeUtils.F.
                MenuDefaults.MenuSheet(positionProvider, callback, colors, block, composer, intValue2);
                final Unit unit = Unit.INSTANCE;
                return unit;
            }
            case 2: {
                final Composer composer = (Composer) arg0;
                ((Number) arg1).intValue();
                final ComposableLambdaImpl lambda = (ComposableLambdaImpl) this.b0;
                // Bit 0 is ORed in after ComposeUtils.F, as in kind 3 of
                // SwitchingComposableLambda. Example: arity 4 sends F(4) | 1, not F(5).
                final int intValue2 = ComposeUtils.F(this.arity) | 1;
                lambda.f(this.b1, this.b2, this.b3, composer, intValue2);
                final Unit unit = Unit.INSTANCE;
                return unit;
            }
            case 3: {
                final Composer composer = (Composer) arg0;
                ((Number) arg1).intValue();
                final Modifier modifier2 = (Modifier) this.b2;
                final LazyListState state = (LazyListState) this.b0;
                final Function1 function1 = (Function1) this.b1;
                final ComposableLambdaImpl content = (ComposableLambdaImpl) this.b3;
                final int intValue2 = ComposeUtils.F(this.arity | 1);
                // The Modifier comes first in the call even though it is stored in b2.
                LazyLayoutKt.c(modifier2, state, function1, content, composer, intValue2);
                final Unit unit = Unit.INSTANCE;
                return unit;
            }
            case 4: {
                final Composer composer = (Composer) arg0;
                ((Number) arg1).intValue();
                final SliderHost sliderHost = (SliderHost) this.b0;
                // b1 is cast to Long, so null passes through as null and any other type throws.
                final Long l = (Long) this.b1;
                final SliderRange sliderRange = (SliderRange) this.b3;
                final Modifier modifier3 = (Modifier) this.b2;
                // The flags here are a constant and do not depend on any captured value.
                final int intValue2 = ComposeUtils.F(27649);
                sliderHost.a(l, this.arity, sliderRange, modifier3, composer, intValue2);
                final Unit unit = Unit.INSTANCE;
                return unit;
            }
            default: {
                final Composer composer = (Composer) arg0;
                ((Number) arg1).intValue();
                final Function0 function0 = (Function0) this.b1;
                final IconButtonColors shape = (IconButtonColors) this.b0;
                final AnimationDriver scope = (AnimationDriver) this.b2;
                final ComposableLambdaImpl content2 = (ComposableLambdaImpl) this.b3;
                final int intValue2 = ComposeUtils.F(this.arity | 1);
                // The IconButtonColors from b0 is passed as the second argument, between the
                // callback and the AnimationDriver.
                IconButton.e(function0, shape, scope, content2, composer, intValue2);
                final Unit unit = Unit.INSTANCE;
                return unit;
            }
        }
    }
}
