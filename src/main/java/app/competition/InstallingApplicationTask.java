/*
 * Immutable record of an install task's points and completion flag, with value equality over both.
 */
package app.competition;

public final class InstallingApplicationTask {
    public final boolean completed;
    public final int points;

    /**
     * Arguments come in as points then completed, the reverse of the field order.
     */
    public InstallingApplicationTask(int points, boolean completed) {
        this.completed = completed;
        this.points = points;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InstallingApplicationTask)) {
            return false;
        }
        InstallingApplicationTask installingApplicationTask = (InstallingApplicationTask) obj;
        return this.completed == installingApplicationTask.completed && this.points == installingApplicationTask.points;
    }

    @Override
    public final int hashCode() {
        // Uses the Boolean.hashCode constants; completed true with 10 points gives 1231 * 31 + 10
        // = 38171.
        return ((this.completed ? 1231 : 1237) * 31) + this.points;
    }

    @Override
    public final String toString() {
        return "InstallingApplicationTask(completed=" + this.completed + ", points=" + this.points + ")";
    }
}
