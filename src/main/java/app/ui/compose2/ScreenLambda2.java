/*
 * Replays one of three screen composables from captured arguments when Compose invokes it with a
 * Composer and an integer, which is unboxed and ignored. Each constructor fixes the mode and
 * spreads its arguments across the Object fields, and the same field carries a different kind of
 * value in each mode, so invoke casts every field according to the mode that filled it. Mode 0
 * calls InputField, mode 1 calls InfoCard on a TradeOrderRows held in state, and mode 2 calls
 * ContentRenderer.render.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import content.ContentDescriptor;
import content.ContentRenderer;
import functions.AnyFunction;
import lambdas.ComposableContent;
import layout.LayoutModifier;
import app.trading.ui.TradeOrderRows;
import debug.tokens.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenLambda2 implements Function2 {
    // Selects which screen composable this lambda renders.
    public final int mode;
    /**
     * Holds a Function0 in modes 0 and 1 but an Alignment in mode 2.
     */
    public final Object onClick;
    /**
     * Holds a ComposableContent in mode 0, a Function0 in mode 1 and a LayoutModifier in mode 2.
     */
    public final Object onDismiss;
    /**
     * A String in modes 0 and 1, a Function1 in mode 2.
     */
    public final Object placeholder;
    /**
     * The Modifier in modes 0 and 2, but the TradeOrderRows receiver in mode 1.
     */
    public final Object state;
    /**
     * A String in modes 0 and 1, the ContentDescriptor in mode 2.
     */
    public final Object subtitle;
    /**
     * A Function2 in mode 0, a Function0 in mode 1 and a Function1 in mode 2.
     */
    public final Object theme;
    public final String title;
    public final boolean enabled;
    public final int defaultFlags;
    public final int changedFlags;

    public ScreenLambda2(String title, String subtitle, String placeholder, boolean enabled, Modifier modifier, Function2 function2, Function0 function0, ComposableContent composableContent, int changedFlags, int defaultFlags) {
        this.mode = 0;
        this.title = title;
        this.subtitle = subtitle;
        this.placeholder = placeholder;
        this.enabled = enabled;
        this.state = modifier;
        this.theme = function2;
        this.onClick = function0;
        this.onDismiss = composableContent;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Only the changed mask gains bit 0 and goes through updateChangedFlags;
                // defaultFlags is passed raw, as in mode 1.
                LayoutComposablesKt.InputField(this.title, (String) this.subtitle, (String) this.placeholder, this.enabled, (Modifier) this.state, (Function2) this.theme, (Function0) this.onClick, (ComposableContent) this.onDismiss, composer, updatedFlags, this.defaultFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ((TradeOrderRows) this.state).InfoCard(this.title, (String) this.subtitle, (Function0) this.onClick, (Function0) this.theme, this.enabled, (String) this.placeholder, (Function0) this.onDismiss, composer, updatedFlags, this.defaultFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Unlike modes 0 and 1, this mode also passes defaultFlags through
                // updateChangedFlags before calling render.
                int updatedDefaults = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags);
                ContentRenderer.render((ContentDescriptor) this.subtitle, this.title, (Modifier) this.state, (Function1) this.placeholder, (Function1) this.theme, (Alignment) this.onClick, (LayoutModifier) this.onDismiss, this.enabled, composer, updatedFlags, updatedDefaults);
                return Unit.INSTANCE;
            }
        }
    }

    public ScreenLambda2(ContentDescriptor contentDescriptor, String title, Modifier modifier, Function1 function1, Function1 function12, Alignment alignment, LayoutModifier layoutModifier, boolean enabled, int changedFlags, int defaultFlags) {
        this.mode = 2;
        this.subtitle = contentDescriptor;
        this.title = title;
        this.state = modifier;
        this.placeholder = function1;
        this.theme = function12;
        this.onClick = alignment;
        this.onDismiss = layoutModifier;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    public ScreenLambda2(TradeOrderRows tradeOrderRows, String title, String subtitle, Function0 function0, Function0 function02, boolean enabled, String placeholder, Function0 function03, int changedFlags, int defaultFlags) {
        this.mode = 1;
        this.state = tradeOrderRows;
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = function0;
        this.theme = function02;
        this.enabled = enabled;
        this.placeholder = placeholder;
        this.onDismiss = function03;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
}
