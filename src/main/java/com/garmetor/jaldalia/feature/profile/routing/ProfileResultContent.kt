package com.garmetor.jaldalia.feature.profile.routing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposableTarget

import com.garmetor.jaldalia.feature.profile.ui.screen.profile.ProfileResult
import com.garmetor.jaldalia.feature.profile.ui.screen.profile.ProfileScreen

/** Shows the profile screen and returns its [ProfileResult]. */
internal object ProfileResultContent : Function2<Composer, Int, ProfileResult> {
    /**
     * The UiComposable target limits callers to UI composition, so this cannot run under another
     * applier.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override fun invoke(composer: Composer, changed: Int): ProfileResult {
        return ProfileScreen()
    }
}
