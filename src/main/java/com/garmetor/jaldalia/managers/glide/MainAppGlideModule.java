/*
 * Sets the image loader's log level on its builder so that only error-level logging is emitted
 * while images load.
 */
package com.garmetor.jaldalia.managers.glide;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;

import glidemodule.GlideModuleBase;

public class MainAppGlideModule extends GlideModuleBase {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // 6 == android.util.Log.ERROR
        builder.setLogLevel(6);
    }
}
