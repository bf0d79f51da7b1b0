/*
 * Holds a public flag and mixHash, which multiplies, rotates left by 15, and multiplies again.
 */
package app.util3;

public abstract class Murmur3Hash {

    public static boolean enabled;

    public static int mixHash(int i) {
        return Integer.rotateLeft((i * -862048943) | 0, 15) * 461845907;
    }
}
