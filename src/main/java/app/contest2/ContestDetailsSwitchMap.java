/*
 * Builds a table from ContestScreen ordinals to switch case numbers. Only ContestDetails gets case
 * 1 and every other slot stays 0; if that constant is missing, the error is tolerated.
 */
package app.contest2;

public abstract class ContestDetailsSwitchMap {
    public static final int[] $SwitchMap$contest$ContestScreen;

    static {
        int[] mapping = new int[ContestScreen.values().length];
        try {
            ContestScreen screen = ContestScreen.ContestDetails;
            // index 0 is the ordinal of ContestDetails
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$contest$ContestScreen = mapping;
    }
}
