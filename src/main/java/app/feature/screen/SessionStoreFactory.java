/*
 * Factory whose a method ignores its id, item state and density and returns a new v2.d0_2 around
 * the store given at construction.
 */
package app.feature.screen;

public final class SessionStoreFactory implements v2.o0_2 {
    public final v2.i_2 store;

    public SessionStoreFactory(v2.i_2 store) {
        this.store = store;
    }

    @Override
    public final v2.k0_2 a(long id, k4.m_2 itemState, k4.c_2 density) {
        return new v2.d0_2(this.store);
    }
}
