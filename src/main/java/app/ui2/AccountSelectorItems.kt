/*
 * Two stateless rows for an account selector, both styled from the current theme locals. One lays
 * out an avatar, the username and an optional accent checkmark. The other puts a label beside a
 * clickable icon box on a rounded surface and adds a caption under it when there is hint text. The
 * caller supplies the outer modifier and the click handler.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.litefinance.cabinet.R
import account.Account2
import app.captions.drawCaption
import app.form3.CheckboxField
import app.resources.drawableOf
import app.ui.compose2.AvatarImage
import app.ui.compose2.ClickableIconBox
import app.ui.compose2.FixedSpacer
import app.ui.compose2.StyledText
import app.ui.theme.ThemeColors
import app.ui.theme.ThemeTextStyles

/**
 * Shows one account row, with a checkmark when selected.
 */
@Composable
fun AccountItem(account: Account2, modifier: Modifier, selected: Boolean) {
    // Padding is chained after the caller's modifier, so anything the caller set, such as a click
    // or a background, covers the 16/12 dp insets as well.
    val padded = modifier.padding(start = 16.dp, end = 16.dp, top = 12.dp, bottom = 12.dp)
    Row(
        modifier = padded,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The avatar is fixed at 36 dp and gets a no-op lambda.
        AvatarImage(account.avatarUrl, null, {}, Modifier.size(36.dp), false)
        val colors = ThemeColors.current
        // Weight 1f gives the name all width left after the avatar and the checkmark, which keeps
        // the checkmark pinned to the row's end.
        Text(
            text = account.username,
            modifier = Modifier.weight(1f),
            color = colors.textPrimary,
            style = ThemeTextStyles.current.bodyLarge
        )
        // When not selected, nothing takes the checkmark's place, so the name widens to the end of
        // the row.
        if (selected) {
            Icon(
                drawableOf(R.drawable.ic_checkmark_24, 0),
                "checkmark account icon",
                Modifier.size(24.dp),
                tint = colors.accent
            )
        }
    }
}

/**
 * Shows a status row with a click action and an optional hint below it.
 */
@Composable
fun StatusRow(field: CheckboxField, onClick: () -> Unit, modifier: Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center
    ) {
        // The background comes before the padding, so the 16 dp rounded shape also covers the 16/8
        // dp insets.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .shapedBackground(ThemeColors.current.surface, RoundedCornerShape(16.dp))
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            StyledText(field.label, Modifier.weight(1f), ThemeTextStyles.current.bodyLarge)
            // The box shows field.checked and is always enabled. The row keeps no state, so the
            // check changes only when a new field is passed in.
            ClickableIconBox(field.checked, onClick, enabled = true)
        }
        // The 8 dp spacer and the caption appear only for non-empty hint text, so an empty hint
        // leaves no gap below the row.
        if (field.hint.value.length != 0) {
            FixedSpacer(8.dp, null)
            drawCaption(field.hint)
        }
    }
}
