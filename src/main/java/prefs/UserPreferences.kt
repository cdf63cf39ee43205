/*
 * Gives signer.UserSigner the name UserPreferences within this package.
 */
package prefs

typealias UserPreferences = signer.UserSigner
