/*
 * Named item with the fixed name "favorite"; every instance equals every other and shares one
 * constant hash.
 */
package app.ralvovo.model;

public final class FavoriteItem implements NamedItem {
    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof FavoriteItem);
    }

    @Override
    public final String getName() {
        return "favorite";
    }

    @Override
    public final int hashCode() {
        return 1050790300;
    }

    @Override
    public final String toString() {
        return "Favorite(name=favorite)";
    }
}
