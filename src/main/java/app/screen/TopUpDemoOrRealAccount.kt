/*
 * Each instance gets a fresh default uuid, so equality tells otherwise identical instances apart.
 */
package app.screen

import app.ui2.ActionRunner

data class TopUpDemoOrRealAccount(
    val uuid: String = ActionRunner.newUuid()
) : PlaceholderInterface
