/*
 * Empty marker type that names the dashboard scope for contributions and qualifiers.
 */
package com.garmetor.jaldalia.feature.dashboard.domain.di

public interface DashboardScope
