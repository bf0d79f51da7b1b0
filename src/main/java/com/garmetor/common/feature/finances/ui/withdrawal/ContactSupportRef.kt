/*
 * Unbound reference to ViewIntents.contactSupport; callers pass the ViewIntents receiver first.
 */
package com.garmetor.common.feature.finances.ui.withdrawal

private val contactSupportRef = ViewIntents::contactSupport
