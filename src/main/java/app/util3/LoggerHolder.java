package app.util3;

import java.util.logging.Logger;

/**
 * ZERO is a compile-time constant, so reading it does not load this class.
 */
public abstract class LoggerHolder {
    public static final int ZERO = 0;

    static {
        // The logger is created for this class but not kept.
        Logger.getLogger(LoggerHolder.class.getName());
    }
}
