package rpc

/** The page's answer to a message-signing request: the signature. */
class RpcResult(val value: String)
