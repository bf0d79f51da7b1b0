/*
 * Holds the list of user ids a stop-copying-all screen is built for; equals and hashCode both
 * delegate to that list.
 */
package app.copy;

import java.util.ArrayList;

public final class StopCopyingAll implements ViewAction {

   
    /**
     * Kept by reference, so changing the list later also changes the results of equals and
     * hashCode.
     */
    public final ArrayList ids;

    public StopCopyingAll(ArrayList ids) {
        this.ids = ids;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof StopCopyingAll) {
                StopCopyingAll other2 = (StopCopyingAll) other;

                if (this.ids.equals(other2.ids)) return true;
            }

            return false;
        } else {
            return true;
        }
    }

    
    @Override
    public int hashCode() {
        return this.ids.hashCode();
    }

    
    @Override
    public String toString() {
        return "StopCopyingAll(ids=" + this.ids + ")";
    }
}
