/*
 * Marker type naming the Finances scope for contributions and SingleIn bindings.
 */
package com.garmetor.common.feature.finances.domain.di

interface FinancesScope
