/*
 * Draws the header of a More screen group: a title, an optional description under it, and an
 * optional text button on the right. The title and description sit in a column that takes the
 * width the button leaves free. The button's label comes from a private helper that can only be
 * called inside a button's content.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.more.component

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.garmetor.uikit.component.Button
import com.garmetor.uikit.component.ButtonAppearance
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.ButtonSize
import com.garmetor.uikit.theme.AppTheme

/**
 * An extension on ButtonScope, so it compiles only inside a Button's content lambda; it draws the
 * translated "all" label in the accent colour.
 */
@Composable
private fun ButtonScope.ActionGroupHeaderContent() {
    Text(
        text = stringResource(com.garmetor.core.translations.R.string.all),
        color = AppTheme.colors.contentAccent,
        style = AppTheme.typography.body1
    )
}

/**
 * The header of a group on the More screen: its title, the description under it when there is
 * one, and, with the chevron, an "All" button that opens the whole group.
 */
@Composable
internal fun ActionGroupHeader(
    onClick: () -> Unit,
    @StringRes titleResId: Int,
    withChevron: Boolean,
    modifier: Modifier = Modifier,
    description: String? = null,
) {
    // Keeps the title column and the button vertically centred, with 8dp between them when the
    // button is shown.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the column all the width the button does not use, so a long title wraps
        // instead of pushing the button off the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = stringResource(titleResId),
                color = AppTheme.colors.contentPrimary,
                style = AppTheme.typography.subhead1,
            )
            // With a null description, nothing is drawn under the title.
            if (description != null) {
                Text(
                    text = description,
                    color = AppTheme.colors.contentSecondary,
                    style = AppTheme.typography.caption1,
                )
            }
        }
        // When withChevron is false, no button is built, so onClick can never be called from this
        // header.
        if (withChevron) {
            Button(onClick = onClick, appearance = ButtonAppearance.Text, size = ButtonSize.Small) {
                ActionGroupHeaderContent()
            }
        }
    }
}
