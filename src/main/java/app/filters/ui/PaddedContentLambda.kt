/*
 * A reusable composable function object that shows a centered progress indicator inside fixed
 * outer padding plus an extra caller-supplied bottom inset.
 */
package app.filters.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.compose2.ProgressIndicator

class PaddedContentLambda(val bottomPadding: Float) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The two padding calls add up, so a bottomPadding of 40 gives 16 + 40 = 56 dp at the
        // bottom. Because fillMaxSize comes after the padding, the box fills only the space that
        // is left.
        Box(
            Modifier.padding(start = 16.dp, top = 76.dp, end = 16.dp, bottom = 16.dp)
                .padding(bottom = bottomPadding.dp)
                .fillMaxSize(),
            Alignment.Center
        ) {
            ProgressIndicator()
        }
    }
}
