/*
 * Gives the steps package the name AuthStep for cache.Cache.
 */
package steps

typealias AuthStep = cache.Cache
