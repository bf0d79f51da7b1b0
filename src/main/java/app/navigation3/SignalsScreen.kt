/*
 * Holds a TabSpec and a SignalsTabFeature used as rootComponent; toString prints both under the
 * Signals label.
 */
package app.navigation3

import app.coroutine.ViewModel
import app.navigation9.ScreenComponent
import app.signals.SignalsTabFeature
import app.signals.TabSpec

data class SignalsScreen(
    @JvmField val tab: TabSpec,
    @JvmField val viewModel: SignalsTabFeature,
) : Presenter, ScreenComponent {
    override val rootComponent: ViewModel get() = viewModel

    override fun toString(): String = "Signals(tab=$tab, viewModel=$viewModel)"
}
