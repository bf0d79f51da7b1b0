/*
 * Unbound reference to ViewIntents.share; callers pass the ViewIntents receiver first.
 */
package com.garmetor.common.feature.finances.ui.withdrawal

private val shareIntentRef = ViewIntents::share
