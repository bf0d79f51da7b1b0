/*
 * Builds the PhotoViewModel for one verification session and assembles its collaborators from a
 * ServiceLocator each time create runs.
 */
package com.ixrevan.sns.internal.features.presentation.camera.photo;

import android.os.Bundle;

import androidx.lifecycle.a1_2;
import androidx.lifecycle.l1_2;

import com.ixrevan.sns.internal.core.domain.ServiceLocator;
import com.ixrevan.sns.internal.features.domain.DocumentsByCountryUseCase;
import com.ixrevan.sns.internal.features.domain.VerificationRepository;
import com.ixrevan.sns.internal.features.ekyc.EkycDocumentSource;
import com.ixrevan.sns.internal.features.ekyc.EkycStepsProvider;

import p7.f_2;

public final class PhotoViewModelFactory extends androidx.lifecycle.a_2 {
    /**
     * Passed unchanged as the first argument of every PhotoViewModel this factory creates.
     */
    public final String sessionId;
    public final ServiceLocator dependencies;

    public PhotoViewModelFactory(f_2 owner, String sessionId, ServiceLocator dependencies, Bundle bundle) {
        super(owner, bundle);
        this.sessionId = sessionId;
        this.dependencies = dependencies;
    }

    @Override
    public l1_2 create(String key, Class modelClass, a1_2 extras) {
        // The key, model class and extras are ignored, so every request returns a PhotoViewModel.
        // A fresh VerificationRepository, DocumentsByCountryUseCase, EkycStepsProvider and
        // EkycDocumentSource are built on each call. dependencies.p() and dependencies.u() are
        // fetched again for the view model and for the repository.
        PhotoViewModel photoViewModel = new PhotoViewModel(sessionId, dependencies.p(), dependencies.u(), dependencies.y(), new VerificationRepository(dependencies.p(), dependencies.u()), new DocumentsByCountryUseCase(dependencies), new EkycStepsProvider(), new EkycDocumentSource(
                dependencies.u()));
        return photoViewModel;
    }
}
