/*
 * Adds no members of its own and only extends DormantOption.
 */
package animation2;

public interface ExtendedAnimationSpec extends DormantOption {
}
