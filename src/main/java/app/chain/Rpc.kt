package app.chain

/** An Ethereum JSON-RPC request: its method and parameters. */
class RequestParams(val method: String, val params: List<Any?>)

/** A signing request's answer: the method it answers and its result (a hash, signature or signed transaction). */
class RpcResult(val method: String, val result: String)

/** The key under which non-signing requests reach the wallet API's chain RPC. */
object ChainKey
