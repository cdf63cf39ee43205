/*
 * Exposes oauth.OAuthProvider under package K3 by alias, adding no new type.
 */
package K3

typealias OAuthProvider = oauth.OAuthProvider
