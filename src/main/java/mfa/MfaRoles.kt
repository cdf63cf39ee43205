package mfa

import auth.SessionCoordinator
import network.NetworkClient

/**
 * The two roles each second-factor class has: built with the network it is the factor's API, built
 * with a verifier it is the method the user verifies through.
 */
abstract class MfaRoles {
    protected var network: NetworkClient? = null
    lateinit var verifier: SessionCoordinator
        private set

    constructor(network: NetworkClient) {
        this.network = network
    }

    constructor(verifier: SessionCoordinator) {
        this.verifier = verifier
    }
}
