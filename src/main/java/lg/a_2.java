/*
 * Three constants, each carrying a fixed int code returned by a(); the codes 0 to 2 equal the
 * ordinals.
 */
package lg;

public enum a_2 implements ag.b_2 {
    UNKNOWN_EVENT(0),

    MESSAGE_DELIVERED(1),

    MESSAGE_OPEN(2);

    public final int a;

    a_2(int value) {
        a = value;
    }

    @Override
    public final int a() {
        return a;
    }
}
