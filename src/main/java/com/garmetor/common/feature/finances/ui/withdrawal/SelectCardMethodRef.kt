/*
 * Unbound reference to ViewIntents.selectCardMethod; callers pass the ViewIntents receiver first.
 */
package com.garmetor.common.feature.finances.ui.withdrawal

private val selectCardMethodRef = ViewIntents::selectCardMethod
