/*
 * Lets code in this package refer to codec.Codec as Codec.
 */
package pkce

typealias Codec = codec.Codec
