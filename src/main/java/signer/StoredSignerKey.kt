/*
 * Lets the signer package name the persisted user signer key StoredSignerKey.
 */
package signer

typealias StoredSignerKey = app.crypto.PersistedUserSignerKey
