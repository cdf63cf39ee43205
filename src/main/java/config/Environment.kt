package config

/** Which of the service's deployments the app id belongs to. */
enum class Environment { Production, Staging }
