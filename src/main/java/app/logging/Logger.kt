/*
 * Lets app.logging code name logging.Logger as Logger; the alias is the same type.
 */
package app.logging

typealias Logger = logging.Logger
