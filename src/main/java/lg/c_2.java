/*
 * Four constants whose int codes 0 to 3, returned by a(), match their declaration order.
 */
package lg;

public enum c_2 implements ag.b_2 {
    UNKNOWN_OS(0),

    ANDROID(1),

    IOS(2),

    WEB(3);

    public final int a;

    c_2(int value) {
        this.a = value;
    }

    @Override
    public final int a() {
        return a;
    }
}
