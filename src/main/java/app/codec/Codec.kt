/*
 * Gives codec.Codec a second name in app.codec; both names are the same type.
 */
package app.codec

typealias Codec = codec.Codec
