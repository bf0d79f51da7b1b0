/*
 * Two UI helpers driven by a Composer. Each opens a restart group, then either skips to the group
 * end or runs its body, depending on change flags. Each keeps objects across compositions through
 * rememberedValue and updateRememberedValue, where ComposerEmpty.EMPTY marks an unfilled slot. On
 * exit each stores a callback in the returned ScopeUpdate. pointerInputWrapper draws a Box with a
 * remembered pointer handler. toggleRow builds a settings column from three remembered lambdas
 * that share one FocusRequester and a checked-state observer.
 */
package widgets;

import androidx.compose.foundation.layout.a_2;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.focus.FocusRequester;
import app.task.ComposeUtils;
import app.task.Composer;
import app.task.ComposerEmpty;
import app.task.EmptyMarker;
import app.task.ScopeUpdate;
import app.common.model.ChartData;
import app.ui.compose2.ScreenContentLambda;
import app.ui.compose2.SettingsSectionKt;
import app.ui.lambda.ComposableLambdaKt;
import app.ui.more.DispatchFunction;
import app.widget.actions.PendingOrdersAction;
import app.work.FocusLambda;
import feedback.WidgetContentLambda;

import input.ComposableCache;

import layout.BoxKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import pointer.EmptyPointerInputHandler;

import debug.tokens.Modifier;
import debug.tokens.ModifierCompanion;

public abstract class ComposeHelpers {

    public static final void pointerInputWrapper(final Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-502821345);
        // 4 flags a changed modifier and 2 an unchanged one. With changed=0 and an unchanged
        // modifier, (2|0)&3 is 2, so the body can be skipped. A changed modifier gives (4|0)&3 =
        // 0, which forces the body to run.
        int i2 = composer.changed(modifier) ? 4 : 2;
        if (((i2 | changed) & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Unit unit = Unit.INSTANCE;
            composer.startReplaceableGroup(-1757309367);

            // The handler is stored once; later compositions read it back instead of creating a
            // new one, because EMPTY appears only in an unfilled slot.
            Object v = composer.rememberedValue();
            if (v == ComposerEmpty.EMPTY) {
                v = EmptyPointerInputHandler.instance;
                composer.updateRememberedValue(v);
            }

            PointerInputEventHandler handler = (PointerInputEventHandler) v;
            composer.endReplaceableGroup(false);
            // Unit is the fixed key, so the pointer input is keyed only by the remembered handler.
            Modifier modifierCached = ComposableCache.pointerInput(modifier, unit, handler);
            BoxKt.Box(modifierCached, composer, 0);
        }
        ScopeUpdate updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            // The block is set only when the composer returns a scope. It keeps the modifier and
            // the caller's changed mask.
            updateScope.block = new DispatchFunction(modifier, changed, 22);
        }
    }

    public static final void toggleRow(final ChartData chartData, final boolean checked, final Function0 onClick, final Function0 onLongClick, final Function0 onDoubleClick, final Function1 onChange, Composer composer, int changed) {
        composer.startRestartGroup(-1416266951);
        // Each parameter sets one of two bits: the higher bit means changed and the lower bit
        // means unchanged. For checked, 32 means changed and 16 means unchanged.
        int dirty = changed | (composer.changed(chartData) ? 4 : 2) | (composer.changedBoolean(checked) ? 32 : 16)
                | (composer.changedInstance(onClick) ? 256 : 128)
                | (composer.changedInstance(onLongClick) ? 2048 : 1024)
                | (composer.changedInstance(onDoubleClick) ? 16384 : 8192)
                | (composer.changedInstance(onChange) ? 131072 : 65536);
        // The mask 0x12493 keeps bit 0 plus each parameter's unchanged bit. With changed=0 and
        // nothing changed, dirty is 2+16+128+1024+8192+65536 = 74898, so the masked value equals
        // 74898 and the second argument is false.
        if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            Object v = composer.rememberedValue();
            EmptyMarker v1 = ComposerEmpty.EMPTY;
            if (v == v1) {
                v = new FocusRequester();
                composer.updateRememberedValue(v);
            }

            FocusRequester focusRequester = (FocusRequester) v;
            Boolean checkedKey = checked;
            // set when the checked flag differs from the last composition
            int checkedChanged = (dirty & 0x70) == 32 ? 1 : 0;
            // The remember steps read slots in call order, so the FocusRequester slot must stay
            // ahead of this one. The lambda is rebuilt only on first use or when checked changed.
            Object focusRequester2 = composer.rememberedValue();
            if (checkedChanged != 0 || focusRequester2 == v1) {
                focusRequester2 = new FocusLambda(checked, focusRequester, null, 2);
                composer.updateRememberedValue(focusRequester2);
            }

            ComposeUtils.observeChecked(composer, checkedKey, (Function2) focusRequester2);
            // The three content lambdas are remembered under fixed integer keys. Two of them
            // capture the shared focusRequester or checked value, so they see the same state.
            SettingsSectionKt.SettingsColumn(a_2.o(6, 0.0f, 2, ModifierCompanion.INSTANCE),
                    ComposableLambdaKt.rememberLambdaValue(803870078, true,
                            new WidgetContentLambda(checked, chartData, onChange, focusRequester), composer),
                    ComposableLambdaKt.rememberLambdaValue(-1281972737, true,
                            new ScreenContentLambda(3, onLongClick, onClick, checked), composer),
                    ComposableLambdaKt.rememberLambdaValue(927151744, true,
                            new WidgetContentLambda(chartData, onChange, checked, onDoubleClick), composer),
                    composer, 0xDB6, 0);
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdate updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            // The stored action holds every argument and the caller's original changed mask, not
            // the computed dirty value.
            updateScope.block = new PendingOrdersAction(chartData, checked, onClick, onLongClick, onDoubleClick, onChange, changed);
        }
    }
}
