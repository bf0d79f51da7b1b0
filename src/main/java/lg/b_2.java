/*
 * Four constants whose codes 0 to 3, returned by a(), match their declaration order.
 */
package lg;

public enum b_2 implements ag.b_2 {
    UNKNOWN(0),

    DATA_MESSAGE(1),

    TOPIC(2),

    DISPLAY_NOTIFICATION(3);

    public final int a;

    b_2(int value) {
        this.a = value;
    }

    @Override
    public final int a() {
        return a;
    }
}
