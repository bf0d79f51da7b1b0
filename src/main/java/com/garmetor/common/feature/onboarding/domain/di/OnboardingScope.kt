/*
 * Marker type naming the onboarding dependency scope for qualifiers and contributions.
 */
package com.garmetor.common.feature.onboarding.domain.di

interface OnboardingScope
