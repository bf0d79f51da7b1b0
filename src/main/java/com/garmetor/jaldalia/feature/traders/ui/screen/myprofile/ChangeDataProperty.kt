/*
 * Stores a callable reference to ViewIntents' changeData member for internal reuse.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.myprofile

internal val changeDataProperty = ViewIntents::changeData
