/*
 * Shows a full-screen technical-work message in place of the section content, with a title and a
 * section-specific description from the shared translation strings, and an empty content slot.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.details.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.garmetor.core.translations.R
import com.garmetor.uikit.component.FullscreenMessage

@Composable
fun SectionUnavailableMessage(modifier: Modifier = Modifier) {
    FullscreenMessage(
        title = stringResource(R.string.technicalWorkMessage_title),
        message = stringResource(R.string.technicalWorkSectionMessage_description),
        modifier = modifier,
        content = {
        },
    )
}
