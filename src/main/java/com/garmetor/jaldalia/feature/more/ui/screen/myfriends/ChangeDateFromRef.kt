/*
 * Holds an unbound reference to ViewIntents.changeDateFrom; callers pass the ViewIntents receiver
 * as the first argument.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.myfriends

internal val changeDateFromRef = ViewIntents::changeDateFrom
