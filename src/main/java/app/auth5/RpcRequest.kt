package app.auth5

import app.rpc.ChainType
import encoding.SingleParam
import kotlinx.serialization.Serializable

/** A message-signing request to the page: the method, the wallet's chain and the message. */
@Serializable
class RpcRequest(val method: String, val chainType: ChainType, val params: SingleParam)
