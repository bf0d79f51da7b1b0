/*
 * Lists the four profile screen tabs in declaration order, each holding a TextRef title built from
 * a translation string resource.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.entity

import com.garmetor.core.translations.R
import ru.evlarex.resources.TextRef
import ru.evlarex.resources.resRef

@Suppress("ImportOrdering")
enum class ProfileTab(val title: TextRef) {
    MyData(resRef(R.string.traders_myProfile_myData_tab)),
    Analytics(resRef(R.string.analytics)),
    CopyingMe(resRef(R.string.traders_myProfile_copyingMe_tab)),
    History(resRef(R.string.history))
}
