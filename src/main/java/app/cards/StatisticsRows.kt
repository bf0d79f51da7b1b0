/*
 * Draws three single-line rows in the theme's label text style: a plain label, a title with a
 * trailing button, and a label with a circular count badge. Each takes the caller's modifier first
 * and appends its own layout to it. Each cuts long text to one line with an ellipsis.
 */
package app.cards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.compose2.Magnitude
import app.ui.compose2.styledButton
import app.ui.theme.FontFamilies
import app.ui.theme.ThemeTextStyles
import app.ui2.shapedBackground

internal object StatisticsRows {
    /**
     * Padding is chained after the caller's modifier, so any size or background the caller sets
     * encloses the 16 by 10 dp padding rather than sitting inside it.
     */
    @Composable
    fun drawLabel(name: String, modifier: Modifier) {
        Text(
            name,
            modifier.padding(horizontal = 16.dp, vertical = 10.dp),
            color = ThemeTextStyles.localTextStyle.current.label,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = FontFamilies.typography.current.label,
        )
    }

    /**
     * Unlike the other two rows, this one adds no padding of its own, so all spacing comes from
     * the caller's modifier.
     */
    @Composable
    fun drawActionRow(title: String, onClick: () -> Unit, modifier: Modifier) {
        Row(
            modifier,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The weight makes the title take only the width left after the button is measured, so
            // a long title is ellipsized rather than pushing the button off the row. A 12 dp gap
            // stays before the button.
            Text(
                title,
                Modifier.weight(1f).padding(end = 12.dp),
                color = ThemeTextStyles.localTextStyle.current.label,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = FontFamilies.typography.current.label,
            )
            styledButton(onClick = onClick, size = Magnitude.Medium, content = actionButtonContent)
        }
    }

    @Composable
    fun drawCountRow(label: String, count: Int, modifier: Modifier) {
        Row(
            modifier.padding(horizontal = 16.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // This uses the same weighted layout as the action row: the label fills whatever width
            // the 24 dp badge leaves.
            Text(
                label,
                Modifier.weight(1f).padding(end = 12.dp),
                color = ThemeTextStyles.localTextStyle.current.label,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = FontFamilies.typography.current.label,
            )
            // Count shown in a round badge
            Box(
                Modifier.size(24.dp).shapedBackground(
                    ThemeTextStyles.localTextStyle.current.badge,
                    CircleShape,
                ),
                contentAlignment = Alignment.Center,
            ) {
                // The count is shown as its plain decimal text, centered in the badge, and a
                // negative value keeps its minus sign.
                Text(
                    count.toString(),
                    color = ThemeTextStyles.localTextStyle.current.onBadge,
                    style = FontFamilies.typography.current.badge,
                )
            }
        }
    }
}
