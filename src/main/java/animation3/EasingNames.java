/*
 * Exposes four easing names as one public static string array.
 */
package animation3;

public abstract class EasingNames {

    public static final String[] easings = new String[] {"standard", "accelerate", "decelerate", "linear"};
}
