/*
 * Frame handler that does nothing. Its state is the fixed EmptyCoroutineContext.INSTANCE object
 * held as a Flow. processFrame and handleResult delegate to ProofaceFrameHandler's default
 * implementations, which report false for every frame and complete with Unit immediately.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session;

import android.graphics.RectF;

import androidx.camera.core.ImageProxy;

import com.ixrevan.sns.internal.features.data.network.prooface.Liveness3dFaceRepository;

import kotlin.coroutines.Continuation;

import flow.EmptyCoroutineContext;
import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

public final class IdleProofaceSession implements ProofaceFrameHandler {
    @NotNull
    public final Flow state = EmptyCoroutineContext.INSTANCE;

    @Override
    @NotNull
    public Flow getState() {
        return this.state;
    }

    @Override
    public boolean processFrame(@NotNull ImageProxy imageProxy, @NotNull RectF rectF, float value) {
        // Always returns false and never reads the image, the rectangle or the float.
        return ProofaceFrameHandler.DefaultImpls.defaultFrame(this, imageProxy, rectF, value);
    }

    @Override
    public Object handleResult(@NotNull Liveness3dFaceRepository.LivenessRepositoryResult livenessRepositoryResult, @NotNull Continuation continuation) {
        // Returns Unit.INSTANCE right away, so the result is dropped without suspending.
        return ProofaceFrameHandler.DefaultImpls.defaultResult(this, livenessRepositoryResult, continuation);
    }
}
