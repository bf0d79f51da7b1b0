/*
 * Unbound reference to ViewIntents.changeCardMethod; callers pass the ViewIntents receiver first.
 */
package com.garmetor.common.feature.finances.ui.withdrawal

private val changeCardMethodRef = ViewIntents::changeCardMethod
