/*
 * A key function that returns null for every item it receives.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.copy.component

internal object CopyingConfigurationNoKey : (Any?) -> Nothing? {

    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
