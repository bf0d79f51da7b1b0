/*
 * Getter returns an unbound reference to ViewIntents' selectSource member.
 */
package com.garmetor.common.feature.finances.ui.withdrawal

internal val selectSourceProperty
    get() = ViewIntents::selectSource
