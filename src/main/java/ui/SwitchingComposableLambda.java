/*
 * Two-argument composable callback that calls one of nine composables again with up to three
 * captured objects. kind picks the target: 0 CursorUtilKt.ObserveValue with ModifierCompanion.a, 1
 * MenuDefaults.MenuItem, 2 MenuDefaults.DropdownMenuHost, 3 a ComposableLambdaImpl's c, 4
 * CoreLayoutKt.b, 5 ComposeHostKt.a, 6 an ExpandableListContent's b, 7 SignalsUtil.a, and any
 * other value LazyLayoutKt.a. The typed constructors fix kind at 0, 1, 2, 5 or 7. Only the general
 * constructor, which takes kind as its last argument, can produce 3, 4, 6 or the default. b0 to b2
 * change type with kind and are cast back in invoke, so a wrong pairing only fails when the lambda
 * runs.
 */
package ui;

import app.feature.screen.ExpandableListContent;

import app.layout.core.CoreLayoutKt;
import app.layout.core.MeasurePolicy;

import app.layout3.LazyItemScope;
import app.layout3.LazyLayoutKt;

import app.task.ComposeUtils;
import app.task.Composer;

import app.ui.lambda.ComposableLambdaImpl;

import app.ui2.ComposeHostKt;
import app.ui2.CursorUtilKt;
import app.ui2.SignalsUtil;

import o2.HorizontalAlignment;
import o2.Modifier;
import o2.ModifierCompanion;

import o4.PositionProvider;
import o4.SavedStateOwner;

import s6.ScrollState;

import f80.ArityLambda;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitchingComposableLambda extends ArityLambda implements Function2 {
    /**
     * The int handed on to the target. Most kinds send ComposeUtils.F(arity | 1), kind 3 sends
     * ComposeUtils.F(arity) | 1, and kind 7 passes it unchanged as the last argument of
     * SignalsUtil.a.
     */
    public final int arity;
    public final Object b0;
    public final Object b1;
    public final Object b2;
    /**
     * Fixed at construction. Values with no case of their own run the default LazyLayoutKt.a
     * branch.
     */
    public final int kind;

    /**
     * Parameters fill b0, b1 and b2, then arity, then kind. The objects must match the casts of
     * the chosen kind, or invoke throws ClassCastException.
     */
    public SwitchingComposableLambda(Object obj, Object obj2, Object obj3, int i, int i2) {
        super(2);
        this.kind = i2;
        this.b0 = obj;
        this.b1 = obj2;
        this.b2 = obj3;
        this.arity = i;
    }

    /**
     * Kind 0 takes no modifier; invoke always passes ModifierCompanion.a in its place.
     */
    public SwitchingComposableLambda(ContextMenuState contextMenuState, Function0 function0, Function1 function1, int i) {
        super(2);
        this.kind = 0;
        this.b0 = contextMenuState;
        this.b1 = function0;
        this.b2 = function1;
        this.arity = i;
    }

    public SwitchingComposableLambda(String str, ContextMenuColors contextMenuColors, Function0 function0, int i) {
        super(2);
        this.kind = 1;
        this.b0 = str;
        this.b1 = contextMenuColors;
        this.b2 = function0;
        this.arity = i;
    }

    public SwitchingComposableLambda(PositionProvider positionProvider, Function0 function0, Function1 function1, int i) {
        super(2);
        this.kind = 2;
        this.b0 = positionProvider;
        this.b1 = function0;
        this.b2 = function1;
        this.arity = i;
    }

    /**
     * The SavedStateOwner goes to b0 and the callback to b1, the reverse of the parameter order,
     * to match the casts in case 5.
     */
    public SwitchingComposableLambda(Function0 function0, SavedStateOwner savedStateOwner, ComposableLambdaImpl composableLambdaImpl, int i) {
        super(2);
        this.kind = 5;
        this.b1 = function0;
        this.b0 = savedStateOwner;
        this.b2 = composableLambdaImpl;
        this.arity = i;
    }

    /**
     * arity takes the last int parameter, which invoke passes unchanged to SignalsUtil.a.
     */
    public SwitchingComposableLambda(k6.Modifier modifier, ScrollState scrollState, ComposableLambdaImpl composableLambdaImpl, int i, int i2) {
        super(2);
        this.kind = 7;
        this.b0 = modifier;
        this.b1 = scrollState;
        this.b2 = composableLambdaImpl;
        this.arity = i2;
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
                final Function1 block = (Function1) this.b2;
                final int intValue = ComposeUtils.F(this.arity | 1);
                // The modifier is always ModifierCompanion.a here; kind 0 of
                // SwitchingComposableLambda2 is the variant that carries a caller's modifier.
                CursorUtilKt.ObserveValue(state, callback, ModifierCompanion.a, block, composer, intValue);
                final Unit unit = Unit.INSTANCE;
                return unit;
            }
            case 1: {
                final Composer composer = (Composer) arg0;
                ((Number) arg1).intValue();
                final String str = (String) this.b0;
                final ContextMenuColors colors = (ContextMenuColors) this.b1;
                final Function0 callback = (Function0) this.b2;
                final int intValue = ComposeUtils.F(this.arity | 1);
                // b0 must be a String, b1 a ContextMenuColors and b2 a Function0, the order the
                // kind 1 constructor stores them in.
                MenuDefaults.MenuItem(str, colors, callback, composer, intValue);
                final Unit unit = Unit.INSTANCE;
                return unit;
            }
            case 2: {
                final Composer composer = (Composer) arg0;
                ((Number) arg1).intValue();
                final PositionProvider positionProvider = (PositionProvider) this.b0;
                final Function0 callback = (Function0) this.b1;
                final Function1 block = (Function1) this.b2;
                final int intValue = ComposeUtils.F(this.arity | 1);
                // The PositionProvider, callback and content block come from the kind 2
                // constructor, in the same order.
                MenuDefaults.DropdownMenuHost(positionProvider, callback, block, composer, intValue);
                final Unit unit = Unit.INSTANCE;
                return unit;
            }
            case 3: {
                final Composer composer = (Composer) arg0;
                ((Number) arg1).intValue();
                final ComposableLambdaImpl lambda = (ComposableLambdaImpl) this.b0;
                // Bit 0 is set after ComposeUtils.F here, not before. Example: arity 6 sends F(6)
                // | 1, while the other branches would send F(7).
                final int intValue = ComposeUtils.F(this.arity) | 1;
                // b1 and b2 are passed on without casts as the lambda's two parameters, so they
                // can be any type the lambda accepts.
                lambda.c(this.b1, this.b2, composer, intValue);
                final Unit unit = Unit.INSTANCE;
                return unit;
            }
            case 4: {
                final Composer composer = (Composer) arg0;
                ((Number) arg1).intValue();
                final MeasurePolicy measurePolicy = (MeasurePolicy) this.b0;
                final Function2 function2 = (Function2) this.b2;
                final int intValue = ComposeUtils.F(this.arity | 1);
                // Only the general constructor reaches kind 4; it must supply a MeasurePolicy in
                // b0, a Modifier in b1 and a Function2 in b2.
                CoreLayoutKt.b(measurePolicy, (Modifier) this.b1, function2, composer, intValue);
                final Unit unit = Unit.INSTANCE;
                return unit;
            }
            case 5: {
                final Composer composer = (Composer) arg0;
                ((Number) arg1).intValue();
                final Function0 function = (Function0) this.b1;
                final SavedStateOwner provider2 = (SavedStateOwner) this.b0;
                final ComposableLambdaImpl content = (ComposableLambdaImpl) this.b2;
                final int intValue = ComposeUtils.F(this.arity | 1);
                // Arguments go in the order callback, SavedStateOwner, content, matching the
                // swapped storage in the kind 5 constructor.
                ComposeHostKt.a(function, provider2, content, composer, intValue);
                final Unit unit = Unit.INSTANCE;
                return unit;
            }
            case 6: {
                final Composer composer = (Composer) arg0;
                ((Number) arg1).intValue();
                final ExpandableListContent expandableListContent = (ExpandableListContent) this.b0;
                final Object[] objArr = (Object[]) this.b1;
                final Function1 function2 = (Function1) this.b2;
                final int intValue = ComposeUtils.F(this.arity | 1);
                // The array is copied with Arrays.copyOf first, so the callee gets a new array of
                // the same length instead of the captured one. A null b1 would throw here.
                expandableListContent.b(Arrays.copyOf(objArr, objArr.length), function2, composer, intValue);
                final Unit unit = Unit.INSTANCE;
                return unit;
            }
            case 7: {
                final Composer composer = (Composer) arg0;
                ((Number) arg1).intValue();
                final k6.Modifier modifier = (k6.Modifier) this.b0;
                final ScrollState scrollState = (ScrollState) this.b1;
                final ComposableLambdaImpl content = (ComposableLambdaImpl) this.b2;
                // The flag argument is the fixed 385, and arity goes in the final position without
                // ComposeUtils.F.
                SignalsUtil.a(modifier, scrollState, content, composer, 385, this.arity);
                final Unit unit = Unit.INSTANCE;
                return unit;
            }
            default: {
                final Composer composer = (Composer) arg0;
                ((Number) arg1).intValue();
                // Reached for kind 8 and any other value not matched above; only the general
                // constructor can produce them. b0 to b2 must be a LazyItemScope, a
                // HorizontalAlignment and a ComposableLambdaImpl.
                final LazyItemScope itemScope = (LazyItemScope) this.b0;
                final HorizontalAlignment alignment = (HorizontalAlignment) this.b1;
                final ComposableLambdaImpl content = (ComposableLambdaImpl) this.b2;
                final int intValue = ComposeUtils.F(this.arity | 1);
                LazyLayoutKt.a(itemScope, alignment, content, composer, intValue);
                final Unit unit = Unit.INSTANCE;
                return unit;
            }
        }
    }
}
