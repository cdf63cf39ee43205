/*
 * Gives the support package the name ProviderLambda for codec.Codec.
 */
package support

typealias ProviderLambda = codec.Codec
