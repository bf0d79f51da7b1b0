/*
 * Shows a fullscreen error screen for a failed one-time-code step, with two variants chosen by the
 * error code. The public composable wraps the content in a fullscreen window. The private content
 * builds a top bar and a message whose image, title, body, primary label and primary action all
 * depend on the same two limit codes. For those codes, the caller's description is shown, the
 * primary button calls onSupport and the secondary button is hidden; for any other code, fixed
 * strings are shown and the primary button calls onRetry. Each helper re-derives the limit check
 * from the code string, so both code strings must be kept in step in all three places.
 */
package com.garmetor.common.feature.otp.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.modifier.cutoutPadding
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.FullscreenMessage
import com.garmetor.uikit.component.FullscreenWindow
import com.garmetor.uikit.component.Text
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.theme.AppTheme

@Composable
internal fun FullscreenOtpError(
  onBack: () -> Unit,
  onRetry: () -> Unit,
  onSupport: () -> Unit,
  errorCode: String,
  description: String,
) {
  // Dismissing the window runs the same onBack as the top bar's back action.
  FullscreenWindow(onDismissRequest = onBack) {
    FullscreenOtpErrorContent(
      errorCode = errorCode,
      description = description,
      onSupport = onSupport,
      onRetry = onRetry,
      onBack = onBack,
    )
  }
}

@Composable
private fun FullscreenOtpErrorContent(
  errorCode: String,
  description: String,
  onSupport: () -> Unit,
  onRetry: () -> Unit,
  onBack: () -> Unit,
) {
  // Exact, case-sensitive match; any other code falls into the retry variant.
  val isLimitExceed = errorCode == "LIMIT_RESEND_CODE_EXCEEDED" ||
    errorCode == "LIMIT_ATTEMPT_CODE_EXCEEDED"

  Column(
    modifier = Modifier
      .cutoutPadding()
      .systemBarsPadding()
      .background(AppTheme.colors.surfaceBackground)
      .fillMaxSize(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    TopAppBar(
      navigationIcon = { TopAppBar.BackAction(onBack) },
    )
    FullscreenMessage(
      content = { errorImage(errorCode) },
      title = if (isLimitExceed) {
        stringResource(R.string.error_limitExceed)
      } else {
        stringResource(R.string.twoFactor_alternativeFinancial_notOtpWork_title)
      },
      message = if (isLimitExceed) {
        // The caller's description is shown only in the limit variant and is ignored otherwise.
        description
      } else {
        stringResource(R.string.twoFactor_alternativeFinancial_notOtpWork_description)
      },
      onPrimaryClick = { if (isLimitExceed) onSupport() else onRetry() },
      primaryLabel = { retryOrSupportLabel(errorCode) },
      onSecondaryClick = onSupport,
      secondaryLabel = { supportButtonContent() },
      // The primary button already leads to support when the limit is exceeded
      showSecondary = !isLimitExceed,
    )
  }
}

@Composable
private fun errorImage(errorCode: String) {
  val isLimitExceed = errorCode == "LIMIT_RESEND_CODE_EXCEEDED" ||
    errorCode == "LIMIT_ATTEMPT_CODE_EXCEEDED"

  Image(
    painter = painterResource(
      if (AppTheme.colors.isLight) {
        if (isLimitExceed) {
          com.garmetor.uikit.R.drawable.img_lego_light_1024
        } else {
          com.garmetor.uikit.R.drawable.img_lightning_light_1024
        }
      } else {
        if (isLimitExceed) {
          com.garmetor.uikit.R.drawable.img_lego_dark_1024
        } else {
          com.garmetor.uikit.R.drawable.img_lightning_dark_1024
        }
      }
    ),
    contentDescription = "error image",
  )
}

@Composable
private fun ButtonScope.retryOrSupportLabel(errorCode: String) {
  val isLimitExceed = errorCode == "LIMIT_RESEND_CODE_EXCEEDED" ||
    errorCode == "LIMIT_ATTEMPT_CODE_EXCEEDED"
  // The label matches the primary click chosen in the content: Support when it calls onSupport,
  // Retry when it calls onRetry.
  Text(
    if (isLimitExceed) {
      stringResource(R.string.support)
    } else {
      stringResource(R.string.retry)
    }
  )
}

@Composable
private fun ButtonScope.supportButtonContent() {
  Text(stringResource(R.string.support))
}
