/*
 * Lets the user pick one environment from a list of switch rows inside a rounded card.
 * EnvironmentList marks the row equal to current as selected and reports a tap back through
 * onSelect with that row's environment. It does not track the selection itself, so the checked
 * state changes only when the caller passes a new current.
 */
package app.environment

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.config.Environment
import app.ui.common.cardBackground
import app.ui.compose2.ColoredSwitch
import app.ui.compose2.VerticalSpacer
import app.ui.compose2.withBorder
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography

@Composable
fun EnvironmentItem(
  title: String,
  selected: Boolean,
  onClick: () -> Unit,
  modifier: Modifier,
) {
  Row(
    modifier =
      modifier
        .fillMaxWidth()
        .cardBackground(
          color = LocalAppColors.current.surface,
          shape = RoundedCornerShape(16.dp),
          onClick = onClick,
        )
        .padding(start = 4.dp, end = 16.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // The switch and the whole row both call the same onClick, so tapping either one selects this
    // environment.
    ColoredSwitch(checked = selected, onCheckedChange = onClick)

    Text(
      text = title,
      modifier = Modifier,
      color = LocalAppColors.current.textPrimary,
      style = LocalAppTypography.current.body,
    )
  }
}

@Composable
fun EnvironmentList(
  current: Environment?,
  environments: List<Environment>,
  onSelect: (Environment) -> Unit,
  modifier: Modifier = Modifier,
) {
  Column(modifier = modifier) {
    val title = "Select environment"
    if (title.isNotBlank()) {
      Text(text = title, color = LocalAppColors.current.textPrimary, style = LocalAppTypography.current.title)
      VerticalSpacer(16.dp)
    }

    Column(
      modifier = Modifier.cardBackground(color = LocalAppColors.current.surface, shape = RoundedCornerShape(16.dp))
    ) {
      // Selection uses equals against current, so a null current leaves every switch off.
      environments.forEachIndexed { index, env ->
        EnvironmentItem(
          title = env.title,
          selected = env == current,
          onClick = { onSelect(env) },
          // every item except the first one is drawn with a border
          modifier = Modifier.withBorder(LocalAppColors.current.divider, remember(index) { index != 0 }),
        )
      }
    }
  }
}
