/*
 * Frame handler whose only behavior is holding state: a MutableStateFlow that starts at
 * AppContainer.INSTANCE. getState exposes the flow with its mutable type, so holders can write new
 * values to it. Frames and results go to ProofaceFrameHandler's defaults, so processFrame reports
 * false and handleResult completes with Unit.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session;

import android.graphics.RectF;

import androidx.camera.core.ImageProxy;

import com.ixrevan.sns.internal.features.data.network.prooface.Liveness3dFaceRepository;

import kotlin.coroutines.Continuation;

import flow.FlowUtils;
import kotlinx.coroutines.flow.MutableStateFlow;

import org.jetbrains.annotations.NotNull;

public final class StatefulProofaceSession implements ProofaceFrameHandler {
    /**
     * Each instance owns its own flow, so two stateful sessions never see each other's updates.
     */
    @NotNull
    public final MutableStateFlow state = FlowUtils.mutableStateFlow(AppContainer.INSTANCE);

    @Override
    @NotNull
    public MutableStateFlow getState() {
        return this.state;
    }

    @Override
    public boolean processFrame(@NotNull ImageProxy imageProxy, @NotNull RectF rectF, float value) {
        // Always returns false, so this session never reports a frame as handled.
        return ProofaceFrameHandler.DefaultImpls.defaultFrame(this, imageProxy, rectF, value);
    }

    @Override
    public Object handleResult(@NotNull Liveness3dFaceRepository.LivenessRepositoryResult livenessRepositoryResult, @NotNull Continuation continuation) {
        return ProofaceFrameHandler.DefaultImpls.defaultResult(this, livenessRepositoryResult, continuation);
    }
}
