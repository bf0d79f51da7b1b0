/*
 * Builds a SelfieViewModel from entries stored in the creation extras, plus collaborators taken
 * from a ServiceLocator.
 */
package com.ixrevan.sns.internal.features.presentation.camera.photo.selfie;

import android.os.Bundle;

import androidx.lifecycle.a1_2;
import androidx.lifecycle.l1_2;

import com.ixrevan.sns.internal.core.domain.ServiceLocator;
import com.ixrevan.sns.internal.features.data.model.common.DocumentType;

import p7.f_2;

public final class SelfieViewModelFactory extends androidx.lifecycle.a_2 {
    public final ServiceLocator dependencies;

    public SelfieViewModelFactory(f_2 owner, ServiceLocator dependencies, Bundle bundle) {
        super(owner, bundle);
        this.dependencies = dependencies;
    }

    @Override
    public l1_2 create(String key, Class modelClass, a1_2 extras) {
        Boolean galleryAvailable;
        // The document type comes from the "EXTRA_DOCUMENT_TYPE" entry through
        // DocumentType.Companion.a. A missing "EXTRA_GALLERY_AVAILABLE" entry counts as false, and
        // the extras object itself is also handed to the view model.
        SelfieViewModel selfieViewModel = new SelfieViewModel(DocumentType.Companion.a((String) extras.b("EXTRA_DOCUMENT_TYPE")), dependencies.p(), dependencies.u(), (galleryAvailable = (Boolean) extras.b("EXTRA_GALLERY_AVAILABLE")) != null ? galleryAvailable.booleanValue() : false, extras);
        return selfieViewModel;
    }
}
