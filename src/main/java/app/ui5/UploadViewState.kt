/*
 * Holds the upload screen's load marker, wallets, signup stage and upload info.
 */
package app.ui5

import app.menu.MenuMarker

data class UploadViewState(
    val contentLoadState: MenuMarker,
    val wallets: List<*>,
    val stage: SignupStep,
    val uploadInfo: Map<*, *>,
)
