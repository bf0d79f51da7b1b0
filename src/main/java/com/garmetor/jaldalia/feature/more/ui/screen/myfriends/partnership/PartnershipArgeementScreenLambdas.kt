/*
 * Holds one composable lambda that renders the top app bar title from a translated string.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.myfriends.partnership

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garmetor.core.translations.R.string as Strings
import com.garmetor.uikit.component.TopAppBar

/** Auto generated lambdas */
internal object PartnershipArgeementScreenLambdas {
  /**
   * Because it lives in an object, every caller shares this single lambda instance.
   */
  val `lambda~1`: @Composable () -> Unit = {
    TopAppBar.Title(stringResource(Strings.partnershipAgreement_title))
  }
}
