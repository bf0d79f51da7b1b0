/*
 * Getter returns an unbound reference to ViewIntents' replenishMethod member.
 */
package com.garmetor.common.feature.finances.ui.withdrawal

internal val replenishMethodProperty
    get() = ViewIntents::replenishMethod
