/*
 * Gives model-package names to the raw session response, refresh-user response and JSON
 * normalizer.
 */
package model

import app.auth.session.JsonNormalizer
import app.auth.session.RawAuthSessionResponse
import app.auth.session.RefreshUserResponse

typealias AuthenticateResponse = RawAuthSessionResponse
typealias UserResponse = RefreshUserResponse
typealias JsonParser = JsonNormalizer
