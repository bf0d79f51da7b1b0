/*
 * Marker type naming the dependency scope of the change-locale flow.
 */
package com.garmetor.common.feature.locale.change.domain.di

public interface ChangeLocaleScope
