/*
 * Destination holding only a TabSpec, printed under the Signals label like SignalsScreen.
 */
package app.navigation3

import app.signals.TabSpec

data class SignalsTab(
    @JvmField val tab: TabSpec,
) : Destination {
    override fun toString(): String = "Signals(tab=$tab)"
}
