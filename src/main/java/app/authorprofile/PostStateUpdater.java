/*
 * No-argument callback that starts loaders taken from the ProfileViewModel's dependencies, each
 * launched for the view model's authorId. The kind picks which loaders run.
 */
package app.authorprofile;

import glance.GlanceUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import loading.Loader;

import profiledata.ProfileDependencies;

public final class PostStateUpdater implements Function0 {
    public final int kind;
    public final ProfileViewModel viewModel;

    public PostStateUpdater(ProfileViewModel profileViewModel, int i) {
        this.kind = i;
        this.viewModel = profileViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            // Kind 0 launches pendingLoader and then openedLoader, passing the same authorId and
            // the same trailing arguments to both.
            case 0:
                ProfileViewModel profileViewModel = this.viewModel;
                ProfileDependencies profileDependencies = profileViewModel.dependencies;
                Loader pendingLoader = profileDependencies.pendingLoader;
                long j = profileViewModel.authorId;
                GlanceUtils.delayedLaunch(j, pendingLoader, null, 6);
                GlanceUtils.delayedLaunch(j, profileDependencies.openedLoader, null, 6);
                return Unit.INSTANCE;
            // Any kind other than 0 launches only copyingLoader, again with the view model's
            // authorId.
            default:
                ProfileViewModel profileViewModel2 = this.viewModel;
                Loader copyingLoader = profileViewModel2.dependencies.copyingLoader;
                GlanceUtils.delayedLaunch(profileViewModel2.authorId, copyingLoader, null, 6);
                return Unit.INSTANCE;
        }
    }
}
