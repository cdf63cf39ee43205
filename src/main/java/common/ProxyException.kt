package common

typealias ProxyException = app.auth.AuthException
