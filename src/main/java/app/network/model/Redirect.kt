/*
 * Account details consisting of just a url to redirect to.
 */
package app.network.model

data class Redirect(val url: String) : AccountDetailsContract
