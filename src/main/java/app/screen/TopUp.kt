/*
 * Each instance gets a fresh default uuid, so data-class equality tells otherwise identical
 * instances apart.
 */
package app.screen

import app.ui2.ActionRunner

data class TopUp(
    val uuid: String = ActionRunner.newUuid()
) : PlaceholderInterface
