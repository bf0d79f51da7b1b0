/*
 * Social-network task holding points, a completion flag and a raw list of networks, compared and
 * hashed over all three fields.
 */
package app.competition;

import java.util.ArrayList;

public final class SocialNetworkTask {
    public final boolean completed;
    public final int points;
    public final ArrayList networks;

    /**
     * Parameter order is points, networks, completed; networks must be non-null because equals and
     * hashCode call its methods.
     */
    public SocialNetworkTask(int points, ArrayList networks, boolean completed) {
        this.completed = completed;
        this.points = points;
        this.networks = networks;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SocialNetworkTask)) {
            return false;
        }
        SocialNetworkTask socialNetworkTask = (SocialNetworkTask) obj;
        return this.completed == socialNetworkTask.completed && this.points == socialNetworkTask.points && this.networks.equals(socialNetworkTask.networks);
    }

    @Override
    public final int hashCode() {
        // Completed false, 5 points and an empty list (hash 1) give (1237 * 31 + 5) * 31 + 1 =
        // 1188913.
        return ((((this.completed ? 1231 : 1237) * 31) + this.points) * 31) + this.networks.hashCode();
    }

    @Override
    public final String toString() {
        return "SocialNetworkTask(completed=" + this.completed + ", points=" + this.points + ", networks=" + this.networks + ")";
    }
}
