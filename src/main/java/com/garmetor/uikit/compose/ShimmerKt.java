/*
 * Attaches a ShimmerElement to a p_2 modifier chain through its j method; shimmerDefault delegates
 * to shimmer, passing e_2.a(16) as the item background.
 */
package com.garmetor.uikit.compose;

import o2.p_2;

import app.corner.e_2;

import app.graphics.paint.o0_2;

public abstract class ShimmerKt {
    /**
     * Builds a fresh ShimmerElement from the enabled flag and background and returns whatever
     * modifier.j yields for it.
     */
    public static final p_2 shimmer(p_2 modifier, boolean enabled, o0_2 itemBackground) {
        return modifier.j(new ShimmerElement(enabled, itemBackground));
    }

    // Same as shimmer() with a default corner shape of 16.
    public static p_2 shimmerDefault(p_2 modifier, boolean enabled) {
        return shimmer(modifier, enabled, e_2.a(16));
    }
}
