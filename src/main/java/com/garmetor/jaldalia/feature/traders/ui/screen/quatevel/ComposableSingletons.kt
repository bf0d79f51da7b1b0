/*
 * Keeps six composable lambdas as fields of one object, so each lambda is created once and the
 * same instance is reused by every caller. Three are lazy-list item bodies: a spacer, a divider
 * and a loading row. The other three are button labels.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.quatevel

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.core.translations.R
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.CircularLoader
import com.garmetor.uikit.component.SurfaceDivider
import com.garmetor.uikit.component.Text

// Composable lambdas used by the trader profile screen.
internal object `ComposableSingletons$QuateVelScreenKt` {

    internal val sectionSpacer: @Composable LazyItemScope.() -> Unit = {
        com.google.firebase.remoteconfig.c.v(16, null, currentComposer, 6, 2)
    }

    /**
     * The 8.dp thickness makes this a thick band that separates sections, not a thin line between
     * rows.
     */
    internal val sectionDivider: @Composable LazyItemScope.() -> Unit = {
        SurfaceDivider(thickness = 8.dp)
    }

    /**
     * Fills the row width and centres the loader, so it sits in the middle of the list rather than
     * at its start edge.
     */
    internal val loadingItem: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            contentAlignment = Alignment.Center,
        ) {
            CircularLoader()
        }
    }

    /**
     * The label text is read with stringResource at composition time, so it follows the current
     * locale.
     */
    internal val adjustButtonLabel: @Composable ButtonScope.() -> Unit = {
        Text(stringResource(R.string.adjust))
    }

    internal val stopButtonLabel: @Composable ButtonScope.() -> Unit = {
        Text(stringResource(R.string.stop))
    }

    internal val copyButtonLabel: @Composable ButtonScope.() -> Unit = {
        Text(stringResource(R.string.copy))
    }
}
