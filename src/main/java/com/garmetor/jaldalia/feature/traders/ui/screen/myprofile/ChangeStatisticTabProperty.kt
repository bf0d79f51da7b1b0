/*
 * Stores a callable reference to ViewIntents' changeStatisticTab member for internal reuse.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.myprofile

internal val changeStatisticTabProperty = ViewIntents::changeStatisticTab
