/*
 * Holds one shared TweenConfig, built with the standard easing, as a static constant.
 */
package app.animation3;

import animation2.Easings;
import animation2.TweenConfig;

public abstract class RippleDefaults {

    public static final TweenConfig spec = new TweenConfig(15, Easings.standard, 2);

}
