/*
 * Lets code refer to signer.UserSigner by the name LocalStore.
 */
package localstore

typealias LocalStore = signer.UserSigner
