/*
 * Getter returns an unbound reference to ViewIntents' verifyProfile member.
 */
package com.garmetor.common.feature.finances.ui.withdrawal

internal val verifyProfileProperty
    get() = ViewIntents::verifyProfile
