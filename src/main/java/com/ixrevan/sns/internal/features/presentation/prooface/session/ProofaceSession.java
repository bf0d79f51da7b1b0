/*
 * Outer interface of a face session: a state flow, a frame intake that returns a boolean, and
 * collectResult, which takes a Continuation.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session;

import android.graphics.RectF;

import androidx.camera.core.ImageProxy;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

public interface ProofaceSession {
    Object collectResult(@NotNull Continuation continuation);

    @NotNull
    Flow getState();

    boolean processFrame(@NotNull ImageProxy imageProxy, @NotNull RectF rectF, float value);
}
