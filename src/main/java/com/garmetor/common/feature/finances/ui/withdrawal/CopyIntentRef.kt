/*
 * Unbound reference to ViewIntents.copy; callers pass the ViewIntents receiver first.
 */
package com.garmetor.common.feature.finances.ui.withdrawal

private val copyIntentRef = ViewIntents::copy
