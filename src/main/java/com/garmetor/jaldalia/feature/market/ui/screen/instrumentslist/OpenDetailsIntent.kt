/*
 * Holds a function reference to ViewIntents.openDetails, usable as a plain value.
 */
package com.garmetor.jaldalia.feature.market.ui.screen.instrumentslist

internal val openDetailsIntent = ViewIntents::openDetails
