/*
 * Gives the session package short names for the auth result, its three session update actions and
 * its tokens.
 */
package session

import app.session.AuthResultAction

typealias AuthResult = app.session.AuthResultSource
typealias SessionUpdate = AuthResultAction
typealias ClearSession = AuthResultAction.Clear
typealias SetSession = AuthResultAction.Set
typealias IgnoreSession = AuthResultAction.Update
typealias SessionTokens = app.session.AuthTokens
