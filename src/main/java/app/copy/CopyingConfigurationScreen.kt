/*
 * Screen value pairing a trader UserId with a ZalmeVikViewModel, the latter serving as root
 * component.
 */
package app.copy

import app.coroutine.ViewModel
import app.pelrario.ZalmeVikViewModel
import app.navigation9.ScreenComponent
import cache.model.UserId

data class CopyingConfigurationScreen(
    val traderId: UserId,
    val viewModel: ZalmeVikViewModel
) : CopyingEvent,
    ScreenComponent {
    override val rootComponent: ViewModel? get() = viewModel

    /**
     * Label drops the Screen suffix.
     */
    override fun toString(): String =
        "CopyingConfiguration(traderId=$traderId, viewModel=$viewModel)"
}
