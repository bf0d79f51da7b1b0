/*
 * Wraps a float array as a value whose equality, hash and text follow the array contents rather
 * than its identity.
 */
package app.chart.model;

import app.animation.SpecialEffectsUtil;

import java.util.Arrays;

public final class Graph {

    public final float[] data;

    public Graph(float[] data) {
        // The caller's array is kept as is, so writing to it later changes equals and hashCode
        // results.
        this.data = data;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            Class type = o == null ? null : o.getClass();

            // Requires exactly the Graph class, so subclasses never compare equal; null yields no
            // class and returns false.
            if (Graph.class.equals(type)) {
                Graph that = (Graph) o;
                return Arrays.equals(this.data, that.data);
            } else {
                return false;
            }
        }
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(this.data);
    }

    @Override
    public String toString() {
        return SpecialEffectsUtil.concat3Builder("Graph(data=", Arrays.toString(this.data), ")");
    }
}
