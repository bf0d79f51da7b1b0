/*
 * Unbound reference to the changeSource member of ViewIntents, usable with any instance.
 */
package com.garmetor.common.feature.finances.ui.deposit

private val ChangeSourceIntentProperty = ViewIntents::changeSource
