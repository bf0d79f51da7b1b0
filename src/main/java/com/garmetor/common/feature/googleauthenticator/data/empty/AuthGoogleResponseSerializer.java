/*
 * Returns the kotlinx.serialization serializer for AuthGoogleResponse; each call yields the object
 * held in its static INSTANCE field.
 */
package com.garmetor.common.feature.googleauthenticator.data.empty;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class AuthGoogleResponseSerializer {
    @NotNull
    public final KSerializer serializer() {
        return AuthGoogleResponse.$serializer.INSTANCE;
    }
}
