/*
 * Exposes AboutScreen as a singleton composable function and returns the nullable UrlPath it
 * produces to whoever invokes it.
 */
package com.garmetor.jaldalia.feature.more.routing

import androidx.compose.runtime.Composable
import com.garmetor.core.domain.entity.UrlPath
import com.garmetor.jaldalia.feature.more.ui.screen.about.AboutScreen

internal object MoreFlowAboutUrl : @Composable () -> UrlPath? {

    @Composable
    override fun invoke(): UrlPath? {
        return AboutScreen()
    }
}
