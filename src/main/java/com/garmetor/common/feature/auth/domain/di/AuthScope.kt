package com.garmetor.common.feature.auth.domain.di

/**
 * DI scope of the auth feature.
 */
interface AuthScope
