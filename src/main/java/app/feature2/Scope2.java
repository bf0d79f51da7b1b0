/*
 * Three scopes in declaration order, so ordinal() gives Cabinet 0, Affiliate 1 and Common 2.
 */
package app.feature2;

public enum Scope2 {
    Cabinet,
    Affiliate,
    Common
}
