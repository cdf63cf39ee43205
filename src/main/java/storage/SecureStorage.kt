/*
 * Gives the storage package the name SecureStorage for the Tink data encryptor.
 */
package storage

typealias SecureStorage = encryption.TinkDataEncryptor
