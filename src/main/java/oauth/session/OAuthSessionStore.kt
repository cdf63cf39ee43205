package oauth.session

import K0.M_2
import K0.e_2
import K0.g_2
import K0.t_2
import K0.u_2
import K0.v_2
import android.content.Intent
import android.text.Layout
import android.text.TextUtils
import androidx.lifecycle.b0_2
import androidx.lifecycle.f0_2
import auth.SessionCoordinator
import auth2.SessionManager
import app.auth.AuthException
import core.OAuthLoginParams
import diagnostics.logError
import io.privy.sdk.oAuth.PrivyRedirectActivity
import java.security.MessageDigest
import java.security.SecureRandom
import java.text.Bidi
import java.util.Collections
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import logging.Logger
import oauth.OAuthProvider
import oauth.OAuthRedirectParams
import oauth.OAuthRedirectReceiver
import oauth.OAuthRequest
import oauth.OAuthResultHolder
import outcome.toResult
import pkce.Codec
import redirect.Session
import signer.ClearSignerKeyTransform
import signer.SaveSignerKeyTransform
import signer.StoredSignerKey
import app.crypto.UserSignerKey
import storage.SecureStorage
import app.wallet3.ActionRef
import wallet.ActivityProducer

/**
 * Holder whose five slots take different objects depending on the constructor that was used.
 *
 * With the OAuth constructor it runs the OAuth 2.0 Authorization Code flow with PKCE:
 *
 * 1. Generate PKCE values (code_verifier + S256 code_challenge) and a random state
 * 2. Call the backend to get the authorization URL
 * 3. Launch the browser for user authentication
 * 4. Receive the redirect with the authorization code and check the state
 * 5. Hand the authorization code to the [SessionManager] to complete authentication
 */
class OAuthSessionStore : u_2, Lazy<Any> {
    /**
     * Each of the five slots holds a different type depending on the constructor used. Every
     * method casts the slots to the types its own constructor stored, so it must only be called on
     * an instance built by that constructor.
     */
    @JvmField
    var oAuthHandler: Any? = null

    @JvmField
    var pkceHelper: Any? = null

    @JvmField
    var apiClient: Any? = null

    @JvmField
    var internalAuthManager: Any? = null

    @JvmField
    var logger: Any? = null

    /**
     * Creates the OAuth flow.
     *
     * @param oAuthHandler Provides the context used to launch the OAuth browser.
     * @param pkceHelper PKCE helper.
     * @param apiClient API client used to initiate OAuth.
     * @param internalAuthManager Completes authentication with the validated OAuth parameters.
     * @param logger Logger for the OAuth flow.
     */
    constructor(
        oAuthHandler: Session,
        pkceHelper: Codec,
        apiClient: SessionCoordinator?,
        internalAuthManager: SessionManager,
        logger: Logger?,
    ) {
        this.oAuthHandler = oAuthHandler
        this.pkceHelper = pkceHelper
        this.apiClient = apiClient
        this.internalAuthManager = internalAuthManager
        this.logger = logger
    }

    /**
     * Creates a key/value state holder seeded with [initialState].
     */
    constructor(initialState: Map<String, Any?>) {
        // This is a copy, so later calls to set do not change the caller's map.
        oAuthHandler = initialState.toMutableMap()
        pkceHelper = LinkedHashMap<Any?, Any?>()
        apiClient = LinkedHashMap<Any?, Any?>()
        internalAuthManager = LinkedHashMap<Any?, Any?>()
        logger = A0.G0_2(3, this)
    }

    /**
     * Splits [annotatedText] into paragraphs by its paragraph styles and measures each paragraph.
     */
    constructor(
        annotatedText: g_2,
        style: M_2,
        placeholders: List<*>,
        density: W0.c_2,
        fontResolver: O0.h_2,
    ) {
        oAuthHandler = annotatedText
        pkceHelper = placeholders
        // Computed on first use by a() and c(). NONE makes these lazies unsafe to share across
        // threads.
        apiClient = lazy(LazyThreadSafetyMode.NONE, K0.q_2(this, 1))
        internalAuthManager = lazy(LazyThreadSafetyMode.NONE, K0.q_2(this, 0))
        val paragraphStyles = annotatedText.d
        val sortedStyles: List<Any?> =
            if (paragraphStyles != null) {
                paragraphStyles.sortedWith(K0.f(1))
            } else {
                emptyList()
            }
        val normalized = ArrayList<e_2<*>>()
        // Open ranges, innermost on top
        val stack = ArrayDeque<e_2<*>>()
        var lastOffset = 0
        val defaultStyle = style.b
        for (index in 0 until sortedStyles.size) {
            val range = sortedStyles[index] as e_2<*>
            val current = defaultStyle.a(range.a as v_2)
            val start = range.b
            val end = range.c
            if (start > end) {
                Q0.a_2.a("Reversed range is not supported")
            }
            // Emits the parts of open ranges up to the next start. Ranges that end before that
            // start are popped.
            while (lastOffset < start && !stack.isEmpty()) {
                val top = stack.last()
                if (start < top.c) {
                    normalized.add(e_2(lastOffset, start, top.a))
                    lastOffset = start
                    continue
                }
                normalized.add(e_2(lastOffset, top.c, top.a))
                lastOffset = top.c
                while (!stack.isEmpty() && lastOffset == stack.last().c) {
                    stack.removeLast()
                }
            }
            // A gap that no range covers gets the default style.
            if (lastOffset < start) {
                normalized.add(e_2(lastOffset, start, defaultStyle))
                lastOffset = start
            }
            val top = stack.lastOrNull()
            if (top != null) {
                // A range identical to the open one is merged into it, and their styles are
                // combined.
                if (top.b == start && top.c == end) {
                    stack.removeLast()
                    stack.addLast(e_2(start, end, (top.a as v_2).a(current)))
                } else if (top.b == top.c) {
                    normalized.add(e_2(top.b, top.c, top.a))
                    stack.removeLast()
                    stack.addLast(e_2(start, end, current))
                } else {
                    // A nested range must end within the range that encloses it. A partial overlap
                    // throws.
                    if (top.c < end) {
                        throw IllegalArgumentException()
                    }
                    stack.addLast(e_2(start, end, (top.a as v_2).a(current)))
                }
            } else {
                stack.addLast(e_2(start, end, current))
            }
        }
        val text = annotatedText.b
        // Flushes the ranges still open after the last start.
        while (lastOffset <= text.length && !stack.isEmpty()) {
            val top = stack.last()
            val topEnd = top.c
            normalized.add(e_2(lastOffset, topEnd, top.a))
            while (!stack.isEmpty() && topEnd == stack.last().c) {
                stack.removeLast()
            }
            lastOffset = topEnd
        }
        // Text after the last range gets the default style.
        if (lastOffset < text.length) {
            normalized.add(e_2(lastOffset, text.length, defaultStyle))
        }
        // Empty input still yields one empty paragraph 0..0, so the list is never empty.
        if (normalized.isEmpty()) {
            normalized.add(e_2(0, 0, defaultStyle))
        }
        val infoList = ArrayList<t_2>(normalized.size)
        for (index in 0 until normalized.size) {
            val range = normalized[index]
            val start = range.b
            val end = range.c
            val paragraphText =
                if (start != end) {
                    text.substring(start, end)
                } else {
                    ""
                }
            val spans = K0.i_2.a(annotatedText, start, end, K0.h_2.k) ?: emptyList()
            val paragraph = g_2(paragraphText, spans)
            var paragraphStyle = range.a as v_2
            // Int.MIN_VALUE in b is treated as unset and replaced by the default style's value.
            if (paragraphStyle.b == Int.MIN_VALUE) {
                paragraphStyle =
                    v_2(
                        paragraphStyle.a,
                        defaultStyle.b,
                        paragraphStyle.c,
                        paragraphStyle.d,
                        paragraphStyle.e,
                        paragraphStyle.f,
                        paragraphStyle.g,
                        paragraphStyle.h,
                        paragraphStyle.i,
                    )
            }
            val paragraphTextStyle = M_2(style.a, defaultStyle.a(paragraphStyle))
            val paragraphSpans = paragraph.a ?: emptyList()
            val allPlaceholders = pkceHelper as List<e_2<*>>
            val paragraphPlaceholders = ArrayList<e_2<*>>(allPlaceholders.size)
            for (placeholderIndex in 0 until allPlaceholders.size) {
                val placeholder = allPlaceholders[placeholderIndex]
                if (K0.i_2.b(start, end, placeholder.b, placeholder.c)) {
                    // A placeholder that touches a paragraph must lie entirely inside it.
                    if (start > placeholder.b || placeholder.c > end) {
                        Q0.a_2.a("placeholder can not overlap with paragraph.")
                    }
                    // Placeholder offsets become relative to the paragraph. For example, 12..13 in
                    // a paragraph starting at 10 becomes 2..3.
                    paragraphPlaceholders.add(e_2(placeholder.b - start, placeholder.c - start, placeholder.a))
                }
            }
            val intrinsics =
                S0.d_2(paragraphText, paragraphTextStyle, paragraphSpans, paragraphPlaceholders, fontResolver, density)
            infoList.add(t_2(intrinsics, start, end))
        }
        logger = infoList
    }

    /**
     * Creates an HTTP request builder (kind 8) or a set of empty maps (any other kind).
     */
    constructor(kind: Int) {
        when (kind) {
            8 -> {
                logger = LinkedHashMap<Any?, Any?>()
                // Kind 8 starts with GET as the method and an empty header set.
                pkceHelper = "GET"
                apiClient = f5.c_2(1)
            }

            else -> {
                oAuthHandler = HashMap<Any?, Any?>()
                pkceHelper = HashMap<Any?, Any?>()
                apiClient = HashMap<Any?, Any?>()
                internalAuthManager = HashMap<Any?, Any?>()
                logger = HashMap<Any?, Any?>()
            }
        }
    }

    constructor()

    override fun a(): Float = ((apiClient as Lazy<*>).value as Number).toFloat()

    override fun b(): Boolean {
        val infoList = logger as ArrayList<t_2>
        for (index in 0 until infoList.size) {
            if (infoList[index].a.b()) {
                return true
            }
        }
        return false
    }

    override fun c(): Float = ((internalAuthManager as Lazy<*>).value as Number).toFloat()

    /**
     * Returns the bidi analysis of a paragraph, or null when the paragraph needs no reordering.
     * Results are cached per paragraph.
     */
    fun analyzeBidi(paragraphIndex: Int): Bidi? {
        val processed = apiClient as BooleanArray
        val bidis = pkceHelper as ArrayList<Bidi?>
        // Null results are cached as well. The processed flag tells "not computed yet" apart from
        // "needs no bidi".
        if (processed[paragraphIndex]) {
            return bidis[paragraphIndex]
        }
        val paragraphEnds = logger as ArrayList<Int>
        val start =
            if (paragraphIndex == 0) {
                0
            } else {
                paragraphEnds[paragraphIndex - 1]
            }
        val end = paragraphEnds[paragraphIndex]
        val length = end - start
        val buffer = internalAuthManager as CharArray?
        var chars: CharArray? = if (buffer == null || buffer.size < length) CharArray(length) else buffer
        val layout = oAuthHandler as Layout
        TextUtils.getChars(layout.text, start, end, chars, 0)
        var bidi: Bidi?
        if (Bidi.requiresBidi(chars, 0, length)) {
            // A paragraph direction of -1 (right to left) selects Bidi flag 1, right-to-left as
            // the base direction.
            val flags =
                if (layout.getParagraphDirection(layout.getLineForOffset(getParagraphStart(paragraphIndex))) == -1) 1 else 0
            bidi = Bidi(chars, 0, null, 0, length, flags)
            // A single run needs no reordering, so it is cached as null like text without bidi
            // characters.
            if (bidi.runCount == 1) {
                bidi = null
            }
        } else {
            bidi = null
        }
        bidis[paragraphIndex] = bidi
        processed[paragraphIndex] = true
        if (bidi != null) {
            // The Bidi may keep the array, so it is not reused as the buffer
            val cached = internalAuthManager as CharArray?
            chars = if (chars === cached) null else cached
        }
        // The buffer is kept for the next paragraph only when the Bidi does not hold on to it.
        internalAuthManager = chars
        return bidi
    }

    /**
     * Builds the request from the url, method, headers, body and tags set so far.
     */
    fun build(): A2.i_2 {
        // A url must have been set before building.
        val url = oAuthHandler as v5.l_2? ?: throw IllegalStateException("url == null")
        val method = pkceHelper as String
        val headers = (apiClient as f5.c_2).c()
        val body = internalAuthManager as g0.i_2?
        val tags = logger as LinkedHashMap<*, *>
        // Tags are copied, so later changes to the builder do not reach built requests. Empty tags
        // share one empty map.
        val immutableTags: Map<*, *> =
            if (tags.isEmpty()) {
                emptyMap<Any?, Any?>()
            } else {
                Collections.unmodifiableMap(LinkedHashMap(tags))
            }
        return A2.i_2(url, method, headers, body, immutableTags)
    }

    override fun isInitialized(): Boolean = (logger as b0_2?) != null

    /**
     * Removes the stored signer key.
     */
    suspend fun clearSignerKey() {
        D5.d_2.o(apiClient as A1.a_2, ClearSignerKeyTransform(this, null))
    }

    override val value: Any
        get() {
            var viewModel = logger as b0_2?
            if (viewModel == null) {
                val store = (pkceHelper as ActivityProducer).owner.f()
                val factory = (apiClient as ActivityProducer).owner.z.value as androidx.lifecycle.d0_2
                val extras = (internalAuthManager as ActivityProducer).owner.a()
                viewModel = f0_2(store, factory, extras).a(oAuthHandler as kotlin.reflect.KClass)
                logger = viewModel
            }
            return viewModel
        }

    /**
     * Horizontal position of [offset], clamped to the end of its line.
     */
    fun getDownstreamHorizontal(
        offset: Int,
        usePrimaryDirection: Boolean,
    ): Float {
        var clampedOffset = offset
        val layout = oAuthHandler as Layout
        val lineEnd = layout.getLineEnd(layout.getLineForOffset(offset))
        // Offsets past the end of the line are clamped to that end.
        if (clampedOffset > lineEnd) {
            clampedOffset = lineEnd
        }
        if (usePrimaryDirection) {
            return layout.getPrimaryHorizontal(clampedOffset)
        }
        return layout.getSecondaryHorizontal(clampedOffset)
    }

    /**
     * Horizontal position of [offset]; when [upstream] is set, offsets at line boundaries are resolved
     * against the visual order of the bidi runs of that line.
     */
    fun getHorizontalPosition(
        offset: Int,
        usePrimaryDirection: Boolean,
        upstream: Boolean,
    ): Float {
        if (!upstream) {
            return getDownstreamHorizontal(offset, usePrimaryDirection)
        }
        val layout = oAuthHandler as Layout
        val lineIndex = L0.g_2.d(layout, offset, upstream)
        val lineStart = layout.getLineStart(lineIndex)
        val lineEnd = layout.getLineEnd(lineIndex)
        // Only offsets exactly at a line start or end need the bidi-aware handling below.
        if (offset != lineStart && offset != lineEnd) {
            return getDownstreamHorizontal(offset, usePrimaryDirection)
        }
        // Offsets at the very start or end of the text skip the bidi handling.
        if (offset != 0 && offset != layout.text.length) {
            val paragraphIndex = getParagraphForOffset(offset, upstream)
            var isRtl = layout.getParagraphDirection(layout.getLineForOffset(getParagraphStart(paragraphIndex))) == -1
            // Runs are computed over the visible part of the line, without trailing whitespace.
            val visibleEnd = trimTrailingWhitespace(lineEnd, lineStart)
            val paragraphStart = getParagraphStart(paragraphIndex)
            val lineStartInParagraph = lineStart - paragraphStart
            val visibleEndInParagraph = visibleEnd - paragraphStart
            val paragraphBidi = analyzeBidi(paragraphIndex)
            // The line bidi uses offsets relative to the paragraph. Run bounds are moved back to
            // text offsets by adding lineStart.
            val lineBidi = paragraphBidi?.createLineBidi(lineStartInParagraph, visibleEndInParagraph)
            if (lineBidi != null && lineBidi.runCount != 1) {
                val runCount = lineBidi.runCount
                val runs =
                    Array(runCount) { runIndex ->
                        L0.d_2(
                            lineBidi.getRunStart(runIndex) + lineStart,
                            lineBidi.getRunLimit(runIndex) + lineStart,
                            lineBidi.getRunLevel(runIndex) % 2 == 1,
                        )
                    }
                val levels = ByteArray(lineBidi.runCount) { runIndex -> lineBidi.getRunLevel(runIndex).toByte() }
                // After reordering, the runs are in visual order from left to right, so the
                // neighbouring indices below are the runs visually left and right of the found
                // run.
                Bidi.reorderVisually(levels, 0, runs, 0, runCount)
                if (offset == lineStart) {
                    val runIndex = runs.indexOfFirst { it.a == offset }
                    val run = runs[runIndex]
                    if (usePrimaryDirection || isRtl == run.c) {
                        isRtl = !isRtl
                    }
                    if (runIndex == 0 && isRtl) {
                        return layout.getLineLeft(lineIndex)
                    }
                    if (runIndex == runCount - 1 && !isRtl) {
                        return layout.getLineRight(lineIndex)
                    }
                    if (isRtl) {
                        return layout.getPrimaryHorizontal(runs[runIndex - 1].a)
                    }
                    return layout.getPrimaryHorizontal(runs[runIndex + 1].a)
                }
                var targetOffset = offset
                // An offset inside trailing whitespace is moved back to the visible end, where a
                // run ends.
                if (targetOffset > visibleEnd) {
                    targetOffset = trimTrailingWhitespace(targetOffset, lineStart)
                }
                val runIndex = runs.indexOfFirst { it.b == targetOffset }
                val run = runs[runIndex]
                if (!usePrimaryDirection && isRtl != run.c) {
                    isRtl = !isRtl
                }
                if (runIndex == 0 && isRtl) {
                    return layout.getLineLeft(lineIndex)
                }
                if (runIndex == runCount - 1 && !isRtl) {
                    return layout.getLineRight(lineIndex)
                }
                if (isRtl) {
                    return layout.getPrimaryHorizontal(runs[runIndex - 1].b)
                }
                return layout.getPrimaryHorizontal(runs[runIndex + 1].b)
            }
            // With no reordering, the direction of the character at the line start decides which
            // edge is returned.
            val rtlCharAt = layout.isRtlCharAt(lineStart)
            if (usePrimaryDirection || isRtl == rtlCharAt) {
                isRtl = !isRtl
            }
            if (if (offset == lineStart) isRtl else !isRtl) {
                return layout.getLineLeft(lineIndex)
            }
            return layout.getLineRight(lineIndex)
        }
        return getDownstreamHorizontal(offset, usePrimaryDirection)
    }

    /**
     * Index of the paragraph containing [offset]; with [upstream], an offset at a paragraph end
     * belongs to the paragraph before it.
     */
    fun getParagraphForOffset(
        offset: Int,
        upstream: Boolean,
    ): Int {
        val paragraphEnds = logger as ArrayList<Int>
        // The logger slot holds ascending paragraph end offsets. With ends [5, 12], offset 7 is
        // not found and maps to paragraph 1. Offset 5 is found at index 0 and also maps to
        // paragraph 1, the paragraph that starts there.
        var index = paragraphEnds.binarySearch(offset)
        if (index < 0) {
            index = -(index + 1)
        } else {
            index++
        }
        // With upstream, offset 5 in the example above maps back to paragraph 0, whose end it is.
        if (upstream && index > 0) {
            val previous = index - 1
            if (offset == paragraphEnds[previous]) {
                return previous
            }
        }
        return index
    }

    fun getParagraphStart(paragraphIndex: Int): Int {
        // Paragraph i starts at the end offset of paragraph i - 1.
        if (paragraphIndex == 0) {
            return 0
        }
        return (logger as ArrayList<Int>)[paragraphIndex - 1]
    }

    /**
     * Sets the header [name] to [value], replacing any previous values.
     */
    fun header(
        name: String,
        value: String,
    ) {
        val headers = apiClient as f5.c_2
        g0.b_2.d(name)
        g0.b_2.f(value, name)
        // Existing values for the name are removed first, so the header ends up with one value.
        headers.d(name)
        headers.b(name, value)
    }

    /**
     * Moves [end] back over trailing whitespace, not past [start].
     */
    fun trimTrailingWhitespace(
        end: Int,
        start: Int,
    ): Int {
        var index = end
        while (index > start) {
            val ch = (oAuthHandler as Layout).text[index - 1]
            // Skips space, newline, U+1680, U+2000 through U+200A (codes 8192 to 8202) except
            // figure space U+2007, and U+205F and U+3000.
            if (ch != ' ' && ch != '\n' && ch != '\u1680' &&
                (ch.code < 8192 || ch.code > 8202 || ch == '\u2007') &&
                ch != '\u205f' && ch != '\u3000'
            ) {
                return index
            }
            index--
        }
        return index
    }

    /**
     * Reads the stored signer key, decrypting it when a cipher is available.
     * A value that cannot be deserialized is removed and null is returned.
     */
    suspend fun loadSignerKey(): UserSignerKey? {
        val preferences = W4.M_2.j(((apiClient as A1.a_2).j as y1.h_2).h())
        // With no stored value this returns null before the cipher is touched.
        var stored = (preferences as C1.b_2).c(internalAuthManager as C1.f) as String? ?: return null
        val cipher = (oAuthHandler as SecureStorage).cipher
        val decryptionAvailable = cipher != null
        val log = pkceHelper as Logger
        if (decryptionAvailable) {
            try {
                val activeCipher = cipher ?: throw AuthException(2, "Decryption not available", null)
                // The associated data must match the one used in saveSignerKey, or decryption
                // fails.
                val decrypted = activeCipher.decrypt(F4.c_2.a(F4.c_2.c, stored), "user_signer_key_v1".encodeToByteArray())
                stored = String(decrypted!!, Charsets.UTF_8)
            } catch (e: Exception) {
                // When decryption fails, the stored text is parsed as plaintext, so values saved
                // without a cipher still load.
                log.debug("UserSignerKeyStore: Decrypt failed, trying as plaintext - " + e.message)
            }
        }
        try {
            val storedKey = (logger as r5.t_2).a(stored, StoredSignerKey.serializer()) as StoredSignerKey
            return UserSignerKey(storedKey.id, storedKey.key)
        } catch (e: Exception) {
            log.logError("UserSignerKeyStore: Failed to deserialize - " + e.message)
            // A value that cannot be parsed is removed, so later loads do not parse it again.
            clearSignerKey()
            return null
        }
    }

    /**
     * Runs the OAuth flow up to a validated redirect.
     *
     * Generates the PKCE values and the state, launches the browser for user
     * authentication, and validates the redirect parameters.
     *
     * @param provider The OAuth provider to authenticate with.
     * @param appUrlScheme The app's URL scheme for the OAuth redirect callback.
     * @return [Result] containing [OAuthResultHolder] on success, or an exception on failure.
     */
    suspend fun startOAuth(
        provider: OAuthProvider,
        appUrlScheme: String,
    ): Result<OAuthResultHolder> {
        // An empty scheme fails before any random values are drawn or any request is made.
        if (appUrlScheme.length == 0) {
            (logger as Logger).logError("OAuth failed: App URL scheme not provided")
            return Result.failure(AuthException("App URL scheme must be provided", 0, false))
        }

        // 32 random bytes encode to a 43-character base64url verifier without padding, the
        // shortest length PKCE allows.
        val verifierBytes = ByteArray(32)
        SecureRandom().nextBytes(verifierBytes)
        val codeVerifier = java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(verifierBytes)
        val digest = MessageDigest.getInstance("SHA-256")
        // The challenge is the SHA-256 of the verifier's text, not of the raw random bytes, as
        // S256 requires. Its 32-byte digest also encodes to 43 characters.
        val challengeBytes = digest.digest(codeVerifier.toByteArray(Charsets.UTF_8))
        val codeChallenge = java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(challengeBytes)
        // The state is drawn separately from the verifier, so the state that travels in the URL
        // reveals nothing about the verifier.
        val stateBytes = ByteArray(32)
        SecureRandom().nextBytes(stateBytes)
        val state = java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(stateBytes)

        // The cause of the launch failure is dropped here and replaced by a generic exception.
        if (launchBrowser(provider, appUrlScheme, codeChallenge, state).isFailure) {
            (logger as Logger).logError("Failed to launch OAuth browser")
            return Result.failure(
                AuthException("Failed to launch OAuth browser", 0, false),
            )
        }

        val redirectResult = OAuthRedirectReceiver.awaitRedirect()
        val error = redirectResult.exceptionOrNull()
        if (error == null) {
            val redirectUrl = redirectResult.getOrThrow()
            var redirectParams: OAuthRedirectParams? = null
            // An empty redirect URL leaves the parameters null and is reported as missing
            // parameters.
            if (redirectUrl.length != 0) {
                try {
                    val query = g0.a_2.F(redirectUrl).c
                    val code = query.f("privy_oauth_code")
                    val returnedState = query.f("privy_oauth_state")
                    if (code != null && returnedState != null) {
                        redirectParams = OAuthRedirectParams(code, returnedState)
                    }
                } catch (e: Exception) {
                    // An unparseable redirect is treated as one without parameters
                }
            }
            val log = logger as Logger
            if (redirectParams == null) {
                log.logError("OAuth redirect missing required parameters")
                return Result.failure(AuthException("Invalid OAuth redirect - missing required parameters", 0, false))
            }
            val returnedState = redirectParams.state
            // A redirect whose state differs from the one generated for this call is rejected, so
            // a code from another flow is never accepted.
            if (returnedState != state) {
                log.logError("OAuth state mismatch")
                return Result.failure(AuthException("OAuth state mismatch", 0, false))
            }
            return Result.success(
                OAuthResultHolder(
                    provider,
                    redirectParams.code,
                    codeVerifier,
                    returnedState,
                ),
            )
        }
        // A failure from waiting for the redirect is passed on unchanged.
        return Result.failure(error)
    }

    /**
     * Completes the OAuth authentication flow by handing the authorization code to the [SessionManager].
     *
     * @param provider The OAuth provider to authenticate with.
     * @param appUrlScheme The app's URL scheme for redirect handling.
     * @return The result of the [SessionManager], or the failure of the OAuth flow.
     */
    suspend fun completeOAuth(
        provider: OAuthProvider,
        appUrlScheme: String,
    ): Result<Any?> {
        val oAuthResult = startOAuth(provider, appUrlScheme)
        val error = oAuthResult.exceptionOrNull()
        if (error != null) {
            return Result.failure(error)
        }
        val oAuthTokens = oAuthResult.getOrThrow()

        (logger as Logger).info("OAuth redirect validated, completing authentication")
        val authParams =
            OAuthLoginParams(
                oAuthTokens.provider,
                oAuthTokens.authorizationCode,
                oAuthTokens.codeVerifier,
                oAuthTokens.stateCode,
            )

        // The verifier goes with the code so the code exchange can be checked against the
        // challenge sent earlier.
        return (internalAuthManager as SessionManager).authenticateWithOAuth(authParams)
    }

    /**
     * Sets the request method and body, checking that the body fits the method.
     */
    fun method(
        method: String,
        body: g0.i_2?,
    ) {
        require(method.isNotEmpty()) { "method.isEmpty() == true" }
        if (body == null) {
            // These methods are rejected without a body.
            require(!(method == "POST" || method == "PUT" || method == "PATCH" || method == "PROPPATCH" || method == "REPORT")) { "method $method must have a request body." }
        } else {
            require(D5.l_2.M(method)) { "method $method must not have a request body." }
        }
        // The method and body are stored only after both checks pass.
        pkceHelper = method
        internalAuthManager = body
    }

    /**
     * Launches the browser for OAuth authentication.
     *
     * @param provider The OAuth provider.
     * @param appUrlScheme The app's URL scheme for redirect.
     * @param codeChallenge The S256 code challenge.
     * @param state The OAuth state parameter.
     * @return Success once the browser was started, or the failure of the OAuth init request.
     */
    suspend fun launchBrowser(
        provider: OAuthProvider,
        appUrlScheme: String,
        codeChallenge: String,
        state: String,
    ): Result<Unit> {
        val redirectUrl = if (!appUrlScheme.contains("://", false)) appUrlScheme + "://" else appUrlScheme
        val request = OAuthRequest(provider, redirectUrl, codeChallenge, state)
        val initResult = (apiClient as SessionCoordinator).initiateOAuth(request).toResult()
        val error = initResult.exceptionOrNull()
        if (error == null) {
            val authUrl = initResult.getOrThrow().authUrl
            val handler = oAuthHandler as Session
            val context = handler.context
            val intent = Intent(context, PrivyRedirectActivity::class.java)
            // NEW_TASK lets the activity start from a context that is not an Activity. Android
            // requires the flag in that case.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("url", authUrl)
            // Only the Telegram provider is opened in a web view.
            intent.putExtra("useWebView", provider == OAuthProvider.Telegram)
            context.startActivity(intent)
            return Result.success(Unit)
        }
        return Result.failure(error)
    }

    /**
     * Runs [action] while no other action runs, calling [refresh] before it and, unless
     * [skipFinalRefresh] is set, after it.
     */
    suspend fun <T> runSerially(
        name: String,
        timeoutMillis: Long,
        skipFinalRefresh: Boolean,
        refresh: suspend () -> Unit,
        action: suspend () -> T,
    ): T {
        val currentAction = internalAuthManager as AtomicReference<ActionRef?>
        // This first refresh runs before the slot is taken. It therefore also runs for a call that
        // then throws because another action is running.
        refresh()
        // Every call takes a new id from the counter, including calls that then fail to take the
        // slot.
        val actionRef = ActionRef((apiClient as AtomicLong).incrementAndGet(), name, timeoutMillis)
        // A slot held by another action makes this throw at once. The loop retries only when the
        // compare fails but the slot then reads null, because the other action cleared it in
        // between.
        while (!currentAction.compareAndSet(null, actionRef)) {
            if (currentAction.get() != null) {
                throw IllegalStateException("Wallet actions must run serially.")
            }
        }
        try {
            val result = action()
            // The final refresh runs only when the action returns normally. An exception from the
            // action skips it, but the finally block still frees the slot.
            if (!skipFinalRefresh) {
                refresh()
            }
            return result
        } finally {
            // Clears the slot only while it still holds this call's ref. A ref that another call
            // has put in the slot is left in place, so the loop ends.
            while (!currentAction.compareAndSet(actionRef, null) && currentAction.get() === actionRef) {
            }
        }
    }

    /**
     * Stores the signer key, encrypted when a cipher is available and in plaintext otherwise.
     */
    suspend fun saveSignerKey(signerKey: UserSignerKey) {
        val serializer = StoredSignerKey.serializer()
        val storedKey = StoredSignerKey(signerKey.id, signerKey.key)
        var serialized = (logger as r5.t_2).b(serializer, storedKey)
        val cipher = (oAuthHandler as SecureStorage).cipher
        val encryptionAvailable = cipher != null
        val log = pkceHelper as Logger
        if (encryptionAvailable) {
            try {
                val activeCipher = cipher ?: throw AuthException(2, "Encryption not available", null)
                // The associated data here must match the one used in loadSignerKey.
                val encrypted = activeCipher.encrypt(serialized.encodeToByteArray(), "user_signer_key_v1".encodeToByteArray())
                serialized = F4.c_2.b(F4.c_2.c, encrypted!!)
            } catch (e: Exception) {
                // When encryption fails, the value is saved in plaintext. loadSignerKey reads it
                // through its plaintext fallback.
                log.logError("UserSignerKeyStore: Encryption failed, storing plaintext - " + e.message)
            }
        } else {
            log.debug("UserSignerKeyStore: Encryption unavailable, storing plaintext")
        }
        D5.d_2.o(apiClient as A1.a_2, SaveSignerKeyTransform(this, serialized, null))
        (pkceHelper as Logger).debug("UserSignerKeyStore: Saved signer key to disk")
    }

    /**
     * Stores [value] under [key] and pushes it to the flows observing that key.
     */
    fun set(
        value: Any?,
        key: String,
    ) {
        (oAuthHandler as LinkedHashMap<String, Any?>)[key] = value
        // The value is stored even when no flow observes the key. Each of the two flow maps is
        // pushed the value independently.
        val flow = (apiClient as LinkedHashMap<*, *>)[key] as W4.F_2?
        if (flow != null) {
            (flow as W4.a0_2).j(value)
        }
        val otherFlow = (internalAuthManager as LinkedHashMap<*, *>)[key] as W4.F_2?
        if (otherFlow != null) {
            (otherFlow as W4.a0_2).j(value)
        }
    }
}
