/*
 * Previews the translated retry label, rendered with the uikit Text, from a private ButtonScope
 * extension.
 */
package com.garmetor.jaldalia.feature.dashboard.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.garmetor.core.translations.R
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.Text

@Preview
@Composable
private fun ButtonScope.ErrorStatePreview() {

    // The label comes from the shared translations R.
    Text(
        text = stringResource(R.string.retry)
    )
}
