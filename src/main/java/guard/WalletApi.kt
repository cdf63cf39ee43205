package guard

typealias WalletApi = flow.AuthFlow
