/*
 * Abstract base that always passes 0 to its superclass constructor; DEFAULT_VALUE is fixed at 0.
 */
package app.ui2;

public abstract class BaseMessageLite extends AbstractMessage implements MessageOrBuilder {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    protected BaseMessageLite() {
        super(0);
    }
}
