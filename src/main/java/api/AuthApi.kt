/*
 * Wraps six sign-in endpoints as suspend calls that each return an ApiResult, turning request
 * failures into result values instead of throwing them. Every call takes one path: check
 * connectivity and return NoConnection when offline, fill a ktor request from a typed resource
 * route, let api.configure apply the chosen auth, execute it, and sort the outcome into
 * ApiSuccess, HttpError, ParseError or RequestError. Session refresh and authentication read the
 * raw body as a String and hand it to mapAuthResponse, which parses it and builds an AuthResult
 * carrying a SessionUpdate. The current-user call parses its String into a CurrentUser in the same
 * two-step way. The class keeps no mutable state, so calls do not depend on one another's order.
 */
package api

import app.client.ClientUtils
import auth2.LoginMethod
import auth2.User
import authapi.AuthenticateRoute
import authapi.CurrentUserRoute
import authapi.LogoutRoute
import authapi.OAuthInitRoute
import authapi.OtpInitResponse
import authapi.PasswordlessInitRoute
import authapi.RefreshSessionRoute
import handlers.KeyedHandler
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.http.content.OutgoingContent
import io.ktor.resources.href
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.InternalAPI
import kotlinx.serialization.SerializationException
import logging.Logger
import logging.error
import app.auth.AuthException
import login.CurrentUser
import login.CustomJwtCredentials
import login.LoginCredentials
import login.OAuthCredentials
import login.PasswordlessCredentials
import model.AuthenticateResponse
import model.JsonParser
import model.UserResponse
import network.ApiClient
import network.ApiFailure
import network.ApiResult
import network.ApiSuccess
import network.BearerAuth
import network.ErrorResponse
import network.HttpError
import network.NoAuth
import network.NoConnection
import network.ParseError
import network.RequestError
import oauth.OAuthInitRequest
import oauth.OAuthInitResponse
import otp.EmailOtpRequest
import session.AuthResult
import session.ClearSession
import session.IgnoreSession
import session.SessionTokens
import session.SessionUpdate
import session.SetSession
import kotlin.reflect.typeOf

/**
 * The sign-in service's API (SessionCoordinator's kind 6): sends each request through api, logs
 * through logger, parses answers with jsonParser, and maps the user and logs unexpected session
 * actions with userMapper.
 */
@OptIn(InternalAPI::class)
class AuthApi(
    private val api: ApiClient,
    private val logger: Logger,
    private val jsonParser: JsonParser,
    private val userMapper: KeyedHandler,
) {

    /**
     * When offline this returns NoConnection without touching the network. The catch order
     * matters: ResponseException and SerializationException must stay before Exception, or they
     * would be reported as a plain RequestError.
     */
    suspend fun logout(accessToken: String): ApiResult {
        val route = LogoutRoute
        // The body is an empty map, so the request carries no fields and only the bearer token
        // identifies the session.
        val body = emptyMap<String, String>()
        val auth = BearerAuth(accessToken)
        val api = this.api
        if (ClientUtils.isOffline(api.connectivity.current())) {
            return NoConnection
        }
        // The client and the resource format both come from api.http, so every call here shares
        // one configured ktor client.
        val client = api.http.client
        try {
            val resources = api.http.resources
            val builder = HttpRequestBuilder()
            // href writes the route's path, taken from its resource serializer, into the builder's
            // URL before configure runs.
            href(resources, LogoutRoute.serializer(), route, builder.url)
            // configure receives the auth choice; here BearerAuth carries the access token the
            // caller passed in, not one read from a stored session.
            api.configure(builder, auth)
            builder.body = body
            // An OutgoingContent body is sent as is and needs no type; any other body carries
            // TypeInfo so the client's content converter knows how to encode it.
            if (body is OutgoingContent) {
                builder.bodyType = null
            } else {
                // If type information cannot be built, null is passed in its place and the request
                // still goes ahead.
                val bodyType = try { typeOf<Map<String, String>>() } catch (e: Throwable) { null }
                builder.bodyType = TypeInfo(Map::class, bodyType)
            }
            builder.method = HttpMethod.Post
            // Executing the statement sends the request; a ResponseException raised here skips the
            // decode and goes to the first catch.
            val response = HttpStatement(builder, client).execute()
            // A body that cannot be decoded as the expected type yields a RequestError instead of
            // throwing, even though the request itself succeeded.
            val decoded = runCatching {
                // The body is read as Unit because logout uses no response content, so a success
                // is ApiSuccess holding Unit.
                val call = response.call
                val unitType = try { typeOf<Unit>() } catch (e: Throwable) { null }
                call.body(TypeInfo(Unit::class, unitType)) as Unit
            }
            val failure = decoded.exceptionOrNull()
            // With no decode failure, getOrNull gives the decoded value, which here is Unit.
            return if (failure == null) ApiSuccess(decoded.getOrNull())
            else RequestError("The was an issue decoding the network response.", failure)
        } catch (e: ResponseException) {
            // An HTTP error keeps its status code. The body is decoded as ErrorResponse when
            // possible, and its message, or else a generic one, becomes the error text. A body
            // that fails to decode just leaves the ErrorResponse null.
            val errorBody = runCatching {
                val call = e.response.call
                val errorType = try { typeOf<ErrorResponse?>() } catch (t: Throwable) { null }
                call.body(TypeInfo(ErrorResponse::class, errorType)) as ErrorResponse?
            }.getOrNull()
            return HttpError(e.response.status.value, errorBody, e, errorBody?.message ?: "Something went wrong")
        } catch (e: SerializationException) {
            // Response decoding sits inside runCatching, so a SerializationException reaching here
            // comes from elsewhere in the try, such as encoding the request body.
            return ParseError("Something went wrong while serializing the response", e)
        } catch (e: Exception) {
            // Any other exception, for example a failure while sending, becomes a generic
            // RequestError.
            return RequestError("Something went wrong", e)
        }
    }

    /**
     * The refresh token goes in the body and the current access token in the bearer header. Every
     * result, failures included, goes through mapAuthResponse, which passes failures on unchanged.
     */
    suspend fun refreshSession(accessToken: String, refreshToken: String, loginMethod: LoginMethod): ApiResult {
        val route = RefreshSessionRoute
        // The refresh token travels in the body under refresh_token, apart from the access token
        // in the header.
        val body = mapOf("refresh_token" to refreshToken)
        val auth = BearerAuth(accessToken)
        val api = this.api
        val result: ApiResult
        // Offline gives NoConnection, which still goes through mapAuthResponse below and comes
        // back unchanged.
        if (ClientUtils.isOffline(api.connectivity.current())) {
            result = NoConnection
        } else {
            val client = api.http.client
            result = try {
                val resources = api.http.resources
                val builder = HttpRequestBuilder()
                href(resources, RefreshSessionRoute.serializer(), route, builder.url)
                api.configure(builder, auth)
                builder.body = body
                if (body is OutgoingContent) {
                    builder.bodyType = null
                } else {
                    val bodyType = try { typeOf<Map<String, String>>() } catch (e: Throwable) { null }
                    builder.bodyType = TypeInfo(Map::class, bodyType)
                }
                builder.method = HttpMethod.Post
                val response = HttpStatement(builder, client).execute()
                val decoded = runCatching {
                    val call = response.call
                    val stringType = try { typeOf<String>() } catch (e: Throwable) { null }
                    // The body is read as a raw String so that mapAuthResponse can parse it with
                    // jsonParser rather than the client's converter.
                    call.body(TypeInfo(String::class, stringType)) as String
                }
                val failure = decoded.exceptionOrNull()
                // A failed read gives RequestError, not ParseError; ParseError comes only from
                // mapAuthResponse or the SerializationException catch.
                if (failure == null) ApiSuccess(decoded.getOrNull())
                else RequestError("The was an issue decoding the network response.", failure)
            } catch (e: ResponseException) {
                val errorBody = runCatching {
                    val call = e.response.call
                    val errorType = try { typeOf<ErrorResponse?>() } catch (t: Throwable) { null }
                    call.body(TypeInfo(ErrorResponse::class, errorType)) as ErrorResponse?
                }.getOrNull()
                // For example, a 401 whose body decodes to an ErrorResponse with a message keeps
                // that message, while an undecodable 401 body gives HttpError(401, null, e,
                // "Something went wrong").
                HttpError(e.response.status.value, errorBody, e, errorBody?.message ?: "Something went wrong")
            } catch (e: SerializationException) {
                ParseError("Something went wrong while serializing the response", e)
            } catch (e: Exception) {
                RequestError("Something went wrong", e)
            }
        }
        // loginMethod does not change the request; it is only recorded in the AuthResult that
        // mapAuthResponse builds.
        return mapAuthResponse(result, loginMethod)
    }

    /**
     * The result is mapped in two steps. First the raw string is parsed to UserResponse, and a
     * null parse becomes a ParseError. Then the user is converted and paired with the returned
     * token as a CurrentUser. Failures skip both steps.
     */
    suspend fun fetchCurrentUser(accessToken: String): ApiResult {
        val route = CurrentUserRoute
        val auth = BearerAuth(accessToken)
        val api = this.api
        var result: ApiResult
        if (ClientUtils.isOffline(api.connectivity.current())) {
            result = NoConnection
        } else {
            val client = api.http.client
            // The request part matches refreshSession except that this is a GET with no body.
            result = try {
                val resources = api.http.resources
                val builder = HttpRequestBuilder()
                href(resources, CurrentUserRoute.serializer(), route, builder.url)
                api.configure(builder, auth)
                // With no body, neither body nor bodyType is set.
                builder.method = HttpMethod.Get
                val response = HttpStatement(builder, client).execute()
                val decoded = runCatching {
                    val call = response.call
                    val stringType = try { typeOf<String>() } catch (e: Throwable) { null }
                    call.body(TypeInfo(String::class, stringType)) as String
                }
                val failure = decoded.exceptionOrNull()
                if (failure == null) ApiSuccess(decoded.getOrNull())
                else RequestError("The was an issue decoding the network response.", failure)
            } catch (e: ResponseException) {
                val errorBody = runCatching {
                    val call = e.response.call
                    val errorType = try { typeOf<ErrorResponse?>() } catch (t: Throwable) { null }
                    call.body(TypeInfo(ErrorResponse::class, errorType)) as ErrorResponse?
                }.getOrNull()
                HttpError(e.response.status.value, errorBody, e, errorBody?.message ?: "Something went wrong")
            } catch (e: SerializationException) {
                ParseError("Something went wrong while serializing the response", e)
            } catch (e: Exception) {
                RequestError("Something went wrong", e)
            }
        }
        // First step: turn the raw String into UserResponse.
        if (result is ApiSuccess) {
            val json = result.value as String
            this.logger.debug("users/me response received")
            val parser = this.jsonParser.lazyAdapter
            // A null from the parser counts as a failed parse; the JSON itself is never logged,
            // only its arrival.
            val userResponse = parser.a(json, UserResponse.Companion.serializer()) as UserResponse?
            if (userResponse == null) {
                // With these types the message reads Failed to map String to UserResponse, and the
                // same text goes into the wrapped Throwable.
                val message = "Failed to map " + String::class.simpleName + " to " + UserResponse::class.simpleName
                result = ParseError(message, Throwable(message))
            } else {
                result = ApiSuccess(userResponse)
            }
        } else if (result !is ApiFailure) {
            // Only ApiSuccess and ApiFailure are handled; any other ApiResult subtype throws here
            // and again in the second step.
            throw NoWhenBranchMatchedException()
        }
        if (result is ApiSuccess) {
            val userResponse = result.value as UserResponse
            // User.from converts the service's user DTO into the app's User type.
            val user = User.from(userResponse.user)
            result = ApiSuccess(CurrentUser(user, userResponse.identityToken))
        } else if (result !is ApiFailure) {
            throw NoWhenBranchMatchedException()
        }
        return result
    }

    /**
     * This request is sent without authentication. A reply with success false becomes a
     * RequestError wrapping an AuthException, and a successful reply is reduced to
     * ApiSuccess(Unit), so callers never see the response body.
     */
    suspend fun initPasswordless(request: EmailOtpRequest): ApiResult {
        val route = PasswordlessInitRoute()
        // Only the email is sent here; authenticate with PasswordlessCredentials is the call that
        // sends an email together with a code.
        val body = mapOf("email" to request.email)
        // Sent with NoAuth, so no access token is needed to request a code.
        val auth = NoAuth
        val api = this.api
        var result: ApiResult
        if (ClientUtils.isOffline(api.connectivity.current())) {
            result = NoConnection
        } else {
            val client = api.http.client
            result = try {
                val resources = api.http.resources
                val builder = HttpRequestBuilder()
                href(resources, PasswordlessInitRoute.serializer(), route, builder.url)
                api.configure(builder, auth)
                builder.body = body
                if (body is OutgoingContent) {
                    builder.bodyType = null
                } else {
                    val bodyType = try { typeOf<Map<String, String>>() } catch (e: Throwable) { null }
                    builder.bodyType = TypeInfo(Map::class, bodyType)
                }
                builder.method = HttpMethod.Post
                val response = HttpStatement(builder, client).execute()
                val decoded = runCatching {
                    val call = response.call
                    val responseType = try { typeOf<OtpInitResponse>() } catch (e: Throwable) { null }
                    // Unlike refresh and authenticate, the body is decoded straight to
                    // OtpInitResponse by the client's converter, so a body that does not fit
                    // becomes RequestError rather than ParseError.
                    call.body(TypeInfo(OtpInitResponse::class, responseType)) as OtpInitResponse
                }
                val failure = decoded.exceptionOrNull()
                if (failure == null) ApiSuccess(decoded.getOrNull())
                else RequestError("The was an issue decoding the network response.", failure)
            } catch (e: ResponseException) {
                val errorBody = runCatching {
                    val call = e.response.call
                    val errorType = try { typeOf<ErrorResponse?>() } catch (t: Throwable) { null }
                    call.body(TypeInfo(ErrorResponse::class, errorType)) as ErrorResponse?
                }.getOrNull()
                HttpError(e.response.status.value, errorBody, e, errorBody?.message ?: "Something went wrong")
            } catch (e: SerializationException) {
                ParseError("Something went wrong while serializing the response", e)
            } catch (e: Exception) {
                RequestError("Something went wrong", e)
            }
        }
        // Failures are returned unchanged; only a success is inspected.
        if (result !is ApiFailure) {
            if (result !is ApiSuccess) {
                throw NoWhenBranchMatchedException()
            }
            if ((result.value as OtpInitResponse).success) {
                result = ApiSuccess(Unit)
            } else {
                // The same text becomes both the RequestError message and the wrapped
                // AuthException message.
                val error = AuthException("Error sending OTP.", 0, false)
                result = RequestError("Error sending OTP.", error)
            }
        }
        return result
    }

    /**
     * The route type, the request body and the reported login method are all chosen from the
     * credential subclass. Any other LoginCredentials subclass throws NoWhenBranchMatchedException
     * before a request is made.
     */
    suspend fun authenticate(credentials: LoginCredentials): ApiResult {
        // Example: PasswordlessCredentials gives route type passwordless, a body of email and
        // code, and then LoginMethod.Email; the three when blocks must stay in step when a
        // credential kind is added.
        val type = when (credentials) {
            is CustomJwtCredentials -> "custom_jwt_account"
            is PasswordlessCredentials -> "passwordless"
            is OAuthCredentials -> "oauth"
            else -> throw NoWhenBranchMatchedException()
        }
        val route = AuthenticateRoute(type)
        // Each credential kind sends only its own fields; for OAuth these are the authorization
        // code, the code verifier and the state code.
        val body = when (credentials) {
            is CustomJwtCredentials -> mapOf("token" to credentials.token)
            is PasswordlessCredentials -> mapOf("email" to credentials.email, "code" to credentials.code)
            is OAuthCredentials -> mapOf(
                "authorization_code" to credentials.authorizationCode,
                "code_verifier" to credentials.codeVerifier,
                "state_code" to credentials.stateCode
            )
            else -> throw NoWhenBranchMatchedException()
        }
        // Sent with NoAuth; the credentials in the body are the only proof the request carries.
        val auth = NoAuth
        val api = this.api
        val result: ApiResult
        if (ClientUtils.isOffline(api.connectivity.current())) {
            result = NoConnection
        } else {
            val client = api.http.client
            result = try {
                val resources = api.http.resources
                val builder = HttpRequestBuilder()
                href(resources, AuthenticateRoute.serializer(), route, builder.url)
                api.configure(builder, auth)
                builder.body = body
                if (body is OutgoingContent) {
                    builder.bodyType = null
                } else {
                    val bodyType = try { typeOf<Map<String, String>>() } catch (e: Throwable) { null }
                    builder.bodyType = TypeInfo(Map::class, bodyType)
                }
                builder.method = HttpMethod.Post
                val response = HttpStatement(builder, client).execute()
                val decoded = runCatching {
                    val call = response.call
                    val stringType = try { typeOf<String>() } catch (e: Throwable) { null }
                    call.body(TypeInfo(String::class, stringType)) as String
                }
                val failure = decoded.exceptionOrNull()
                if (failure == null) ApiSuccess(decoded.getOrNull())
                else RequestError("The was an issue decoding the network response.", failure)
            } catch (e: ResponseException) {
                val errorBody = runCatching {
                    val call = e.response.call
                    val errorType = try { typeOf<ErrorResponse?>() } catch (t: Throwable) { null }
                    call.body(TypeInfo(ErrorResponse::class, errorType)) as ErrorResponse?
                }.getOrNull()
                HttpError(e.response.status.value, errorBody, e, errorBody?.message ?: "Something went wrong")
            } catch (e: SerializationException) {
                ParseError("Something went wrong while serializing the response", e)
            } catch (e: Exception) {
                RequestError("Something went wrong", e)
            }
        }
        // The login method is chosen after the request and only labels the AuthResult built in
        // mapAuthResponse.
        val loginMethod = when (credentials) {
            is CustomJwtCredentials -> LoginMethod.CustomAccessToken
            is PasswordlessCredentials -> LoginMethod.Email
            is OAuthCredentials -> LoginMethod.Oauth
            else -> throw NoWhenBranchMatchedException()
        }
        return mapAuthResponse(result, loginMethod)
    }

    /**
     * Only an ApiSuccess carrying the raw body string or an ApiFailure is accepted. Failures pass
     * through unchanged, and a body that does not parse to AuthenticateResponse becomes a
     * ParseError.
     */
    fun mapAuthResponse(result: ApiResult, loginMethod: LoginMethod): ApiResult {
        // Two steps, as in fetchCurrentUser: parse the raw String, then build the AuthResult from
        // the parsed response.
        var mapped = result
        val logger = this.logger
        if (mapped is ApiSuccess) {
            // The cast requires the success value to be the raw String that refreshSession or
            // authenticate produce; any other value type throws ClassCastException.
            val json = mapped.value as String
            // The raw response carries session tokens, so only its arrival is logged.
            logger.debug("Authenticate API raw JSON response received")
            val parser = this.jsonParser.lazyAdapter
            // A null from the parser is treated as a failed parse.
            val response = parser.a(json, AuthenticateResponse.Companion.serializer()) as AuthenticateResponse?
            if (response == null) {
                // With these types the message reads Failed to map String to AuthenticateResponse.
                val message = "Failed to map " + String::class.simpleName + " to " + AuthenticateResponse::class.simpleName
                mapped = ParseError(message, Throwable(message))
            } else {
                mapped = ApiSuccess(response)
            }
        } else if (mapped !is ApiFailure) {
            throw NoWhenBranchMatchedException()
        }
        if (mapped is ApiSuccess) {
            val response = mapped.value as AuthenticateResponse
            logger.debug("Authenticate API response parsed")
            val userMapper = this.userMapper
            // The three tokens are read once, so the token check and the ignore branch both use
            // the same values.
            val identityToken = response.identityToken
            val refreshToken = response.refreshToken
            val token = response.token
            // Tokens count only when both the access and the refresh token are non-empty, while
            // the identity token may be null. For example, a token "abc" with an empty refresh
            // token gives no tokens.
            val tokens = if (token != null && token.length != 0 && refreshToken != null && refreshToken.length != 0) {
                SessionTokens(token, refreshToken, identityToken)
            } else {
                null
            }
            // Matching is case-insensitive, so "SET" and "set" act the same.
            val action = response.sessionUpdateAction.lowercase()
            // ClearSession is the default. "clear" keeps it, "set" without usable tokens falls
            // back to it after logging, and any unknown action also clears.
            var update: SessionUpdate = ClearSession
            // Unexpected session actions are logged through userMapper's logger, not through this
            // class's own logger.
            val errorLogger = userMapper.logger
            when (action) {
                "clear" -> {}
                "set" -> {
                    if (tokens == null) {
                        errorLogger.error("Privy backend failed to return session tokens. Please reach out to customer support.")
                    } else {
                        update = SetSession(tokens)
                    }
                }
                "ignore" -> update = IgnoreSession(token, refreshToken, identityToken)
                else -> errorLogger.error("Unexpected session update action received. Please reach out to customer support.")
            }
            val userDto = response.user
            // A missing user stays null in the result instead of failing the login.
            val authResult = AuthResult(if (userDto != null) User.from(userDto) else null, update, loginMethod)
            // The AuthResult carries the mapped user or null, the chosen session update and the
            // login method.
            return ApiSuccess(authResult)
        }
        if (mapped !is ApiFailure) {
            throw NoWhenBranchMatchedException()
        }
        // A result reaching here is either the request's own failure or the ParseError from the
        // first step.
        return mapped
    }

    /**
     * Starts an OAuth sign-in without auth and returns the decoded OAuthInitResponse as is, with
     * no second mapping step. The provider name is chosen before the offline check, so an
     * unsupported provider throws even when offline.
     */
    suspend fun initOAuth(request: OAuthInitRequest): ApiResult {
        val route = OAuthInitRoute
        // The provider string follows the enum's declaration order. Reordering the enum changes
        // what is sent, and an entry beyond the fourth throws.
        val provider = when (request.provider.ordinal) {
            0 -> "google"
            1 -> "twitter"
            2 -> "discord"
            3 -> "telegram"
            else -> throw NoWhenBranchMatchedException()
        }
        // The code challenge and state code sent here pair with the code verifier and state code
        // that authenticate sends for OAuthCredentials.
        val body = mapOf(
            "provider" to provider,
            "redirect_to" to request.redirectTo,
            "code_challenge" to request.codeChallenge,
            "state_code" to request.stateCode
        )
        val auth = NoAuth
        val api = this.api
        if (ClientUtils.isOffline(api.connectivity.current())) {
            return NoConnection
        }
        val client = api.http.client
        try {
            val resources = api.http.resources
            val builder = HttpRequestBuilder()
            href(resources, OAuthInitRoute.serializer(), route, builder.url)
            api.configure(builder, auth)
            builder.body = body
            if (body is OutgoingContent) {
                builder.bodyType = null
            } else {
                val bodyType = try { typeOf<Map<String, String>>() } catch (e: Throwable) { null }
                builder.bodyType = TypeInfo(Map::class, bodyType)
            }
            builder.method = HttpMethod.Post
            val response = HttpStatement(builder, client).execute()
            val decoded = runCatching {
                val call = response.call
                val responseType = try { typeOf<OAuthInitResponse>() } catch (e: Throwable) { null }
                // The body is decoded straight to OAuthInitResponse; a body that does not fit
                // becomes a RequestError.
                call.body(TypeInfo(OAuthInitResponse::class, responseType)) as OAuthInitResponse
            }
            val failure = decoded.exceptionOrNull()
            return if (failure == null) ApiSuccess(decoded.getOrNull())
            else RequestError("The was an issue decoding the network response.", failure)
        } catch (e: ResponseException) {
            val errorBody = runCatching {
                val call = e.response.call
                val errorType = try { typeOf<ErrorResponse?>() } catch (t: Throwable) { null }
                call.body(TypeInfo(ErrorResponse::class, errorType)) as ErrorResponse?
            }.getOrNull()
            // Error handling matches the other calls: the status code is kept and the message
            // comes from ErrorResponse when it decodes.
            return HttpError(e.response.status.value, errorBody, e, errorBody?.message ?: "Something went wrong")
        } catch (e: SerializationException) {
            return ParseError("Something went wrong while serializing the response", e)
        } catch (e: Exception) {
            return RequestError("Something went wrong", e)
        }
    }
}
