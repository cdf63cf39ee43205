package client

typealias AuthFlow = flow.AuthFlow
