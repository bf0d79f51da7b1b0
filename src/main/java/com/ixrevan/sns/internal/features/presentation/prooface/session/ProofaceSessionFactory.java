/*
 * Assembles face sessions from dependencies that the factory holds for its whole lifetime.
 * createSession builds a ProofaceSessionProvider that receives this factory and a new
 * DelayedExecutor. It wraps that provider, together with the same repository and face detector, in
 * a CountryCodeFormatter, which it returns as the ProofaceSession. The provider later reads the
 * detector, repository and locator back through the static access$ helpers, so every session from
 * one factory shares those instances.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session;

import com.ixrevan.sns.internal.core.domain.ServiceLocator;
import com.ixrevan.sns.internal.core.domain.facedetector.FaceDetector;
import com.ixrevan.sns.internal.core.domain.facedetector.FaceDetectorFactory;
import com.ixrevan.sns.internal.features.data.network.prooface.Liveness3dFaceRepository;
import com.ixrevan.sns.internal.features.presentation.prooface.utils.DelayedExecutor;

import app.coroutine.state.CoroutineScope;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

public final class ProofaceSessionFactory {

    @NotNull
    public final Liveness3dFaceRepository repository;

    @NotNull
    public final FaceDetector faceDetector;

    @NotNull
    public final ServiceLocator config;

    @NotNull
    public final FaceDetectorFactory.Creator detectorFactory;

    public ProofaceSessionFactory(@NotNull Liveness3dFaceRepository liveness3dFaceRepository, @NotNull FaceDetector faceDetector, @NotNull ServiceLocator serviceLocator, @NotNull FaceDetectorFactory.Creator creator) {
        this.repository = liveness3dFaceRepository;
        this.faceDetector = faceDetector;
        this.config = serviceLocator;
        this.detectorFactory = creator;
    }

    /**
     * Used by ProofaceSessionProvider to reach the face detector; the repository and locator
     * helpers below serve the same purpose.
     */
    public static final FaceDetector access$getFaceDetector$p(ProofaceSessionFactory proofaceSessionFactory) {
        return proofaceSessionFactory.faceDetector;
    }

    public static final Liveness3dFaceRepository access$getRepository$p(ProofaceSessionFactory proofaceSessionFactory) {
        return proofaceSessionFactory.repository;
    }

    public static final ServiceLocator access$getConfig$p(ProofaceSessionFactory proofaceSessionFactory) {
        return proofaceSessionFactory.config;
    }

    /**
     * Each call creates its own DelayedExecutor, built from the detector-factory creator and the
     * given option, so delayed actions are not shared between sessions. The same scope is passed
     * to both the provider and the returned session.
     */
    public final ProofaceSession createSession(@NotNull CoroutineScope coroutineScope, @NotNull String sessionId, @NotNull Flow flow, @NotNull CentOption centOption) {
        ProofaceSessionProvider proofaceSessionProvider = new ProofaceSessionProvider(coroutineScope, flow, this, sessionId, centOption, new DelayedExecutor(this.detectorFactory, centOption));
        return new CountryCodeFormatter(coroutineScope, this.repository, this.faceDetector, proofaceSessionProvider);
    }
}
