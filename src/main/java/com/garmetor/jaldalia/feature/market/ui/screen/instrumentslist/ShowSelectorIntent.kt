/*
 * Holds a function reference to ViewIntents.showSelector, usable as a plain value.
 */
package com.garmetor.jaldalia.feature.market.ui.screen.instrumentslist

internal val showSelectorIntent = ViewIntents::showSelector
