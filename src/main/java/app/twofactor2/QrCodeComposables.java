/*
 * Composes two UI pieces: showBitmap puts a bitmap inside a remembered content block under
 * TopInsetText with a dismiss callback, and showQrCode shows either a spinner or an icon chip,
 * depending on a QR generator's observable state. Both methods follow the same pattern. Each opens
 * a restart group and folds every argument's change state into a dirty mask. It then runs the body
 * or skips to the group end, and finally gives the returned scope a lambda that can rerun the same
 * call with the same arguments. showQrCode also keeps its effect and click handler in remembered
 * slots and rebuilds them only when their inputs change.
 */
package app.twofactor2;

import android.graphics.Bitmap;

import app.camera.ScanWorkRunner;

import app.chart.flow2.SuspendTaskLambda;

import app.compose.lambda.ComposableLambdaWrapper;

import app.composables.ContentLambda;

import app.instrument.detail.DispatchingLambda;

import app.task.Effects;
import app.task.ObservableState;
import app.task.ScopeUpdate;
import app.task.UiComposer;

import app.ui.compose2.CabinetComposables;
import app.ui.compose2.ComposeComponentsKt;
import app.ui.compose2.LoadingIndicators;

import app.ui.lambda.ComposableBlock;
import app.ui.lambda.ComposableBlocks;

import app.util3.QrGeneratorProvider;

import com.litefinance.cabinet.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import qrcode.Loading;
import qrcode.QrCodeGenerator;
import qrcode.QrState;

import debug.tokens.UiModifier;

public abstract class QrCodeComposables {
    /**
     * Built once when the class loads, from a ContentLambda of kind 3, so every reader shares the
     * same block instance.
     */
    public static final ComposableBlock qrLambda;

    static {
        ContentLambda content = new ContentLambda(3);
        qrLambda = new ComposableBlock(content, false, -832066925);
    }

    public static final void showBitmap(Bitmap bitmap, Function0 onDismiss, UiComposer composer, int changed) {
        composer.startRestartGroup(-772298995);
        // bitmap adds 4 when changed and 2 when not, and onDismiss adds 32 or 16; with nothing
        // changed and changed == 0 the mask is 18.
        int dirty = (composer.changedInstance(bitmap) ? 4 : 2) | changed | (composer.changedInstance(onDismiss) ? 32 : 16);
        // 18 is 2|16, the masked value when neither argument changed and bit 1 is clear, so any
        // argument change makes the second argument true.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // dirty >> 3 & 0xe moves onDismiss's 16 or 32 down to 2 or 4 for TopInsetText's first
            // parameter; for example, 32 >> 3 = 4 reports onDismiss as changed.
            ComposeComponentsKt.TopInsetText(onDismiss, null, false,
                    ComposableBlocks.remember(1689166196, true, new TwoFactorQrContent(0, bitmap, onDismiss), composer), composer,
                    dirty >> 3 & 0xe | 0xc00, 6);
        } else {
            // Nothing relevant changed, so this group's previous output is kept.
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        // The rerun lambda gets the caller's original changed value, not dirty, so a rerun
        // computes the argument bits afresh.
        if (scope != null) {
            scope.block = new DispatchingLambda(bitmap, onDismiss, changed, 22);
        }
    }

    public static final void showQrCode(String text, Function1 onResult, UiModifier modifier, UiComposer composer, int changed) {
        CabinetComposables quinary = CabinetComposables.Quinary;
        composer.startRestartGroup(-835585470);
        // quinary, text and onResult add 4/2, 32/16 and 256/128 respectively, the first value
        // meaning changed.
        int dirty = changed | (composer.changed(quinary) ? 4 : 2) | (composer.changed(text) ? 32 : 16) | (composer.changedInstance(onResult) ? 256 : 128);
        // 1170 is 2|16|128|1024: all three tracked inputs unchanged, plus bit 1024, which only
        // changed can supply.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            QrCodeGenerator generator = QrGeneratorProvider.rememberGenerator(composer);
            ObservableState qrState = generator.qrState;
            QrState state = (QrState) qrState.getValue();
            boolean stateChanged = composer.changed(qrState);
            int resultBits = dirty & 0x380;
            // The effect captures onResult and qrState, so it is rebuilt when the state object
            // changes or onResult is marked changed (256); otherwise it would keep the old
            // callback.
            boolean invalid = stateChanged | resultBits == 256;
            Object effect = composer.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            // getEmpty marks a slot that was never written, so the first composition always
            // creates the effect.
            if (invalid || effect == empty) {
                effect = new SuspendTaskLambda(onResult, qrState, null, 15);
                composer.updateRememberedValue(effect);
            }
            // The state value read above is passed along with the remembered effect.
            Effects.launch(composer, state, (Function2) effect);
            // A spinner replaces the scan chip while the code is loading
            if ((QrState) qrState.getValue() instanceof Loading) {
                // Each branch uses its own replace-group key, so the spinner and the chip never
                // reuse each other's remembered slots.
                composer.startReplaceGroup(704027048);
                LoadingIndicators.spinnerPanel(modifier, 2, 24, composer, 438, 0);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(704169493);
                // (dirty & 0x70) == 32 means text changed; the handler captures onResult,
                // generator, text and qrState, so a change to any of them rebuilds it.
                boolean clickInvalid = composer.changed(qrState) | resultBits == 256 | composer.changed(generator) | (dirty & 0x70) == 32;
                Object onClick = composer.rememberedValue();
                if (clickInvalid || onClick == empty) {
                    ScanWorkRunner runner = new ScanWorkRunner(onResult, generator, text, qrState, 7);
                    composer.updateRememberedValue(runner);
                    onClick = runner;
                }
                // dirty << 18 & 0x380000 lifts dirty's 2/4/8 bits (quinary's change state) to
                // 0x80000..0x200000; an unchanged quinary gives 2 << 18 = 0x80000.
                quinary.TextChip(R.drawable.ic_qr_code_24, "qr code icon", (Function0) onClick, modifier, false, 0L, composer,
                        0xc30 | dirty << 18 & 0x380000, 48);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ComposableLambdaWrapper(text, onResult, modifier, changed, 17);
        }
    }
}
