/*
 * Empty marker interface whose class serves as the key for scope annotations.
 */
package com.garmetor.common.feature.profile.domain.di

public interface ProfileScope
