/*
 * Method icon backed by a path value held in urlPath.
 */
package app.wallet.ui

import app.animation.SpecialEffectsUtil

data class Url(val urlPath: SpecialEffectsUtil) : MethodIcon
