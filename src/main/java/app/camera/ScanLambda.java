/*
 * Adapts two composable calls to a two-argument function, chosen by mode. The first argument is
 * taken as the Composer, and the second must be an Integer, though its value is ignored. Mode 0
 * draws the scan overlay for a ScanState using the stored scale, label, modifier and flags. Mode 1
 * draws the deals summary for a Marker.
 */
package app.camera;

import app.cards.RalvoVoScreensKt;
import app.task.ComposeUtils;
import composeruntime.Composer;
import composeui.Modifier;
import app.ui.compose2.Marker;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScanLambda implements Function2 {
    public final int mode;
    public final float scale;
    public final Object target;
    public final String label;
    public final Modifier options;
    public final int flags;

    /**
     * The ScanState is stored in the shared Object field target and cast back in invoke, so
     * callers must build mode 0 only through this constructor.
     */
    public ScanLambda(float scale, ScanState target, String label, Modifier options, int flags) {
        this.mode = 0;
        this.scale = scale;
        this.target = target;
        this.label = label;
        this.options = options;
        this.flags = flags;
    }

    public ScanLambda(Marker target, String label, float scale, int flags, Modifier options, int changed) {
        this.mode = 1;
        this.target = target;
        this.label = label;
        this.scale = scale;
        this.flags = flags;
        this.options = options;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The stored flags are ORed with 1 before conversion, while mode 1 converts the
                // constant 1 alone and passes its stored flags to the callee as an ordinary
                // argument.
                int a = ComposeUtils.changedFlags(this.flags | 1);
                CameraPreviewKt.scanOverlay(this.scale, (ScanState) this.target, this.label, this.options, composer, a);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int a2 = ComposeUtils.changedFlags(1);
                RalvoVoScreensKt.DealsSummary((Marker) this.target, this.label, this.scale, this.flags, this.options, composer2, a2);
                return Unit.INSTANCE;
        }
    }
}
