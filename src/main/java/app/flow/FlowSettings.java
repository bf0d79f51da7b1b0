/*
 * Holds one static z_2 value built from DependencyProvider with argument 3.
 */
package app.flow;

import app.feature.DependencyProvider;
import app.task.z_2;

public abstract class FlowSettings {

    public static final z_2 localFlowSettings = new z_2(new DependencyProvider(3));

}
