/*
 * Contract for frame handlers. A handler exposes a state flow, takes camera frames together with a
 * RectF and a float, and receives repository results through a call that is given a Continuation.
 * DefaultImpls holds static fallbacks that implementations delegate to, as the idle and stateful
 * sessions do.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session;

import android.graphics.RectF;

import androidx.camera.core.ImageProxy;

import com.ixrevan.sns.internal.features.data.network.prooface.Liveness3dFaceRepository;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public interface ProofaceFrameHandler {

    abstract class DefaultImpls {

        /**
         * Ignores all arguments and returns false.
         */
        public static boolean defaultFrame(@NotNull ProofaceFrameHandler proofaceFrameHandler, @NotNull ImageProxy imageProxy, @NotNull RectF rectF, float value) {
            return false;
        }

        /**
         * Returns Unit.INSTANCE directly without using the Continuation, so callers get a
         * completed value.
         */
        public static Object defaultResult(@NotNull ProofaceFrameHandler proofaceFrameHandler, @NotNull Liveness3dFaceRepository.LivenessRepositoryResult livenessRepositoryResult, @NotNull Continuation continuation) {
            return Unit.INSTANCE;
        }
    }

    Object handleResult(@NotNull Liveness3dFaceRepository.LivenessRepositoryResult livenessRepositoryResult, @NotNull Continuation continuation);

    @NotNull
    Flow getState();

    boolean processFrame(@NotNull ImageProxy imageProxy, @NotNull RectF rectF, float value);
}
