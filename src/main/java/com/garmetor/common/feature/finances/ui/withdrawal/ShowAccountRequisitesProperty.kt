/*
 * Getter returns an unbound reference to ViewIntents' showAccountRequisites member.
 */
package com.garmetor.common.feature.finances.ui.withdrawal

internal val showAccountRequisitesProperty
    get() = ViewIntents::showAccountRequisites
