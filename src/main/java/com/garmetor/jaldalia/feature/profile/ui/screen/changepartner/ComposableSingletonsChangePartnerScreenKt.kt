/*
 * Holds fixed composable lambdas for the change-partner screen. One draws a description block, and
 * the other four each render a single text label inside a button's content slot. Every string
 * comes from shared string resources.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.changepartner

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.core.translations.R
import com.garmetor.jaldalia.feature.profile.ui.screen.username.component.SurfaceDivider
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.Text
import com.garmetor.uikit.theme.AppTheme

@Suppress("ktlint")
object ComposableSingletonsChangePartnerScreenKt {
  /**
   * Ignores the Form it receives. It emits, in order, an 8 dp spacer, the description text inset
   * 16 dp on each side in tertiary content color and body2 style, and a divider. The description
   * resource is formatted with the literal "30".
   */
  internal val lambda1: @Composable (Form) -> Unit = { _ ->
    VSpacer(8.dp)
    val modifier = Modifier
      .padding(horizontal = 16.dp)
    val text = stringResource(R.string.changeReferralGroup_description, "30")
    val color = AppTheme.colors.contentTertiary
    val style = AppTheme.typography.body2
    Text(
      text = text,
      modifier = modifier,
      color = color,
      style = style,
    )
    SurfaceDivider()
  }

  /**
   * Runs with ButtonScope as its receiver but uses nothing from it, only emitting the label text.
   */
  internal val lambda2: @Composable ButtonScope.() -> Unit = {
    Text(
      text = stringResource(R.string.done),
    )
  }

  /**
   * Renders the same label as lambda5, yet stays a separate value.
   */
  internal val lambda3: @Composable ButtonScope.() -> Unit = {
    Text(
      text = stringResource(R.string.applicationInfo_action_sendAgain),
    )
  }

  internal val lambda4: @Composable ButtonScope.() -> Unit = {
    Text(
      text = stringResource(R.string.applicationInfo_action_support),
    )
  }

  internal val lambda5: @Composable ButtonScope.() -> Unit = {
    Text(
      text = stringResource(R.string.applicationInfo_action_sendAgain),
    )
  }
}
