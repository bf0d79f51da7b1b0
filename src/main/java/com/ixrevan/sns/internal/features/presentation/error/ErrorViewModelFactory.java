/*
 * Builds an ErrorViewModel for the error carried in the construction bundle, and falls back to a
 * default error when none is present.
 */
package com.ixrevan.sns.internal.features.presentation.error;

import android.os.Bundle;

import androidx.lifecycle.a1_2;
import androidx.lifecycle.l1_2;

import com.ixrevan.sns.internal.core.domain.ServiceLocator;
import com.ixrevan.sns.internal.features.data.model.common.ErrorModel;

import java.io.Serializable;

import p7.f_2;

public final class ErrorViewModelFactory extends androidx.lifecycle.a_2 {
    public final Bundle arguments;
    public final ServiceLocator dependencies;

    public ErrorViewModelFactory(f_2 owner, ServiceLocator dependencies, Bundle bundle) {
        super(owner, bundle);
        this.dependencies = dependencies;
        // Kept so that create can read "arg_error". The same bundle is also given to the
        // superclass.
        this.arguments = bundle;
    }

    @Override
    public l1_2 create(String key, Class modelClass, a1_2 extras) {
        Serializable serializable;
        Bundle bundle = this.arguments;
        // A null bundle, a missing "arg_error" entry, or a Serializable that is not an ErrorModel
        // all lead to the default below instead of an exception.
        if (bundle == null || (serializable = bundle.getSerializable("arg_error")) == null || !(serializable instanceof ErrorModel)) {
            serializable = null;
        }
        ErrorModel error = (ErrorModel) serializable;
        if (error == null) {
            // Because of this fallback, create always passes a non-null error to ErrorViewModel.
            error = new ErrorModel.ErrorModelDefaults(null, null, null, 7, null);
        }
        ErrorViewModel errorViewModel = new ErrorViewModel(error, dependencies.y(), dependencies.p(), dependencies.u());
        return errorViewModel;
    }
}
