/*
 * Holds one static z_2 value built from DependencyProvider with argument 1.
 */
package app.flow;

import app.feature.DependencyProvider;
import app.task.z_2;

public abstract class FlowCache {

    public static final z_2 localFlowCache = new z_2(new DependencyProvider(1));
}
