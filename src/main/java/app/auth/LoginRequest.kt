/*
 * Gives two credential types from the login package names here.
 */
package app.auth

typealias LoginRequest = login.LoginCredentials

typealias CustomTokenRequest = login.CustomJwtCredentials
