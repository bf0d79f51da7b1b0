/*
 * Renders a card with a localized heading and a block of free text. AboutMe passes the caller's
 * modifier to ProfileInfoCard, uses aboutSelfTitle for the title slot and puts a full-width padded
 * Text in the content slot.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.mydata.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.core.translations.R
import com.garmetor.jaldalia.feature.traders.ui.component.ProfileInfoCard
import com.garmetor.uikit.theme.AppTheme

@Composable
internal fun AboutMe(
    text: String,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier goes only on the card; the inner Text starts from a fresh Modifier, so
    // its full width and 16 dp padding apply inside the card.
    ProfileInfoCard(
        modifier = modifier,
        title = { aboutSelfTitle() },
        content = {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                text = text,
                color = AppTheme.colors.contentPrimary,
                style = AppTheme.typography.body1,
            )
        },
    )
}

/**
 * This is public, so other screens can reuse the same heading.
 */
@Composable
fun aboutSelfTitle() {
    ProfileInfoCard.Title(
        text = stringResource(id = R.string.aboutSelf)
    )
}
