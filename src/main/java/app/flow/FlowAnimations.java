/*
 * Shared animation values: a z_2 built from DependencyProvider(2), one NoAnimation instance, and
 * animationName, which returns the runtime class's simple name, for example "NoAnimation".
 */
package app.flow;

import app.feature.DependencyProvider;
import app.task.z_2;

public abstract class FlowAnimations {

    public static final z_2 localFlowAnimation = new z_2(new DependencyProvider(2));

    public static final NoAnimation noAnimation = new NoAnimation();

    public static final String animationName(FlowAnimation animation) {
        return animation.getClass().getSimpleName();
    }

}
