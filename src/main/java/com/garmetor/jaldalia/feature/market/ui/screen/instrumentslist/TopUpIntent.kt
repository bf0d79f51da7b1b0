/*
 * Holds a function reference to ViewIntents.topUp, usable as a plain value.
 */
package com.garmetor.jaldalia.feature.market.ui.screen.instrumentslist

internal val topUpIntent = ViewIntents::topUp
