/*
 * Renders a two-step authenticator setup screen. The application step asks the user to install the
 * app, and the key step shows a copyable key with a QR button. GoogleAuthenticatorContent builds
 * one column in which the top-bar icons, instruction text and key card all switch on state.step.
 * Every user action is passed on to a ViewIntents callback rather than handled here. Step changes
 * share one fade spec, and the QR bottom sheet is drawn outside the column, on top of it, only
 * when the state requests it.
 */
package com.garmetor.common.feature.googleauthenticator.ui.googleauthenticator

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.garmetor.common.feature.googleauthenticator.ui.googleauthenticator.component.QrBottomSheet
import com.garmetor.common.feature.googleauthenticator.ui.googleauthenticator.component.QrCodeButton
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.uikit.R as UikitR
import com.garmetor.uikit.component.IconPosition
import com.garmetor.uikit.component.PrimaryButton
import com.garmetor.uikit.component.Text
import com.garmetor.uikit.component.TextButton
import com.garmetor.uikit.component.TextWithIcon
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.WSpacer
import com.garmetor.uikit.theme.AppTheme

@Composable
internal fun GoogleAuthenticatorContent(
  state: ViewState,
  intents: ViewIntents,
) {
  // System back calls the same navigateBack callback on both steps, so any step-dependent back
  // behaviour has to live behind that callback.
  OnBackPressedHandler(intents.navigateBack)

  Column(
    modifier = Modifier
      .fillMaxSize()
      .navigationBarPaddings(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    TopAppBar(
      title = stringResource(R.string.googleAuthenticator),
      navigationIcon = { NavigationButton(state, intents) },
      actions = { QRCodeVisibility(state, intents) },
    )

    VSpacer(16.dp)

    // The drawable follows the theme's light flag. With a 400dp-wide screen, horizontal padding
    // leaves 368dp, sizeIn caps that at 280dp, and aspectRatio(1f) makes it 280x280; FillBounds
    // then stretches the image to that square.
    Image(
      painter = painterResource(
        id = if (AppTheme.colors.isLight) UikitR.drawable.img_google_auth_light_1080
        else UikitR.drawable.img_google_auth_dark_1080,
      ),
      contentDescription = "Google Authenticator image",
      modifier = Modifier
        .padding(horizontal = 16.dp)
        .fillMaxWidth()
        .sizeIn(maxWidth = 280.dp, maxHeight = 280.dp)
        .aspectRatio(1f),
      contentScale = ContentScale.FillBounds,
    )

    VSpacer(16.dp)

    // The lambda's step parameter is used instead of state.step, so the outgoing content keeps
    // drawing its old step while it fades out.
    AnimatedContent(
      targetState = state.step,
      modifier = Modifier
        .padding(horizontal = 16.dp)
        .fillMaxWidth(),
      transitionSpec = STEP_FADE_TRANSITION,
      label = "step content transition",
    ) { step ->
      StepContent(intents, step)
    }

    WSpacer()

    // The key card exists only on the Key step and uses the same timings as STEP_FADE_TRANSITION,
    // so it appears together with the key instructions.
    AnimatedVisibility(
      visible = state.step == ViewState.Step.Key,
      modifier = Modifier
        .padding(horizontal = 16.dp)
        .fillMaxWidth(),
      enter = fadeIn(animationSpec = tween(220, 90)),
      exit = fadeOut(animationSpec = tween(90, 0)),
    ) {
      KeyCard(intents, state)
    }

    VSpacer(24.dp)

    // Continue always calls next; the screen itself does not decide what happens after the last
    // step.
    PrimaryButton(
      onClick = intents.next,
      modifier = Modifier
        .padding(horizontal = 16.dp)
        .fillMaxWidth(),
    ) {
      Text(stringResource(R.string.continue_action))
    }

    VSpacer(16.dp)
  }

  // The sheet needs both the flag and a bitmap. If the flag is set but qrBitmap is null, nothing
  // is shown and no error is raised.
  if (state.showQrBottomSheet) {
    val bitmap = state.qrBitmap
    if (bitmap != null) {
      QrBottomSheet(bitmap, intents.closeQr)
    }
  }
}

/**
 * Swaps a close icon on the Application step for a back icon on the Key step, with the same fade.
 * Both icons call navigateBack.
 */
@Composable
private fun NavigationButton(
  state: ViewState,
  intents: ViewIntents,
) {
  AnimatedContent(
    targetState = state.step,
    transitionSpec = STEP_FADE_TRANSITION,
    label = "nav button transition",
  ) { step ->
    when (step) {
      ViewState.Step.Application -> TopAppBar.CloseAction(onClick = intents.navigateBack)
      ViewState.Step.Key -> TopAppBar.BackAction(onClick = intents.navigateBack)
    }
  }
}

/**
 * Declared on RowScope so it can sit in the top bar's actions slot. The QR button is shown only on
 * the Key step and uses the same fade timings as the key card.
 */
@Composable
private fun RowScope.QRCodeVisibility(
  state: ViewState,
  intents: ViewIntents,
) {
  AnimatedVisibility(
    visible = state.step == ViewState.Step.Key,
    enter = fadeIn(animationSpec = tween(220, 90)),
    exit = fadeOut(animationSpec = tween(90, 0))
  ) {
    // The button receives the QR text and reports its outcome through handleQrResult; the 44dp
    // size fixes its touch area in the bar.
    TopAppBar.QrCodeButton(state.qrText, intents.handleQrResult, Modifier.size(44.dp))
  }
}

/**
 * tween takes (duration, delay). The new content fades in over 220ms after a 90ms delay, and the
 * old content fades out in 90ms straight away, so the two never show at the same time.
 */
private val STEP_FADE_TRANSITION: AnimatedContentTransitionScope<ViewState.Step>.() -> ContentTransform = {
  fadeIn(animationSpec = tween(220, 90)) togetherWith fadeOut(animationSpec = tween(90, 0))
}

/**
 * The Application step shows the install prompt and a download link bound to downloadApp. The Key
 * step shows only the setup instruction, because the key card is drawn separately.
 */
@Composable
private fun StepContent(
  intents: ViewIntents,
  step: ViewState.Step,
) {
  when (step) {
    ViewState.Step.Application -> {
      Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
      ) {
        Text(
          stringResource(R.string.twoFactorAuth_google_install_instruction),
          style = AppTheme.typography.headline5,
          textAlign = TextAlign.Center,
          color = AppTheme.colors.contentPrimary,
        )

        TextButton(onClick = intents.downloadApp) {
          TextWithIcon(
            stringResource(R.string.downloadAtGooglePlay),
            UikitR.drawable.ic_arrow_up_forward_24,
            iconPosition = IconPosition.Trailing,
          )
        }
      }
    }
    ViewState.Step.Key -> {
      Text(
        stringResource(R.string.twoFactorAuth_google_setup_instruction),
        Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,
        style = AppTheme.typography.headline5,
        color = AppTheme.colors.contentPrimary,
      )
    }
  }
}

/**
 * The 24dp spacer sits inside the card's AnimatedVisibility, so the gap appears and disappears
 * with the card. The whole row is the click target for copyKey, not just the icon.
 */
@Composable
private fun KeyCard(
  intents: ViewIntents,
  state: ViewState
) {
  VSpacer(24.dp)

  Row(
    modifier = Modifier
      .fillMaxWidth()
      .surface(
        color = AppTheme.colors.surfaceLayer1,
        shape = RoundedCornerShape(16.dp),
        onClick = intents.copyKey,
      )
      .padding(horizontal = 12.dp, vertical = 16.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // weight(1f) gives the key all the width the icon does not use, so a long key wraps instead of
    // pushing the icon out of the row.
    Text(
      text = state.key,
      style = AppTheme.typography.body1,
      modifier = Modifier
        .padding(end = 12.dp)
        .weight(1f),
      color = AppTheme.colors.contentPrimary,
    )

    Icon(
      painter = painterResource(UikitR.drawable.ic_copy_24),
      contentDescription = "copy icon",
      modifier = Modifier.size(24.dp),
      tint = AppTheme.colors.contentAccent,
    )
  }
}
