/*
 * Draws switch and slider visuals from a shared SwitchColors palette. defaultColors builds the
 * palette from theme colors, and drawTrack paints a bordered background whose colors follow a
 * checked flag. drawIndicator and drawBar turn a value range into fractions and hand a cached draw
 * lambda to ScreenResultRouter.DrawContent. Each draw method opens a restart group, works out
 * per-parameter change flags, runs or skips its body, and registers a lambda that calls it again
 * with the original flags. Intermediate values are cached in rememberedValue slots, so the order
 * of those reads must stay the same on every pass.
 */
package app.ui.compose2;

import app.corner.CornerSizeDefaults;
import app.corner.ShapeType;
import app.graphics.paint.ColorKt;
import app.layout.ContentHost;
import app.ranges.ValueRange;
import app.screen3.IndicatorState;
import app.screen3.RangeState;
import androidx.compose.runtime.Composer;
import app.task.ComposerCompanion;
import app.task.CompositionLocal;
import app.task.FloatState;
import app.task.ScopeUpdate;
import androidx.compose.ui.Modifier;
import app.ui.theme.ThemeColors;
import app.ui.theme.ThemeTextStyles;
import app.ui2.BackgroundModifiers;
import app.ui2.BorderMath;
import app.ui2.ScreenResultRouter;
import kotlin.jvm.functions.Function1;

public final class ProgressComponents {
    public static final float gap;
    public static final ProgressComponents INSTANCE = new ProgressComponents();

    public static final float thickness;

    /**
     * Reads the ThemeColors value of ThemeTextStyles.localTextStyle eight times. It builds
     * SwitchColors from primary, secondary, primary and background, then the same four at alpha
     * 0.4. It must run during composition, because consume reads the current composition local.
     */
    public static SwitchColors defaultColors(Composer composer) {
        CompositionLocal localToUse = ThemeTextStyles.localTextStyle;
        return new SwitchColors(((ThemeColors) composer.consume(localToUse)).primary,
                ((ThemeColors) composer.consume(localToUse)).secondary,
                ((ThemeColors) composer.consume(localToUse)).primary,
                ((ThemeColors) composer.consume(localToUse)).background,
                ColorKt.withAlpha(((ThemeColors) composer.consume(localToUse)).primary, 0.4f),
                ColorKt.withAlpha(((ThemeColors) composer.consume(localToUse)).secondary, 0.4f),
                ColorKt.withAlpha(((ThemeColors) composer.consume(localToUse)).primary, 0.4f),
                ColorKt.withAlpha(((ThemeColors) composer.consume(localToUse)).background, 0.4f)
                );

    }

    public final void drawIndicator(SwitchColors colors, IndicatorState state, Composer composer, int changed) {
        int changed2;
        // The key identifies this group in the slot table and must stay the same between passes so
        // the remembered slots below line up.
        composer.startRestartGroup(-1383431478);
        // Each parameter owns a three-bit slot: colors at bits 1-3, the constant true at 4-6,
        // state at 7-9 and this at 10-12. A slot of 0 means unknown, so it is checked here;
        // otherwise the caller already reported same (low value) or different.
        if ((changed & 6) == 0) {
            changed2 = (composer.changed(colors) ? 4 : 2) | changed;
        } else {
            changed2 = changed;
        }
        if ((changed & 48) == 0) {
            changed2 |= composer.changed(true) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            // When bit 512 of the state slot is set, state is compared by identity with
            // changedInstance; otherwise changed is used.
            changed2 |= ((changed & 512) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            changed2 |= composer.changed(this) ? 2048 : 1024;
        }
        // 1171 masks the force bit and the low bits of all four slots. The body may skip only when
        // every slot reads same (2 + 16 + 128 + 1024 = 1170) and there is no force bit. Example:
        // colors reported different gives 1172, which masks to 1168, so the body runs.
        if (composer.shouldExecute((changed2 & 1171) != 1170, changed2 & 1)) {
            // The cached colors are rebuilt when the colors slot reads different (4) or the
            // boolean slot reads different (32).
            boolean colorsChanged = (changed2 & 14) == 4 | (changed2 & 112) == 32;
            // Each rememberedValue read moves to the next slot, so the six cached values below
            // come back in this order; Empty marks a slot not yet filled.
            Object cached = composer.rememberedValue();
            if (colorsChanged || cached == ComposerCompanion.Empty) {
                cached = new ColorKt(colors.inactiveTrackColor);
                composer.updateRememberedValue(cached);
            }
            final long inactiveColor = ((ColorKt) cached).value;
            cached = composer.rememberedValue();
            if (colorsChanged || cached == ComposerCompanion.Empty) {
                cached = new ColorKt(colors.activeTrackColor);
                composer.updateRememberedValue(cached);
            }
            final long activeColor = ((ColorKt) cached).value;
            final ValueRange range = state.range;
            final FloatState end = state.end;
            final FloatState start = state.start;
            final boolean rangeChanged = composer.changed(range);
            cached = composer.rememberedValue();
            if (rangeChanged || cached == ComposerCompanion.Empty) {
                // The span is recomputed only when range changes; for a range of 0..200 it is 200.
                cached = ((Number) range.getEndInclusive()).floatValue() - ((Number) range.getStart()).floatValue();
                composer.updateRememberedValue(cached);
            }
            final float span = ((Number) cached).floatValue();
            // The start fraction depends on the range, the current start value and the span, so a
            // change in any of them recomputes it.
            boolean startChanged = rangeChanged | composer.changed(start.value()) | composer.changed(span);
            cached = composer.rememberedValue();
            if (startChanged || cached == ComposerCompanion.Empty) {
                // Position of start within the range: with 0..200 and a start of 50, this is 50 /
                // 200 = 0.25.
                cached = (start.value() - ((Number) range.getStart()).floatValue()) / span;
                composer.updateRememberedValue(cached);
            }
            final float startFraction = ((Number) cached).floatValue();
            boolean endChanged = rangeChanged | composer.changed(end.value()) | composer.changed(span);
            cached = composer.rememberedValue();
            if (endChanged || cached == ComposerCompanion.Empty) {
                // Same formula for end: an end of 150 in 0..200 gives 0.75.
                cached = (end.value() - ((Number) range.getStart()).floatValue()) / span;
                composer.updateRememberedValue(cached);
            }
            final float endFraction = ((Number) cached).floatValue();
            final Modifier fillWidth = androidx.compose.foundation.layout.d_2.e(
                    androidx.compose.foundation.layout.d_2.c(androidx.compose.ui.Modifier.Companion, 1.0f), thickness);
            // The draw lambda is rebuilt only when a color or either fraction changes; otherwise
            // the same Function1 instance is kept across passes.
            final boolean drawChanged = composer.changed(inactiveColor) | composer.changed(activeColor)
                    | composer.changed(startFraction) | composer.changed(endFraction);
            cached = composer.rememberedValue();
            if (drawChanged || cached == ComposerCompanion.Empty) {
                GradientDrawLambda draw = new GradientDrawLambda(inactiveColor, activeColor, startFraction, endFraction);
                composer.updateRememberedValue(draw);
                cached = draw;
            }
            ScreenResultRouter.DrawContent(fillWidth, (Function1) cached, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        // When the scope is not null, its block calls drawIndicator again with the original
        // changed flags on recomposition.
        final ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new IndicatorRestartLambda(this, colors, state, changed, 2);
        }
    }

    public final void drawTrack(SwitchColors colors, boolean checked, Composer composer, int changed) {
        composer.startRestartGroup(1864393253);
        // Unlike the other draw methods, drawTrack always queries both parameters and ORs the
        // results into the caller's flags.
        int changed2 = changed | (composer.changed(colors) ? 4 : 2)
                | (composer.changed(checked) ? 32 : 16);
        // 0x93 keeps the force bit and the low bits of three slots. The body may skip only when
        // these read 146: colors and checked same (2 and 16), plus bit 128 arriving in changed.
        if (composer.shouldExecute((changed2 & 0x93) != 146, changed2 & 1)) {
            Modifier fill = androidx.compose.foundation.layout.d_2.l(androidx.compose.ui.Modifier.Companion, thickness);
            // The fill and the border both follow checked: primary and thumbBorderColor when on,
            // background and disabledThumbBorderColor when off.
            long color = checked ? colors.primary : colors.background;
            ShapeType shape = CornerSizeDefaults.defaultCornerSizes;
            Modifier colored = BackgroundModifiers.withBackground(fill, color, shape, false, null, 28);
            Modifier bordered = BorderMath.applyBorder(colored, 2, checked ? colors.thumbBorderColor : colors.disabledThumbBorderColor, shape);
            ContentHost.setContent(composer, bordered);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate update = composer.endRestartGroup();
        if (update != null) {
            update.block = new ScreenContentLambda(this, colors, checked, changed, 0);
        }
    }

    static {
        // Both values are fixed once, at class load; thickness sizes the modifiers in all three
        // draw methods.
        final int n = 24;
        final float n2 = 6;
        thickness = n;
        gap = n2;
    }

    public final void drawBar(SwitchColors colors, MinMax marker, RangeState rangeState, Composer composer, int changed) {
        int changed2;

        composer.startRestartGroup(-170324573);
        // This method has five parameter slots: colors, the constant true, marker, rangeState and
        // this, at bits 1-3, 4-6, 7-9, 10-12 and 13-15.
        if ((changed & 6) == 0) {
            changed2 = changed | (composer.changed(colors) ? 4 : 2);
        } else {
            changed2 = changed;
        }
        if ((changed & 48) == 0) {
            changed2 |= composer.changed(true) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            changed2 |= composer.changed(marker.ordinal()) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            // 0x1000 is the top bit of the rangeState slot; when it is set, rangeState is compared
            // by identity.
            changed2 |= ((changed & 0x1000) == 0 ? composer.changed(rangeState) : composer.changedInstance(rangeState)) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            changed2 |= composer.changed(this) ? 16384 : 8192;
        }
        // 0x2493 (9363) masks the force bit and the low bits of the five slots; 9362 means all
        // five are same with no force, the only case that may skip.
        if (composer.shouldExecute((changed2 & 0x2493) != 9362, changed2 & 1)) {
            boolean colorsChanged = (changed2 & 14) == 4 | (changed2 & 0x70) == 32;
            Object cached = composer.rememberedValue();
            if (colorsChanged || cached == ComposerCompanion.Empty) {
                cached = new ColorKt(colors.inactiveTrackColor);
                composer.updateRememberedValue(cached);
            }
            long inactiveColor = ((ColorKt) cached).value;
            cached = composer.rememberedValue();
            if (colorsChanged || cached == ComposerCompanion.Empty) {
                ColorKt activeTrack = new ColorKt(colors.activeTrackColor);
                composer.updateRememberedValue(activeTrack);
                cached = activeTrack;
            }
            long activeColor = ((ColorKt) cached).value;
            final ValueRange currentRange = rangeState.range;
            FloatState floatState = rangeState.start;
            boolean rangeChanged = composer.changed(currentRange);
            cached = composer.rememberedValue();
            if (rangeChanged || cached == ComposerCompanion.Empty) {
                float range = ((Number) currentRange.getEndInclusive()).floatValue()
                        - ((Number) currentRange.getStart()).floatValue();
                composer.updateRememberedValue(range);
                cached = range;
            }
            // Example: a range of 10..30 gives a span of 20.
            float span = (float) cached;
            // From here, rangeChanged also covers the current start value and the span, so the
            // fraction is recomputed when any of them changes.
            rangeChanged |= composer.changed(floatState.value()) | composer.changed(span);
            cached = composer.rememberedValue();
            if (rangeChanged || cached == ComposerCompanion.Empty) {
                // With a range of 10..30 and a value of 15: (15 - 10) / 20 = 0.25.
                float fraction = (floatState.value() - ((Number) currentRange.getStart()).floatValue()) / span;
                composer.updateRememberedValue(fraction);
                cached = fraction;
            }
            float progressFraction = (float) cached;
            Modifier baseModifier = androidx.compose.foundation.layout.d_2.e(
                    androidx.compose.foundation.layout.d_2.c(androidx.compose.ui.Modifier.Companion, 1.0f), thickness);
            // (changed2 & 896) == 256 means the marker slot reported different, which also
            // rebuilds the draw lambda.
            rangeChanged = composer.changed(inactiveColor) | ((changed2 & 896) == 256);
            rangeChanged |= composer.changed(progressFraction);
            rangeChanged |= composer.changed(activeColor);
            cached = composer.rememberedValue();
            if (rangeChanged || cached == ComposerCompanion.Empty) {
                cached = new DrawSegmentsFunction(inactiveColor, marker, progressFraction, activeColor);
                composer.updateRememberedValue(cached);
            }
            ScreenResultRouter.DrawContent(baseModifier, (Function1) cached, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ComposeContentLambda(this, colors, marker, rangeState, changed, 0);
        }
    }

}
