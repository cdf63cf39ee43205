package app.auth5

import kotlinx.serialization.Serializable

/** The first Ethereum wallet of the signed-in user ([user] is the access token). */
@Serializable
class CreateEthereumWalletParams(val user: String, val header: String?)

/** The first Solana wallet of the signed-in user ([user] is the access token). */
@Serializable
class CreateSolanaWalletParams(val user: String, val header: String?)

/** The wallet to connect or recover: the user's access token and the wallet's entropy id with its verifier. */
@Serializable
class WalletConfigPayload(val accessToken: String, val entropyId: String, val entropyIdVerifier: String)

/** A message for the user signer to sign, as base64. */
@Serializable
class UserSignerSignParams(val accessToken: String, val message: String)

typealias FieldKind = CreateEthereumWalletParams
typealias ListConverter = CreateSolanaWalletParams
typealias RecoverWalletPayload = WalletConfigPayload
typealias RequestPayload = protocol.SetMfaTokenParams
typealias WalletRpcResponseData = RpcRequestData
typealias AccountRequestPayload = app.wallet4.ClearMfaRequestData
