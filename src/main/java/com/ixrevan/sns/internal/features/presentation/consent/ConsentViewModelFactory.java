/*
 * Builds a ConsentViewModel from four ServiceLocator lookups, a new ConsentInteractor over the
 * same locator, and the creation extras.
 */
package com.ixrevan.sns.internal.features.presentation.consent;

import android.os.Bundle;

import androidx.lifecycle.a1_2;
import androidx.lifecycle.l1_2;

import com.ixrevan.sns.internal.core.domain.ServiceLocator;
import com.ixrevan.sns.internal.features.domain.ConsentInteractor;

import p7.f_2;

public final class ConsentViewModelFactory extends androidx.lifecycle.a_2 {
    public final ServiceLocator dependencies;

    public ConsentViewModelFactory(f_2 owner, ServiceLocator dependencies, Bundle bundle) {
        super(owner, bundle);
        this.dependencies = dependencies;
    }

    @Override
    public l1_2 create(String key, Class modelClass, a1_2 extras) {
        // key and modelClass are never consulted, so a ConsentViewModel is returned whatever class
        // is requested. A new ConsentInteractor is made on every call.
        ConsentViewModel consentViewModel = new ConsentViewModel(dependencies.p(), dependencies.u(), dependencies.i(), new ConsentInteractor(dependencies), dependencies.y(), extras);
        return consentViewModel;
    }
}
