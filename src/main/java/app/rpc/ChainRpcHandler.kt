/*
 * Two names in app.rpc for one type, wallet.WalletApi; neither adds behavior.
 */
package app.rpc

typealias ChainRpcHandler = wallet.WalletApi
typealias WalletSuccess = wallet.WalletApi
