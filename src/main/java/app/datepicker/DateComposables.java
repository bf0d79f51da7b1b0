/*
 * Compose entry points for picking a date. showDatePicker turns the given LocalDate into epoch
 * milliseconds, keeps a saveable picker state built from it, and passes that state and the
 * selection callback to a remembered effect whenever the body runs. showDateField draws a rounded
 * clickable card whose content lambda receives the date and the three callbacks. Both follow
 * Compose's restart-group protocol: they fold parameter changes into a dirty bit mask, let the
 * composer skip unchanged calls, and register a restart block that calls back with the same
 * arguments.
 */
package app.datepicker;

import app.actions.ScreenContentLambda;
import app.camera2.MultiActionLambda;
import app.common.StateSaver;
import app.compose.RuntimeSaverKt;
import app.compose.SaverFactory;
import app.compose.SurfaceModifiers;
import app.continuation.NetworkEventReducer;
import app.corner.CornerSizeDefaults;
import app.dispatch.ComposeLambda;
import app.options.BaseOption;
import app.options.CountryCodeFormatter;
import app.screen.ComposableScreenLambda;
import app.screen3.AccessibilityCallback;
import app.screen3.AccessibilityCompat;
import app.screen3.ChangeHandlerDefault;
import app.screen3.ClickableCard;
import app.screen3.DateDimensions;
import app.screen3.IconButton;
import app.screen3.TextKt;
import app.screen3.UnknownResponseCompanion;
import app.task.ComposeUtils;
import androidx.compose.runtime.Composer;
import app.task.ScopeUpdate;
import app.time2.KaliningradTime;
import app.ui.compose2.ComposeContentLambda;
import app.ui.lambda.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import app.ui.theme.FontFamilies;
import app.ui.theme.ThemeColorLocals;
import app.ui.theme.ThemeColors;
import app.ui.theme.ThemeTypography;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;

import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

public abstract class DateComposables {
    public static final ComposableLambdaImpl lambdaCache = new ComposableLambdaImpl(new ComposableScreenLambda(21), false, 118554709);

    public static final void showDatePicker(int i, Composer composer, LocalDate date, Function1 onDateSelected, Modifier modifier) {
        composer.startRestartGroup(1053640658);
        // Bit 0 comes from the caller's flags; onDateSelected takes bits 1–3 (4 changed, 2 same),
        // 0x30 forces bits 4–5 on, and date takes bits 7–9 (256 changed, 128 same).
        int dirty = (composer.changedInstance(onDateSelected) ? 4 : 2) | i | 0x30 | (composer.changedInstance(date) ? 256 : 128);
        Modifier currentModifier;
        // 0x93 keeps bit 0 plus the low "same" bit of each of the three slots, and 146 means all
        // are same with no forced run; e.g. i=0 with both instances unchanged gives 2|0x30|128 =
        // 178, and 178 & 0x93 = 146, so the composer may skip the body.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            composer.startDefaults();
            // The passed modifier is kept only when bit 0 of i is set and defaults are still
            // valid; otherwise it is replaced by the empty Modifier, so a caller that clears bit 0
            // always gets the default.
            if ((i & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                currentModifier = modifier;
            } else {
                currentModifier = androidx.compose.ui.Modifier.Companion;
            }
            composer.endDefaults();
            ZoneOffset zoneOffset = KaliningradTime.kaliningradOffset;
            // The date's start of day in the device's default zone, as epoch milliseconds; this
            // one value is passed twice to the state factory below.
            Long millis = date.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
            float spacing = DateDimensions.spacing;
            IntRange yearRange = AccessibilityCallback.yearRange;
            AccessibilityCompat selectable = AccessibilityCallback.defaultSelectable;
            Locale locale = IconButton.currentLocale(composer);
            Object[] inputs = new Object[0];
            ChangeHandlerDefault saverDefault = ChangeHandlerDefault.DEFAULT;
            StateSaver saver = SaverFactory.create(new MultiActionLambda(6, selectable, locale), saverDefault);
            // Any change in the millis, year range, selectable rule or locale, or an empty slot,
            // replaces the remembered BaseOption factory.
            boolean changed = composer.changed(millis) | composer.changed(millis) | composer.changedInstance(yearRange)
                    | composer.changedInt(0) | composer.changed(selectable) | composer.changedInstance(locale);
            Object remembered = composer.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (changed || remembered == empty) {
                remembered = new BaseOption(millis, millis, yearRange, selectable, locale, 1);
                composer.updateRememberedValue(remembered);
            }
            // The empty inputs array means the state is not reset when the arguments change; it is
            // restored through the saver or created by the factory, and the cast throws
            // ClassCastException for any other type.
            UnknownResponseCompanion state = (UnknownResponseCompanion) RuntimeSaverKt.rememberSaveable(inputs, saver, (Function0) remembered, composer, 0, 4);
            // selectableDates is written on every run of the body, so a new selectable rule also
            // reaches a state that was restored rather than freshly created.
            state.selectableDates.setValue(selectable);
            Long selectedMillis = state.getSelectedMillis();
            // (dirty & 0xe) == 4 holds when onDateSelected was reported changed, so the effect
            // block is rebuilt when either the state object or the callback changes.
            boolean changed2 = composer.changed(state) | (dirty & 0xe) == 4;
            Object remembered2 = composer.rememberedValue();
            if (changed2 || remembered2 == empty) {
                remembered2 = new NetworkEventReducer(state, onDateSelected, null, 11);
                composer.updateRememberedValue(remembered2);
            }
            ComposeUtils.launchedEffect(composer, selectedMillis, (Function2) remembered2);
            // Content is composed under the theme typography's text style; the remembered
            // composable lambda captures the state and the resolved modifier.
            TextKt.provideStyle(((ThemeTypography) composer.consume(FontFamilies.typography)).textStyle,
                    ((androidx.compose.runtime.internal.ComposableLambdaImpl) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-442236863, true, new ScreenContentLambda(7, state, currentModifier), composer, 0)),
                    composer, 48);
        } else {
            composer.skipToGroupEnd();
            currentModifier = modifier;
        }
        // endRestartGroup returns null when no restart is possible, so the restart block is set
        // only when a scope exists.
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            // This argument order gives DatePickerLambda kind 0, which calls showDatePicker again
            // with the same date, callback and resolved modifier.
            scope.block = new DatePickerLambda(onDateSelected, currentModifier, date, i);
        }
    }

    public static final void showDateField(LocalDate date, Function1 onDateSelected, Function0 onClick, Function0 secondaryAction, Composer composer,
            int i) {
        composer.startRestartGroup(28952407);
        int dirty;
        // Each parameter's slot is filled only if the caller's flags leave it empty: date bits 1–3
        // (4/2), onDateSelected bits 4–6 (32/16), onClick bits 7–9 (256/128), secondaryAction bits
        // 10–12 (2048/1024).
        if ((i & 6) == 0) {
            dirty = (composer.changedInstance(date) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 0x30) == 0) {
            dirty |= composer.changedInstance(onDateSelected) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            dirty |= composer.changedInstance(onClick) ? 256 : 128;
        }
        if ((i & 0xc00) == 0) {
            dirty |= composer.changedInstance(secondaryAction) ? 2048 : 1024;
        }
        // 0x493 keeps bit 0 and the "same" bit of each slot; with i=0 and nothing changed, dirty
        // is 2|16|128|1024 = 1170, the masked value equals 1170, and the composer may skip.
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            // The card's flags move onClick's slot from bits 7–9 down to bits 1–3, e.g. a changed
            // onClick (256) becomes 4, and OR in the constant 0xd80.
            ClickableCard.card(onClick,
                    SurfaceModifiers.surface(androidx.compose.foundation.layout.a_2.o(8, 0.0F, 2, androidx.compose.ui.Modifier.Companion),
                    ((ThemeColors) composer.consume(ThemeColorLocals.localColors)).background,
                    CornerSizeDefaults.rounded(28), false, null, 28), new CountryCodeFormatter(3),
                    ((androidx.compose.runtime.internal.ComposableLambdaImpl) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1662487203, true, new ComposeLambda(onDateSelected, date, onClick, secondaryAction), composer, 0)),
                    composer, dirty >> 6 & 0xe | 0xd80, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block keeps all four arguments plus the caller's flags for the next
            // call.
            scope.block = new ComposeContentLambda(date, onDateSelected, onClick, secondaryAction, i, 1);
        }
    }
}
