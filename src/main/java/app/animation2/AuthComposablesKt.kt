/*
 * Draws two small pieces of the login screen: a row that centres a socials caption between two
 * stretching boxes, and a row of up to two neutral buttons that appear only when their flags are
 * set.
 */
package app.animation2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.resources.resourceString
import app.ui.compose2.ColoredBox
import app.ui.compose2.NeutralButton
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import com.litefinance.cabinet.R

@Composable
fun SocialsDivider(modifier: Modifier = Modifier) {
  // The 16 dp spacing sits between each pair of children, so the caption has that gap on both
  // sides.
  Row(
    modifier = modifier,
    horizontalArrangement = Arrangement.spacedBy(16.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // Both boxes have weight 1f, so they split the width left after the caption equally, which
    // keeps the caption centred.
    ColoredBox(modifier = Modifier.weight(1f))
    Text(
      text = resourceString(R.string.loginForm_socialsLabel),
      color = LocalAppColors.current.textSecondary,
      style = LocalAppTypography.current.caption,
    )
    ColoredBox(modifier = Modifier.weight(1f))
  }
}

/**
 * The primary button shows only while showPrimaryProgress is true, and the secondary only while
 * showSecondaryProgress is true; if both are false the row is empty.
 */
@Composable
fun AuthButtons(
  showPrimaryProgress: Boolean,
  showSecondaryProgress: Boolean,
  onPrimary: () -> Unit,
  onSecondary: () -> Unit,
  modifier: Modifier = Modifier,
) {
  Row(
    modifier = modifier.fillMaxWidth(),
    horizontalArrangement = Arrangement.spacedBy(16.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // Each button gets weight 1f, so two visible buttons share the width equally and a single one
    // fills the whole row.
    if (showPrimaryProgress) {
      NeutralButton(
        onClick = onPrimary,
        modifier = Modifier.weight(1f),
        icon = {},
        content = {},
      )
    }
    if (showSecondaryProgress) {
      NeutralButton(
        onClick = onSecondary,
        modifier = Modifier.weight(1f),
        icon = {},
        content = {},
      )
    }
  }
}
