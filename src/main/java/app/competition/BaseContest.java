/*
 * Empty abstract base type; declares no fields or methods of its own.
 */
package app.competition;

public abstract class BaseContest {
}
