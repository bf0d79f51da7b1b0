/*
 * Renders a panel as a column holding one content state, built from a menu marker and a dispatch
 * object that carries the panel state and two action callbacks. It also keeps two composable
 * lambda instances, created once when the object is first loaded.
 */
package app.compose2

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import app.menu.MenuMarker
import app.panel.PanelState
import app.ui.compose2.renderContentState
import app.ui.compose5.DispatchLambda
import app.ui8.ScreenContent

object PanelComposer {
    val primaryLambdaCache = composableLambdaInstance(-2106268860, false, ScreenContent(12))
    val secondaryLambdaCache = composableLambdaInstance(210207588, false, ScreenContent(13))

    @Composable
    fun renderPanel(
        marker: MenuMarker,
        state: PanelState,
        onFirstAction: () -> Unit,
        onSecondAction: () -> Unit,
        modifier: Modifier
    ) {
        Column(modifier = modifier) {
            renderContentState(
                layoutMetadata = marker,
                content = DispatchLambda(10, state, onFirstAction, onSecondAction)
            )
        }
    }
}
