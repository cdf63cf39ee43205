package core

typealias OAuthLoginParams = login.OAuthCredentials
