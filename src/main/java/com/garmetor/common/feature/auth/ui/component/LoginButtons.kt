package com.garmetor.common.feature.auth.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.garmetor.uikit.component.HorizontalDivider
import com.garmetor.uikit.component.SecondaryButton

/**
 * The line between the credentials form and the social login buttons.
 */
@Composable
internal fun ButtonsDivider(modifier: Modifier = Modifier) {
    HorizontalDivider(modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp))
}

/**
 * One button per social login that is enabled, Google first; a disabled one is not shown.
 */
@Composable
internal fun LoginButtons(
    googleEnabled: Boolean,
    facebookEnabled: Boolean,
    googleClick: () -> Unit,
    facebookClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        if (googleEnabled) {
            SecondaryButton(googleClick, Modifier.fillMaxWidth()) { googleButtonContent() }
        }
        if (facebookEnabled) {
            SecondaryButton(facebookClick, Modifier.fillMaxWidth()) { facebookButtonContent() }
        }
    }
}
