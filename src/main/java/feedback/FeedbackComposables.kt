/*
 * Renders a bottom-sheet feedback flow driven by the view model's state flow. DismissableSheet
 * collects the state, picks a body by FeedbackStage, and passes state fields down as plain values
 * and view-model methods as callbacks. The stage bodies keep no state of their own except
 * RateOption's local press flag, so each click or toggle goes to the view model, which emits a new
 * state that recomposes the sheet. The rating body builds one option per RateValue entry, each
 * showing an image over a background that animates between selected, pressed and idle colors.
 */
package feedback

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.litefinance.cabinet.R
import components.Checkbox
import components.ModalSheet
import components.PrimaryButton
import components.SecondaryButton
import components.SpacerHeight
import app.cabinet.CabinetViewModel
import rating.RateValue
import stage.FeedbackStage
import app.ui.theme.ThemeColors
import app.ui.theme.ThemeTypography

/**
 * Shows the feedback flow in a bottom sheet ([ModalSheet]) while the state holds a stage.
 *
 * Dismissing the sheet calls [CabinetViewModel.dismiss]. Each [FeedbackStage] renders a different body inside
 * the same sheet. Nothing is shown while the state has no stage.
 */
@Composable
fun DismissableSheet(viewModel: CabinetViewModel) {
    // collectAsState turns the flow into Compose state, so each new emission recomposes this
    // function; stage is copied into a local val so the null check below smart-casts it for the
    // when.
    val state by viewModel.stateFlow.collectAsState()
    val stage = state.stage

    // When the stage turns null, ModalSheet leaves composition, so the sheet disappears without
    // going through onDismissRequest.
    if (stage != null) {
        ModalSheet(
          onDismissRequest = viewModel::dismiss,
          content = {
              when (stage) {
                  FeedbackStage.ASK_RATE -> {
                      // The selection, the rate button's enabled flag and the checkbox values all
                      // come from state, so this body never decides on its own when rating is
                      // allowed.
                      RateFeedbackContent(
                        rate = state.rateValue,
                        isRateButtonEnabled = state.isRateButtonEnabled,
                        dontAskAgainChecked = state.dontAskAgainChecked,
                        showDontAskAgain = state.showDontAskAgain,
                        onRateChange = viewModel::onRateChange,
                        onRateClick = viewModel::onRateClick,
                        onLaterClick = viewModel::onLaterClick,
                        onDontAskAgainChange = viewModel::onDontAskAgainChange,
                        modifier = Modifier
                      )
                  }

                  // This stage takes no state fields, only the two click callbacks.
                  FeedbackStage.ASK_IS_USING_APP -> {
                      PositiveFeedbackContent(
                        onYesClick = viewModel::onPositiveYesClick,
                        onNotReadyClick = viewModel::onPositiveNotReadyClick,
                        modifier = Modifier
                      )
                  }

                  // Only the primary button's enabled flag is read from state here.
                  FeedbackStage.ASK_IS_HAVING_PROBLEM -> {
                      NegativeFeedbackContent(
                        isReportProblemEnabled = state.isReportProblemEnabled,
                        onYesClick = viewModel::onNegativeYesClick,
                        onNotReadyClick = viewModel::onNegativeNotReadyClick,
                        modifier = Modifier
                      )
                  }
              }
          }
        )
    }
}

/* ─────────── Rating stage ─────────── */

@Composable
fun RateFeedbackContent(
  rate: RateValue?,
  isRateButtonEnabled: Boolean,
  dontAskAgainChecked: Boolean,
  showDontAskAgain: Boolean,
  onRateChange: (RateValue) -> Unit,
  onRateClick: () -> Unit,
  onLaterClick: () -> Unit,
  onDontAskAgainChange: () -> Unit,
  modifier: Modifier,
) {
    Column(
      modifier = modifier.padding(horizontal = 16.dp)
    ) {
        Text(stringResource(R.string.feedback_rate_title),style = ThemeTypography.current.title, color = ThemeColors.current.textPrimary)
        SpacerHeight(8.dp)
        Text(stringResource(R.string.feedback_rate_description),style = ThemeTypography.current.body, color = ThemeColors.current.textSecondary)
        SpacerHeight(24.dp)
        // rate may be null; no RateValue entry equals null, so then no option is drawn as
        // selected.
        RateOptions(rate, onRateChange, Modifier.fillMaxWidth())
        SpacerHeight(24.dp)
        // Enabling is decided entirely by isRateButtonEnabled from state, not by checking rate
        // here.
        PrimaryButton(
          onClick = onRateClick,
          modifier = Modifier.fillMaxWidth(),
          enabled = isRateButtonEnabled
        ) {
            Text(stringResource(R.string.feedback_rate_button))
        }
        SpacerHeight(8.dp)
        SecondaryButton(
          onClick = onLaterClick,
          modifier = Modifier.fillMaxWidth()
        ) {
            Text(stringResource(R.string.feedback_rate_later))
        }
        // The checkbox row is left out of the layout, spacer included, unless state asks for it.
        if (showDontAskAgain) {
            SpacerHeight(24.dp)
            // clickable comes after background and before padding, so the whole rounded row,
            // padding included, is the tap target; a row tap and a checkbox tap both call the same
            // no-argument callback, so the view model must flip the value itself.
            Row(
              modifier = Modifier.fillMaxWidth().background(ThemeColors.current.backgroundSecondary, RoundedCornerShape(16.dp))
                .clickable(onClick = onDontAskAgainChange).padding(horizontal = 16.dp, vertical = 12.dp),
              horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically
            ) {
                Checkbox(checked = dontAskAgainChecked, onCheckedChange = onDontAskAgainChange)
                Text(stringResource(R.string.dontShowAgain),style = ThemeTypography.current.label, color = ThemeColors.current.textPrimary)
            }
        }
        SpacerHeight(16.dp)
    }
}

@Composable
fun RateOptions(
  rate: RateValue?,
  onRateChange: (RateValue) -> Unit,
  modifier: Modifier,
) {
    Row(
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.Top,
      modifier = modifier.background(ThemeColors.current.backgroundSecondary, RoundedCornerShape(16.dp)).padding(8.dp)
    ) {
        // Each entry gets weight(1f), so the options share the row width equally; with rate =
        // THIRD only the third option gets selected = true.
        RateValue.entries.forEach { value ->
            RateOption(rate = value, selected = rate == value, onClick = { onRateChange(value) }, modifier = Modifier.weight(1f))
        }
    }
}

@Composable
fun RateOption(
  rate: RateValue,
  selected: Boolean,
  onClick: () -> Unit,
  modifier: Modifier,
) {
    // The same interaction source is handed to clickable below and collected here, which is how
    // presses on the Box reach the press flag.
    val interactionSource = remember { MutableInteractionSource() }
    // The flag is remembered across recompositions and starts false; it resets only if the option
    // leaves composition.
    val targetBackgroundColor = remember { mutableStateOf(false) }
    // Tracks whether the option is currently pressed.
    LaunchedEffect(interactionSource) {
        // Keyed on the remembered source, so the collector starts once and runs while the option
        // is shown; other interaction types such as focus or hover fall through the when and
        // change nothing.
        interactionSource.interactions.collect { interaction ->
            when (interaction) {
                is PressInteraction.Press -> targetBackgroundColor.value = true
                is PressInteraction.Release, is PressInteraction.Cancel -> targetBackgroundColor.value = false
            }
        }
    }
    // A selected option always targets the full accent color; press state only matters when it is
    // not selected.
    var targetColor = ThemeColors.current.accent
    if (!selected) {
        // Example: with an accent alpha of 1.0, a pressed unselected option targets alpha 0.6, and
        // releasing or cancelling the press sends it back to transparent.
        targetColor = if (targetBackgroundColor.value) targetColor.copy(alpha = targetColor.alpha * 0.6f) else Color.Transparent
    }
    // The 500 ms tween restarts from the current animated color whenever the target changes
    // mid-animation, so fast press and release does not jump.
    val backgroundColor = animateColorAsState(
      targetValue = targetColor,
      animationSpec = tween(durationMillis = 500),
      label = "rate button background color transition"
    )
    // Indication is null, so the animated background is the only press feedback; background and
    // clickable come before padding, so both cover the padded area.
    Box(
      modifier = modifier.background(color = backgroundColor.value, shape = RoundedCornerShape(16.dp))
        .clickable(interactionSource = interactionSource, indication = null, onClick = onClick).padding(vertical = 16.dp),
      contentAlignment = Alignment.Center
    ) {
        val imageModifier = Modifier.size(36.dp)
        // This when is an expression over RateValue, so it must cover every entry and a new entry
        // needs its own image here.
        val painter = when (rate) {
            RateValue.FIRST -> painterResource(R.drawable.img_rate_1_36)
            RateValue.SECOND -> painterResource(R.drawable.img_rate_2_36)
            RateValue.THIRD -> painterResource(R.drawable.img_rate_3_36)
            RateValue.FOURTH -> painterResource(R.drawable.img_rate_4_36)
            RateValue.FIFTH -> painterResource(R.drawable.img_rate_5_36)
        }
        // Every option uses the same content description regardless of rate.
        Image(painter = painter, contentDescription = "rate image", modifier = imageModifier)
    }
}


/* ─────────── Negative feedback stage ─────────── */

@Composable
fun NegativeFeedbackContent(
  isReportProblemEnabled: Boolean,
  onYesClick: () -> Unit,
  onNotReadyClick: () -> Unit,
  modifier: Modifier,
) {
    // The primary button is enabled only by isReportProblemEnabled; the secondary button is always
    // enabled.
    Column(
      modifier = modifier.padding(horizontal = 16.dp)
    ) {
        Text(stringResource(R.string.feedback_negative_title),style = ThemeTypography.current.title, color = ThemeColors.current.textPrimary)
        SpacerHeight(8.dp)
        Text(stringResource(R.string.feedback_negative_description),style = ThemeTypography.current.body, color = ThemeColors.current.textSecondary)
        SpacerHeight(24.dp)
        PrimaryButton(
          onClick = onYesClick,
          modifier = Modifier.fillMaxWidth(),
          enabled = isReportProblemEnabled
        ) {
            Text(stringResource(R.string.feedback_negative_yes))
        }
        SpacerHeight(8.dp)
        SecondaryButton(onClick = onNotReadyClick, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.feedback_negative_not_ready))
        }
        SpacerHeight(16.dp)
    }
}

/* ─────────── Positive feedback stage ─────────── */

@Composable fun PositiveFeedbackContent(
  onYesClick: () -> Unit,
  onNotReadyClick: () -> Unit,
  modifier: Modifier,
) {
    // Unlike the other stages, both buttons here are always enabled, since no state field is
    // passed in.
    Column(
      modifier = modifier.padding(horizontal = 16.dp)
    ) {
        Text(stringResource(R.string.feedback_positive_title),style = ThemeTypography.current.title, color = ThemeColors.current.textPrimary)
        SpacerHeight(8.dp)
        // The description comes from a separate string resource from the title, so its wording can
        // change without touching this layout.
        Text(stringResource(R.string.feedback_positive_description__googlePlay),style = ThemeTypography.current.body, color = ThemeColors.current.textSecondary)
        SpacerHeight(24.dp)
        PrimaryButton(onClick = onYesClick, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.feedback_positive_yes))
        }
        SpacerHeight(8.dp)
        SecondaryButton(
          onClick = onNotReadyClick,
          modifier = Modifier.fillMaxWidth()
        ) {
            Text(stringResource(R.string.feedback_positive_not_ready))
        }
        SpacerHeight(16.dp)
    }
}
