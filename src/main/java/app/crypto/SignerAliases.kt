/*
 * Gives signer.UserSigner and mfa.MfaManager further names in app.crypto; each alias is the same
 * type.
 */
package app.crypto

typealias SessionKeyProvider = signer.UserSigner
typealias SignerDispatcher = mfa.MfaManager
