/*
 * Getter returns an unbound reference to ViewIntents' changeDestination member.
 */
package com.garmetor.common.feature.finances.ui.withdrawal

internal val changeDestinationProperty
    get() = ViewIntents::changeDestination
