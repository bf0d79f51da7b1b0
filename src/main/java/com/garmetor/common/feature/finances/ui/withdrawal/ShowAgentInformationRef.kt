/*
 * Unbound reference to ViewIntents.showAgentInformation; callers pass the ViewIntents receiver
 * first.
 */
package com.garmetor.common.feature.finances.ui.withdrawal

private val showAgentInformationRef = ViewIntents::showAgentInformation
