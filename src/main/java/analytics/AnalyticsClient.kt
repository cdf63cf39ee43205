package analytics

import logging.Logger
import network.NetworkClient

/** The SDK's analytics sender: the network client, the log and the client analytics id it sends with. */
class AnalyticsClient(
    @JvmField val network: NetworkClient,
    @JvmField val logger: Logger,
    @JvmField val idRepository: ClientAnalyticsIdRepository,
)
