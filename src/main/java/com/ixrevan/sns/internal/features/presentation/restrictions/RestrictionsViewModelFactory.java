/*
 * Builds the restrictions view model, a MetaTraderOption. It is seeded with an AccountMode read
 * from the creation bundle under "arg_initial_state", several locator values, the state provider's
 * e() value and a CardStatus holding the source tag.
 */
package com.ixrevan.sns.internal.features.presentation.restrictions;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.ixrevan.sns.internal.core.common.StateProvider;
import com.ixrevan.sns.internal.core.domain.ServiceLocator;
import com.ixrevan.sns.internal.features.data.model.common.remote.response.AccountMode;

import app.util3.BundleUtils;

import org.jetbrains.annotations.NotNull;

import savedstate.BaseOption;

public final class RestrictionsViewModelFactory extends AbstractSavedStateViewModelFactory {

    @NotNull
    public final ServiceLocator appSettings;
    /**
     * The bundle is kept in addition to being passed to super, so that create can read the initial
     * state from it.
     */
    public final Bundle bundle;

    @NotNull
    public final StateProvider stateProvider;

    @NotNull
    public final String sourceTag;

    public RestrictionsViewModelFactory(@NotNull BaseOption baseOption, @NotNull ServiceLocator serviceLocator, Bundle bundle, @NotNull StateProvider stateProvider, @NotNull String sourceTag) {
        super(baseOption, bundle);
        this.appSettings = serviceLocator;
        this.bundle = bundle;
        this.stateProvider = stateProvider;
        this.sourceTag = sourceTag;
    }

    @Override
    @NotNull
    public <T extends ViewModel> T create(@NotNull String key, @NotNull Class<T> cls, @NotNull SavedStateHandle handle) {
        AccountMode accountMode;
        Bundle bundle = this.bundle;
        // With no bundle, the initial state passed to the view model is null.
        if (bundle != null) {
            accountMode = (AccountMode) BundleUtils.getParcelableCompat(bundle, "arg_initial_state", AccountMode.class);
        } else {
            accountMode = null;
        }
        // Neither the key nor the SavedStateHandle is used, so the initial state always comes from
        // the bundle given at construction. The result is cast to T unchecked, whatever class was
        // requested.
        return (T) new MetaTraderOption(accountMode, this.appSettings.y(), this.appSettings.p(), this.appSettings.u(), new AboutModelCompanion(this.appSettings.p()), this.stateProvider.e(), new CardStatus(this.sourceTag));
    }
}
