/*
 * Unbound reference to ViewIntents' showCommissionCoveredByCompanyMessage member, usable with any
 * ViewIntents instance.
 */
package com.garmetor.common.feature.finances.ui.deposit

private val CommissionMessageIntentProperty = ViewIntents::showCommissionCoveredByCompanyMessage
