/*
 * Immutable pair of an initial Pair and a transitions list. equals compares them field by field,
 * and hashCode returns 31 times the initial hash plus the list hash.
 */
package app.transitions;

import java.util.ArrayList;

import kotlin.Pair;

public final class MachineConfig {
   public final Pair initial;
   public final ArrayList transitions;

   public MachineConfig(Pair initial, ArrayList transitions) {
      this.initial = initial;
      this.transitions = transitions;
   }

   @Override
   public boolean equals(Object obj) {
      // Identity short-circuits to true; a null field makes equals and hashCode throw.
      if(this != obj) {
         if(!(obj instanceof MachineConfig)) {
            return false;
         } else if(!this.initial.equals(((MachineConfig)obj).initial) || !this.transitions.equals(((MachineConfig)obj).transitions)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      int result = this.initial.hashCode();
      int resultx = this.transitions.hashCode();
      return resultx + result * 31;
   }

   @Override
   public String toString() {
      return "MachineConfig(initial=" + this.initial + ", transitions=" + this.transitions + ")";
   }
}
