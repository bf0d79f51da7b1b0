/*
 * Holds an unbound reference to ViewIntents.applyChanges; callers pass the ViewIntents receiver as
 * the first argument.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.myfriends

internal val applyChangesRef = ViewIntents::applyChanges
