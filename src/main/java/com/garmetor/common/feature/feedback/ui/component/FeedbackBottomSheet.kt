/*
 * Shows a rating bottom sheet driven entirely by the state flow of a FeedbackEngine. The sheet is
 * composed only while the state carries a stage. Its content then switches, with an animation,
 * between three screens: a selector with the five rate buttons, a positive result screen and a
 * negative result screen. Every button, selection and dismissal is passed back to the engine
 * through method references, so the engine holds all feedback state. The composables here keep
 * only the local pressed state of each rate button.
 */
package com.garmetor.common.feature.feedback.ui.component

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.feedback.domain.entity.Rate
import com.garmetor.common.feature.feedback.ui.FeedbackEngine
import com.garmetor.common.feature.feedback.ui.entity.Stage
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.uikit.component.Checkbox
import com.garmetor.uikit.component.ModalBottomSheet
import com.garmetor.uikit.component.PrimaryButton
import com.garmetor.uikit.component.SecondaryButton
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme
import com.garmetor.uikit.R as UikitRes

/**
 * Entry point that observes the engine and decides whether the sheet exists and which screen it
 * shows; it performs no state changes itself.
 */
@Composable
fun FeedbackBottomSheet(engine: FeedbackEngine) {
  // collectAsState recomposes this function on every new state the engine emits, so all the fields
  // read below reflect the latest emission.
  val state by engine.state.collectAsState()

  // With a null stage nothing is composed at all, so the sheet is on screen only while the engine
  // reports a stage.
  state.stage?.let { stage ->
    ModalBottomSheet(onDismissRequest = engine::dismiss) {
      // The lambda switches on targetStage instead of the outer stage so that each screen kept
      // alive during the transition renders its own stage. The other fields are still read from
      // the current state.
      AnimatedContent(
        targetState = stage,
        modifier = Modifier.fillMaxWidth(),
        label = "feedback content animation"
      ) { targetStage ->
        when (targetStage) {
          Stage.Selector -> {
            // The don't-ask checkbox row is shown only when isUserRequest is false.
            RateSelector(
              rate = state.selected,
              confirmationEnabled = state.confirmationEnabled,
              skipSelected = state.skipSelected,
              dontAskButtonEnabled = !state.isUserRequest,
              onRate = engine::setRate,
              onRateConfirm = engine::confirmRate,
              onDismiss = engine::dismiss,
              onSkipClick = engine::toggleSkip,
              modifier = Modifier.fillMaxWidth()
            )
          }
          Stage.Positive -> {
            PositiveResult(
              onContinue = engine::leavePositiveFeedback,
              onClose = engine::dismiss,
              modifier = Modifier.fillMaxWidth()
            )
          }
          Stage.Negative -> {
            // The primary leave-review button is enabled only when the state holds a non-null
            // feedbackUrl. Despite its name, closeButtonEnabled gates that button and not the
            // close button.
            NegativeResult(
              closeButtonEnabled = state.feedbackUrl != null,
              onContinue = engine::leaveNegativeFeedback,
              onClose = engine::dismiss,
              modifier = Modifier.fillMaxWidth()
            )
          }
        }
      }
    }
  }
}

/**
 * Negative-outcome screen: a title, a description, a primary button that calls onContinue once
 * enabled, and a secondary button that always calls onClose.
 */
@Composable
private fun NegativeResult(
  closeButtonEnabled: Boolean,
  onContinue: () -> Unit,
  onClose: () -> Unit,
  modifier: Modifier = Modifier,
) {
  Column(
    modifier = modifier.padding(horizontal = 16.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    Text(
      text = stringResource(R.string.feedback_negative_title),
      style = AppTheme.typography.headline5,
      color = AppTheme.colors.contentPrimary,
    )

    VSpacer(8.dp)

    Text(
      text = stringResource(R.string.feedback_negative_description),
      style = AppTheme.typography.body2,
      color = AppTheme.colors.contentTertiary
    )

    VSpacer(24.dp)

    PrimaryButton(
      onClick = onContinue,
      modifier = Modifier.fillMaxWidth(),
      enabled = closeButtonEnabled,
    ) {
      Text(text = stringResource(R.string.leave_review))
    }

    VSpacer(8.dp)

    SecondaryButton(
      onClick = onClose,
      modifier = Modifier.fillMaxWidth(),
    ) {
      Text(text = stringResource(R.string.close_button))
    }

    VSpacer(16.dp)
  }
}

/**
 * Positive-outcome screen with the same layout as the negative one, except that its primary
 * continue button is always enabled.
 */
@Composable
private fun PositiveResult(
  onContinue: () -> Unit,
  onClose: () -> Unit,
  modifier: Modifier = Modifier,
) {
  Column(
    modifier = modifier.padding(horizontal = 16.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    Text(
      text = stringResource(R.string.feedback_positive_title),
      style = AppTheme.typography.headline5,
      color = AppTheme.colors.contentPrimary,
    )

    VSpacer(8.dp)

    Text(
      text = stringResource(R.string.feedback_positive_description__googlePlay),
      style = AppTheme.typography.body2,
      color = AppTheme.colors.contentTertiary
    )

    VSpacer(24.dp)

    PrimaryButton(
      onClick = onContinue,
      modifier = Modifier.fillMaxWidth(),
    ) {
      Text(text = stringResource(R.string.continue_button))
    }

    VSpacer(8.dp)

    SecondaryButton(
      onClick = onClose,
      modifier = Modifier.fillMaxWidth(),
    ) {
      Text(text = stringResource(R.string.close_button))
    }

    VSpacer(16.dp)
  }
}

/**
 * A single tappable rate icon whose background shows whether it is selected or currently pressed.
 */
@Composable
private fun RateButton(
  rate: Rate,
  selected: Boolean,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  // The remembered source is handed to clickable below, so collectIsPressedAsState sees the
  // presses that clickable emits. With indication set to null there is no ripple, and the color
  // animation is the only touch feedback.
  val interactionSource = remember { MutableInteractionSource() }
  val isPressed by interactionSource.collectIsPressedAsState()

  // Selected wins over pressed. A selected button uses the translucent layer color as is; a
  // pressed, unselected one uses that color at 60% of its alpha, so an alpha of 0.5 becomes 0.3.
  // Any other button is transparent, and every change fades over 500 ms.
  val color = animateColorAsState(
    targetValue = AppTheme.colors.surfaceLayerTranslucent
      .let { if (selected) it else if (isPressed) it.copy(alpha = it.alpha * 0.6f) else Color.Transparent },
    animationSpec = tween(500),
    label = "rate button background color transition"
  ).value

  Box(
    modifier = modifier
      .surface(shape = RoundedCornerShape(16.dp), color = color)
      .clickable(
        indication = null,
        interactionSource = interactionSource,
        onClick = onClick
      )
      .padding(vertical = 16.dp),
    contentAlignment = Alignment.Center
  ) {
    Image(
      painter = rate.painter,
      contentDescription = "rate image",
      modifier = Modifier.size(36.dp)
    )
  }
}

/**
 * Lays out one button per Rate on a rounded surface and reports taps through onRate.
 */
@Composable
private fun RateRow(
  rate: Rate?,
  onRate: (Rate) -> Unit,
  modifier: Modifier = Modifier,
) {
  Row(
    modifier = modifier
      .surface(
        shape = RoundedCornerShape(16.dp),
        color = AppTheme.colors.surfaceLayer1
      )
      .padding(8.dp),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top,
  ) {
    // The buttons follow the enum's declaration order and each has weight 1f, so they split the
    // width equally. A null rate matches no candidate, so no button is highlighted.
    Rate.entries.forEach { candidate ->
      RateButton(
        rate = candidate,
        selected = rate == candidate,
        onClick = { onRate(candidate) },
        modifier = Modifier.weight(1f)
      )
    }
  }
}

/**
 * First screen: the rate row, a confirm button whose enabled flag comes from the engine, a later
 * button that dismisses, and an optional don't-ask toggle.
 */
@Composable
private fun RateSelector(
  rate: Rate?,
  confirmationEnabled: Boolean,
  skipSelected: Boolean,
  dontAskButtonEnabled: Boolean,
  onRate: (Rate) -> Unit,
  onRateConfirm: () -> Unit,
  onDismiss: () -> Unit,
  onSkipClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  Column(
    modifier = modifier.padding(horizontal = 16.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    Text(
      text = stringResource(R.string.feedback_rate_title),
      style = AppTheme.typography.headline5,
      color = AppTheme.colors.contentPrimary,
    )

    VSpacer(8.dp)

    Text(
      text = stringResource(R.string.feedback_rate_description),
      style = AppTheme.typography.body2,
      color = AppTheme.colors.contentTertiary
    )

    VSpacer(24.dp)

    RateRow(rate = rate, onRate = onRate, modifier = Modifier.fillMaxWidth())

    VSpacer(24.dp)

    // The button is disabled whenever the engine reports confirmation as not enabled.
    PrimaryButton(
      onClick = onRateConfirm,
      modifier = Modifier.fillMaxWidth(),
      enabled = confirmationEnabled,
    ) {
      Text(text = stringResource(R.string.close_sheet_button))
    }

    VSpacer(8.dp)

    SecondaryButton(
      onClick = onDismiss,
      modifier = Modifier.fillMaxWidth(),
    ) {
      Text(text = stringResource(R.string.laterButton))
    }

    if (dontAskButtonEnabled) {
      VSpacer(24.dp)

      // The whole row is clickable through surface's onClick, and the checkbox calls the same
      // onSkipClick. Both paths toggle the same engine flag, and the checked mark is redrawn from
      // skipSelected.
      Row(
        modifier = Modifier
          .fillMaxWidth()
          .surface(
            shape = RoundedCornerShape(16.dp),
            color = AppTheme.colors.surfaceLayer1,
            onClick = onSkipClick
          )
          .padding(vertical = 12.dp, horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        Checkbox(checked = skipSelected, onClick = onSkipClick)

        Text(
          text = stringResource(R.string.dontShowAgain),
          style = AppTheme.typography.body1,
          color = AppTheme.colors.contentPrimary
        )
      }
    }

    VSpacer(16.dp)
  }
}

/**
 * Maps each rate to its 36 dp drawable. The getter is composable because painterResource is. The
 * when has no else, so a new Rate entry will not compile until it gets a drawable here.
 */
private val Rate.painter: Painter
  @Composable get() = when (this) {
    Rate._1 -> painterResource(UikitRes.drawable.img_rate_1_36)
    Rate._2 -> painterResource(UikitRes.drawable.img_rate_2_36)
    Rate._3 -> painterResource(UikitRes.drawable.img_rate_3_36)
    Rate._4 -> painterResource(UikitRes.drawable.img_rate_4_36)
    Rate._5 -> painterResource(UikitRes.drawable.img_rate_5_36)
  }
