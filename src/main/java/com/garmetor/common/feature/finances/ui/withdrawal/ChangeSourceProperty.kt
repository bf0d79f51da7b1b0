/*
 * Getter returns an unbound reference to ViewIntents' changeSource member.
 */
package com.garmetor.common.feature.finances.ui.withdrawal

internal val changeSourceProperty
    get() = ViewIntents::changeSource
