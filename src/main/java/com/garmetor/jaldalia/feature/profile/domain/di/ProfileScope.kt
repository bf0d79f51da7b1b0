package com.garmetor.jaldalia.feature.profile.domain.di

/** An anvil scope marker (see kotlin-inject-anvil) */
interface ProfileScope
