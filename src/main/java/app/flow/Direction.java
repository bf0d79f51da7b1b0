package app.flow;

/**
 * The direction of a transition.
 */
public enum Direction {

    /**
     * The default navigation direction.
     */
    Forward,

    /**
     * The reverse navigation.
     */
    Backward;

    /**
     * The constants carry no data; appendNode and defaultTransition both use Forward.
     */
    Direction() {
    }

}
