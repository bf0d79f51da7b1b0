/*
 * Account details as a url to submit, by POST or not, with nullable params.
 */
package app.network.model

data class Form(val url: String, val isPostMethod: Boolean, val params: Map<String, String>?) : AccountDetailsContract
