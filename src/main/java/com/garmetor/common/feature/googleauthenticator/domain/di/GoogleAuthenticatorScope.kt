/*
 * Marker type naming the scope that the flow's bindings contribute to.
 */
package com.garmetor.common.feature.googleauthenticator.domain.di

public interface GoogleAuthenticatorScope
