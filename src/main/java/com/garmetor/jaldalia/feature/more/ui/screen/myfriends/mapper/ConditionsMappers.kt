/*
 * Maps each AccessParameters.Status to the icon resource and the tint color shown for it. Both
 * getters are composable, so they can only be read during composition, where AppTheme.colors is
 * available.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.myfriends.mapper

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmetor.jaldalia.feature.more.ui.R as MoreUiResources
import com.garmetor.jaldalia.feature.more.ui.screen.myfriends.entity.AccessParameters
import com.garmetor.uikit.R as UiKitResources
import com.garmetor.uikit.theme.AppTheme

val AccessParameters.Status.icon: Int
  @Composable
  get() {
    // Uses an exhaustive when, so adding a Status value fails compilation here until it is given
    // an icon.
    return when (this) {
      AccessParameters.Status.Ready -> UiKitResources.drawable.ic_checkmark_24
      AccessParameters.Status.NotReady -> MoreUiResources.drawable.ic_radio_off_24
    }
  }

val AccessParameters.Status.tint: Color
  @Composable
  get() {
    // Uses an exhaustive when, so any new Status also needs a tint here.
    return when (this) {
      AccessParameters.Status.Ready -> AppTheme.colors.themeNeutralDefaultGreen
      AccessParameters.Status.NotReady -> AppTheme.colors.contentQuaternary
    }
  }
