/*
 * Makes HttpClient another name for NetworkClient; files that import Ktor's HttpClient explicitly
 * get Ktor's class instead.
 */
package network

typealias HttpClient = NetworkClient
