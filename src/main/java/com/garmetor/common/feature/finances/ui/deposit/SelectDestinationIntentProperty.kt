/*
 * Unbound reference to the selectDestination member of ViewIntents, usable with any instance.
 */
package com.garmetor.common.feature.finances.ui.deposit

private val SelectDestinationIntentProperty = ViewIntents::selectDestination
