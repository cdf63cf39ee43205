package handlers

import logging.Logger

/** The user mapper the sign-in API is built with (kind 12): it holds the log for unexpected session answers. */
class KeyedHandler(val kind: Int, val logger: Logger)
