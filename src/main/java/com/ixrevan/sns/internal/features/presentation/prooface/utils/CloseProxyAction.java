/*
 * A no-argument callback that closes the captured ImageProxy when invoked, so releasing a frame
 * can be passed around as a Function0.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.utils;

import androidx.camera.core.ImageProxy;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class CloseProxyAction extends Lambda<Unit> implements Function0<Unit> {
    public final ImageProxy $proxy;

    public CloseProxyAction(ImageProxy imageProxy) {
        super(0);
        this.$proxy = imageProxy;
    }

    public final void closeProxy() {
        this.$proxy.close();
    }

    @Override
    @NotNull
    public Unit invoke() {
        // Closes the frame first, then returns Unit to satisfy the Function0 contract.
        closeProxy();
        return Unit.INSTANCE;
    }
}
