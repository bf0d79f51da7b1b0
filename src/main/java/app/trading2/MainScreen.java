/*
 * A ContentState with a shared INSTANCE; every MainScreen equals every other, hashes to one
 * constant and prints as Main.
 */
package app.trading2;

public final class MainScreen implements ContentState {
    public static final MainScreen INSTANCE = new MainScreen();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MainScreen)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash keeps hashing consistent with an equals that holds for every instance.
        return 918119771;
    }

    @Override
    public final String toString() {
        return "Main";
    }
}
