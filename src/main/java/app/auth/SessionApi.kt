/*
 * Gives the auth package's refresh service the name SessionApi here.
 */
package app.auth

typealias SessionApi = auth.RealAuthRefreshService
