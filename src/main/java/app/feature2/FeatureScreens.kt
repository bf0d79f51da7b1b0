/*
 * Compose building blocks for a feature-toggle list: a full-width centered heading, a toggle row
 * with an optional description, and a text filter over toggles. Both composables take their colors
 * and text styles from the theme composition locals. The toggle row passes its single callback to
 * both the row click and the switch, so the row holds no toggle state of its own. filterFeatures
 * is a plain function that produces the list a screen would show for a given query.
 */
package app.feature2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.compose2.RowSpacer
import app.ui.compose2.ThemedSwitch
import app.ui.theme.LocalThemeColors
import app.ui.theme.LocalThemeTypography
import java.util.Locale

@Composable
fun LabelText(text: String) {
    Text(
        text = text,
        modifier = Modifier
            .background(LocalThemeColors.current.background, RectangleShape)
            .fillMaxWidth()
            .padding(vertical = 20.dp),
        color = LocalThemeColors.current.textPrimary,
        style = LocalThemeTypography.current.heading,
        textAlign = TextAlign.Center,
    )
}

@Composable
fun ToggleRow(title: String, enabled: Boolean, onCheckedChange: () -> Unit, description: String) {
    // The whole row is clickable with the same no-argument callback as the switch, so a tap
    // anywhere on it has the same effect; the caller must flip the state.
    val modifier = Modifier
        .fillMaxWidth()
        .clickable(onClick = onCheckedChange)
    Column(modifier = modifier) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = title,
                modifier = Modifier
                    .heightIn(min = 48.dp)
                    .padding(vertical = 12.dp),
                color = LocalThemeColors.current.textPrimary,
                style = LocalThemeTypography.current.bodyLarge,
            )
            RowSpacer()
            ThemedSwitch(enabled, onCheckedChange)
        }
        // The description line is only shown when there is text for it
        if (description.isNotBlank()) {
            Text(
                text = description,
                modifier = Modifier.padding(bottom = 16.dp),
                color = LocalThemeColors.current.textSecondary,
                style = LocalThemeTypography.current.bodySmall,
            )
        }
    }
}

/**
 * Only the title and description are lowercased, with Locale.ROOT; the query is compared as given.
 * For example, "dark" matches the title "Dark Mode", while "Dark" matches nothing. An empty query
 * keeps every toggle, because contains("") is true. The result is always a new ArrayList.
 */
fun filterFeatures(query: String, independentFeatures: List<FeatureToggle>): ArrayList<FeatureToggle> =
    independentFeatures.filterTo(ArrayList()) {
        it.title.lowercase(Locale.ROOT).contains(query) || it.description.lowercase(Locale.ROOT).contains(query)
    }
