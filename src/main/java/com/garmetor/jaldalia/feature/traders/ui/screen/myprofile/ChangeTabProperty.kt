/*
 * Stores a callable reference to ViewIntents' changeTab member for internal reuse.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.myprofile

internal val changeTabProperty = ViewIntents::changeTab
