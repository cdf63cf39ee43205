package chains

typealias Chain = app.rpc.ChainType
