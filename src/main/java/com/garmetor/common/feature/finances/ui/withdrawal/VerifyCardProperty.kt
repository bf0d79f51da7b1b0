/*
 * Getter returns an unbound reference to ViewIntents' verifyCard member.
 */
package com.garmetor.common.feature.finances.ui.withdrawal

internal val verifyCardProperty
    get() = ViewIntents::verifyCard
