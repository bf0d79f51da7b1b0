/*
 * Builds the view model for the selfie preview from one fixed document and a service locator. Each
 * create call makes a new PreviewInteractor and a new VerificationRepository, both fed from the
 * locator. It then hands them to a CardStatus together with the SavedStateHandle that the
 * framework supplies for that request.
 */
package com.ixrevan.sns.internal.features.presentation.preview.selfie;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.ixrevan.sns.internal.core.domain.ServiceLocator;
import com.ixrevan.sns.internal.features.data.model.common.Document;
import com.ixrevan.sns.internal.features.domain.PreviewInteractor;
import com.ixrevan.sns.internal.features.domain.VerificationRepository;

import org.jetbrains.annotations.NotNull;

import savedstate.BaseOption;

public final class SelfiePreviewViewModelFactory extends AbstractSavedStateViewModelFactory {

    @NotNull
    public final Document document;

    @NotNull
    public final ServiceLocator dependencies;

    public SelfiePreviewViewModelFactory(@NotNull Document document, @NotNull BaseOption baseOption, @NotNull ServiceLocator serviceLocator, Bundle bundle) {
        super(baseOption, bundle);
        this.document = document;
        this.dependencies = serviceLocator;
    }

    @Override
    @NotNull
    public <T extends ViewModel> T create(@NotNull String key, @NotNull Class<T> cls, @NotNull SavedStateHandle handle) {
        PreviewInteractor previewInteractor = new PreviewInteractor(this.dependencies);
        // The key and the requested class are not inspected, so every request gets a CardStatus
        // through an unchecked cast to T. The locator's p() and u() values are read twice: once
        // for CardStatus itself and once for the repository.
        return (T) new CardStatus(this.document, handle, this.dependencies.p(), this.dependencies.u(), previewInteractor, new VerificationRepository(this.dependencies.p(), this.dependencies.u()));
    }
}
