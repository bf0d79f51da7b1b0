/*
 * Stores every value CameraPreviewKt.cameraPreview needs except the composer and flags, so the
 * call can be repeated: each invoke casts its first argument to the composer and forwards the
 * stored fields in constructor order. The fields are final, so every invocation renders with the
 * same handlers, progress, states, message, torch flags and modifier.
 */
package app.camera;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScanContentLambda implements Function2 {
    public final Function1 errorHandler;
    public final Function1 resultHandler;
    public final Function1 progressHandler;
    public final Function0 onClose;
    public final float progress;
    public final ScanState2 scanState;
    public final ScanState moduleState;
    public final String errorMessage;
    public final boolean torchOn;
    public final boolean showTorchButton;
    public final o2.p_2 modifier;

    public ScanContentLambda(Function1 errorHandler, Function1 resultHandler, Function1 progressHandler, Function0 onClose, float progress, ScanState2 scanState, ScanState moduleState, String errorMessage, boolean torchOn,
            boolean showTorchButton, o2.p_2 modifier, int changed) {
        this.errorHandler = errorHandler;
        this.resultHandler = resultHandler;
        this.progressHandler = progressHandler;
        this.onClose = onClose;
        this.progress = progress;
        this.scanState = scanState;
        this.moduleState = moduleState;
        this.errorMessage = errorMessage;
        this.torchOn = torchOn;
        this.showTorchButton = showTorchButton;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        c2.n_2 composer = (c2.n_2) obj;
        // The flags passed on are computed from c2.b_2.F(1) on each call; the second invoke
        // argument is not read.
        int flags = c2.b_2.F(1);
        CameraPreviewKt.cameraPreview(this.errorHandler, this.resultHandler, this.progressHandler, this.onClose, this.progress, this.scanState, this.moduleState, this.errorMessage, this.torchOn, this.showTorchButton, this.modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
