/*
 * A table sized to Destination's constants with only slot 3 set. If Login is missing, the
 * NoSuchFieldError is swallowed and every slot stays 0.
 */
package routing;

import destinations.Destination;

public abstract class DestinationSwitchMap {
    public static final int[] $SwitchMap$destinations$Destination;

    static {
        int[] mapping = new int[Destination.values().length];
        try {
            // Login maps to switch case 1
            Destination login = Destination.Login;
            mapping[3] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$destinations$Destination = mapping;
    }
}
