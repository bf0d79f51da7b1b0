/*
 * Builds an ESignViewModel from several inputs: the construction bundle, the creation extras,
 * several ServiceLocator lookups, a config produced by ConfigMapper.a, and fresh use-case and
 * repository instances.
 */
package com.ixrevan.sns.internal.features.presentation.esign;

import android.os.Bundle;

import androidx.lifecycle.a1_2;
import androidx.lifecycle.l1_2;

import com.ixrevan.sns.internal.core.common.ConfigMapper;
import com.ixrevan.sns.internal.core.domain.ServiceLocator;
import com.ixrevan.sns.internal.features.domain.esign.ESignDocumentUseCase;
import com.ixrevan.sns.internal.features.domain.esign.ESignRepository;
import com.ixrevan.sns.internal.features.domain.esign.ESignStatusUseCase;
import com.ixrevan.sns.internal.features.domain.esign.ESignSubmitUseCase;

import p7.f_2;

public final class ESignViewModelFactory extends androidx.lifecycle.a_2 {
    public final Bundle arguments;
    public final ServiceLocator dependencies;

    public ESignViewModelFactory(f_2 owner, ServiceLocator dependencies, Bundle bundle) {
        super(owner, bundle);
        this.dependencies = dependencies;
        // Stored so that the bundle the superclass receives is also given to the view model as its
        // first argument.
        this.arguments = bundle;
    }

    @Override
    public l1_2 create(String key, Class modelClass, a1_2 extras) {
        // Each create call builds new ESignSubmitUseCase, ESignStatusUseCase, ESignDocumentUseCase
        // and ESignRepository objects, so view models from separate calls share none of them. key
        // and modelClass are ignored.
        ESignViewModel eSignViewModel = new ESignViewModel(this.arguments, extras, this.dependencies.p(), this.dependencies.u(), this.dependencies.i(), ConfigMapper.a(this.dependencies.l()), new ESignSubmitUseCase(), new ESignStatusUseCase(), new ESignDocumentUseCase(), new ESignRepository());
        return eSignViewModel;
    }
}
