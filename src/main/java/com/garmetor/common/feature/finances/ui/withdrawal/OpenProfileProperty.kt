/*
 * Getter returns an unbound reference to ViewIntents' openProfile member.
 */
package com.garmetor.common.feature.finances.ui.withdrawal

internal val openProfileProperty
    get() = ViewIntents::openProfile
