/*
 * Getter returns an unbound reference to ViewIntents' navigateBack member.
 */
package com.garmetor.common.feature.finances.ui.withdrawal

internal val navigateBackProperty
    get() = ViewIntents::navigateBack
