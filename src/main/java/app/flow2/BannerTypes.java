/*
 * Holds one shared c6.f_2 created with the name BANNERS.
 */
package app.flow2;

public abstract class BannerTypes {
    public static final c6.f_2 BANNERS = new c6.f_2("BANNERS");
}
