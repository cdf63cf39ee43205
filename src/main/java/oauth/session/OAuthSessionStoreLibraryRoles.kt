/*
 * Holds five untyped fields that each constructor fills with a different kind of value; each group
 * of methods reads them back with casts. A method therefore works only on an instance whose fields
 * have the shapes it casts to, and a mismatch throws ClassCastException. The map constructor
 * serves set, which stores a value and pushes it to two keyed observer maps. Kind 8 serves header,
 * method and build for an HTTP request, and the paragraph constructor feeds a, b and c. The
 * Layout-based methods share paragraph end offsets, a per-paragraph Bidi cache and a reusable char
 * buffer to work out caret positions.
 */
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

// The roles of OAuthSessionStore that copy library internals (SavedStateHandle, MultiParagraphIntrinsics,
// bidi layout, OkHttp Request.Builder, ViewModelLazy): moved out of the class its OAuth role keeps;
// out of the build (README).
class OAuthSessionStoreLibraryRoles : u_2, Lazy<Any> {
    /**
     * Creates a key/value state holder seeded with [initialState].
     */
    constructor(initialState: Map<String, Any?>) {
        // The initial entries are copied into a new mutable map, so later set calls never write
        // into the caller's map. apiClient and internalAuthManager start empty; they are the maps
        // set looks observers up in.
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
        // Both lazies use LazyThreadSafetyMode.NONE: each is computed on its first read by a() or
        // c(), with no locking.
        apiClient = lazy(LazyThreadSafetyMode.NONE, K0.q_2(this, 1))
        internalAuthManager = lazy(LazyThreadSafetyMode.NONE, K0.q_2(this, 0))
        val paragraphStyles = annotatedText.d
        // The sweep below walks the entries in this sorted order. With no style list there are no
        // entries, so the whole text ends up as one default-style entry.
        val sortedStyles: List<Any?> =
            if (paragraphStyles != null) {
                paragraphStyles.sortedWith(K0.f(1))
            } else {
                emptyList()
            }
        val normalized = ArrayList<e_2<*>>()
        // Open ranges, innermost on top
        val stack = ArrayDeque<e_2<*>>()
        // lastOffset is the end of the text already covered by an output entry. Every entry added
        // starts there, so the output ranges never leave gaps or overlap.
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
            // Before a style that starts past lastOffset, open entries are closed from the
            // innermost out. The gap is filled up to the new start if the innermost still covers
            // it; otherwise it is filled up to that entry's end, and every open entry ending there
            // is popped. For example, with 0–10 open and the next start at 4, the code adds 0–4
            // and leaves 0–10 open.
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
            // Text that no open entry covers gets the default style. For example, with nothing
            // open and the next entry starting at 6, 0–6 is added with the default style.
            if (lastOffset < start) {
                normalized.add(e_2(lastOffset, start, defaultStyle))
                lastOffset = start
            }
            val top = stack.lastOrNull()
            if (top != null) {
                // An entry with the same start and end as the innermost open one replaces it with
                // one entry built from both styles. An empty open entry (start equal to end) is
                // emitted as it is and replaced by the new one. Otherwise the new entry must end
                // inside the open one, or IllegalArgumentException is thrown.
                if (top.b == start && top.c == end) {
                    stack.removeLast()
                    stack.addLast(e_2(start, end, (top.a as v_2).a(current)))
                } else if (top.b == top.c) {
                    normalized.add(e_2(top.b, top.c, top.a))
                    stack.removeLast()
                    stack.addLast(e_2(start, end, current))
                } else {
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
        // After the last style, open entries are closed from the innermost out, each from
        // lastOffset to its end, popping every entry that ends at the same offset; any text left
        // after that gets the default style.
        while (lastOffset <= text.length && !stack.isEmpty()) {
            val top = stack.last()
            val topEnd = top.c
            normalized.add(e_2(lastOffset, topEnd, top.a))
            while (!stack.isEmpty() && topEnd == stack.last().c) {
                stack.removeLast()
            }
            lastOffset = topEnd
        }
        if (lastOffset < text.length) {
            normalized.add(e_2(lastOffset, text.length, defaultStyle))
        }
        // The result is empty only when the text is empty and there are no styles; one empty
        // default entry then keeps at least one paragraph.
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
            // When the paragraph style's second field holds Int.MIN_VALUE, the style is rebuilt
            // with the default style's value in that field and every other field kept.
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
            // Placeholders are given in whole-text offsets. Each one the check selects for this
            // paragraph must lie wholly inside it, and it is shifted to paragraph offsets; for
            // example, 12–13 in a paragraph starting at 10 becomes 2–3.
            val allPlaceholders = pkceHelper as List<e_2<*>>
            val paragraphPlaceholders = ArrayList<e_2<*>>(allPlaceholders.size)
            for (placeholderIndex in 0 until allPlaceholders.size) {
                val placeholder = allPlaceholders[placeholderIndex]
                if (K0.i_2.b(start, end, placeholder.b, placeholder.c)) {
                    if (start > placeholder.b || placeholder.c > end) {
                        Q0.a_2.a("placeholder can not overlap with paragraph.")
                    }
                    paragraphPlaceholders.add(e_2(placeholder.b - start, placeholder.c - start, placeholder.a))
                }
            }
            val intrinsics =
                S0.d_2(paragraphText, paragraphTextStyle, paragraphSpans, paragraphPlaceholders, fontResolver, density)
            // Each entry keeps its paragraph's start and end in whole-text offsets beside the
            // measured result; logger ends up holding this list, which b() scans.
            infoList.add(t_2(intrinsics, start, end))
        }
        logger = infoList
    }

    /**
     * Creates an HTTP request builder (kind 8) or a set of empty maps (any other kind).
     */
    constructor(kind: Int) {
        // Kind 8 starts a request with method GET, an empty tag map and a new header holder. url
        // stays null here, so build throws IllegalStateException until a url is stored. Any other
        // kind just gets five empty HashMaps.
        when (kind) {
            8 -> {
                logger = LinkedHashMap<Any?, Any?>()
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

    /**
     * Returns true as soon as any paragraph's measured result reports true; an empty list gives
     * false.
     */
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
        // processed and bidis are indexed by paragraph, so each paragraph is analysed once. A
        // cached null means the paragraph needs no reordering, not that it was never analysed.
        val processed = apiClient as BooleanArray
        val bidis = pkceHelper as ArrayList<Bidi?>
        if (processed[paragraphIndex]) {
            return bidis[paragraphIndex]
        }
        // Paragraph i runs from the end of paragraph i−1 (0 for the first) to its own end. For
        // example, ends [5, 12] give paragraph 1 the range 5–12, of length 7.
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
            // Flag 1 asks Bidi for a right-to-left base when the layout's direction at the
            // paragraph's first line is -1; flag 0 asks for left-to-right.
            val flags =
                if (layout.getParagraphDirection(layout.getLineForOffset(getParagraphStart(paragraphIndex))) == -1) 1 else 0
            bidi = Bidi(chars, 0, null, 0, length, flags)
            // A single run means one direction throughout, so it is cached as null, the same as
            // text that needs no bidi at all.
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
        // Without a Bidi, the array just filled becomes the buffer the next paragraph can reuse.
        internalAuthManager = chars
        return bidi
    }

    /**
     * Builds the request from the url, method, headers, body and tags set so far.
     */
    fun build(): A2.i_2 {
        // build needs a url. The tags are copied into an unmodifiable map, so later changes to
        // this builder's tags do not reach the built request; with no tags, emptyMap() is used.
        val url = oAuthHandler as v5.l_2? ?: throw IllegalStateException("url == null")
        val method = pkceHelper as String
        val headers = (apiClient as f5.c_2).c()
        val body = internalAuthManager as g0.i_2?
        val tags = logger as LinkedHashMap<*, *>
        val immutableTags: Map<*, *> =
            if (tags.isEmpty()) {
                emptyMap<Any?, Any?>()
            } else {
                Collections.unmodifiableMap(LinkedHashMap(tags))
            }
        return A2.i_2(url, method, headers, body, immutableTags)
    }

    /**
     * Reports initialized once value has stored its view model in logger.
     */
    override fun isInitialized(): Boolean = (logger as b0_2?) != null

    override val value: Any

        get() {
            // On the first read, the view model is made from the store, factory and extras of the
            // producers' owner and the class held in oAuthHandler. It is then kept in logger, so
            // every later read returns the same instance.
            var viewModel = logger as b0_2?
            if (viewModel == null) {
                val store = (pkceHelper as ActivityProducer).owner.f()
                val factory = (apiClient as ActivityProducer).owner.z.value as androidx.lifecycle.d0_2
                val extras = (internalAuthManager as ActivityProducer).owner.a()
                viewModel = f0_2(store, factory, extras).a(oAuthHandler as kotlin.reflect.KClass<b0_2>)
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
        // An offset past its line's end is pulled back to that end before it is measured; for
        // example, offset 15 on a line ending at 12 is measured at 12.
        var clampedOffset = offset
        val layout = oAuthHandler as Layout
        val lineEnd = layout.getLineEnd(layout.getLineForOffset(offset))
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
        // Only an upstream offset at exactly its line's start or end, and not at the very start or
        // end of the text, needs run-based handling. Every other case falls back to the downstream
        // position.
        if (!upstream) {
            return getDownstreamHorizontal(offset, usePrimaryDirection)
        }
        val layout = oAuthHandler as Layout
        val lineIndex = L0.g_2.d(layout, offset, upstream)
        val lineStart = layout.getLineStart(lineIndex)
        val lineEnd = layout.getLineEnd(lineIndex)
        if (offset != lineStart && offset != lineEnd) {
            return getDownstreamHorizontal(offset, usePrimaryDirection)
        }
        if (offset != 0 && offset != layout.text.length) {
            val paragraphIndex = getParagraphForOffset(offset, upstream)
            var isRtl = layout.getParagraphDirection(layout.getLineForOffset(getParagraphStart(paragraphIndex))) == -1
            // Trailing whitespace is left out so the line Bidi covers only the visible text.
            // Offsets are made relative to the paragraph because the paragraph Bidi counts from
            // the paragraph start.
            val visibleEnd = trimTrailingWhitespace(lineEnd, lineStart)
            val paragraphStart = getParagraphStart(paragraphIndex)
            val lineStartInParagraph = lineStart - paragraphStart
            val visibleEndInParagraph = visibleEnd - paragraphStart
            val paragraphBidi = analyzeBidi(paragraphIndex)
            val lineBidi = paragraphBidi?.createLineBidi(lineStartInParagraph, visibleEndInParagraph)
            // With more than one run, the runs are put in visual order, and the neighbour of the
            // run touching the offset gives the position. When that run is visually first or last,
            // the line's left or right edge is used instead.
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
                Bidi.reorderVisually(levels, 0, runs, 0, runCount)
                // At the line start, the run that begins at the offset is used. The direction
                // flips when usePrimaryDirection is set or when the paragraph direction equals the
                // run's flag.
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
                // An offset inside the trailing whitespace is moved back to the visible end so
                // that it matches some run's end.
                if (targetOffset > visibleEnd) {
                    targetOffset = trimTrailingWhitespace(targetOffset, lineStart)
                }
                val runIndex = runs.indexOfFirst { it.b == targetOffset }
                val run = runs[runIndex]
                // At the line end, the direction flips exactly when the line-start rule would not:
                // only for the secondary direction, and only when the paragraph direction differs
                // from the run's flag.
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
            // With one run or no line Bidi, the direction of the line's first character stands for
            // the whole line. After the line-start flip rule, a line start maps to the left edge
            // when RTL, and a line end maps to the left edge when LTR.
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
        // logger holds each paragraph's end offset and must be sorted ascending for binarySearch.
        // An exact match on an end moves the index one past it, and a miss gives the insertion
        // point. For example, ends [5, 12] give 1 for offset 5, 1 for offset 7 and 0 for offset 3;
        // upstream, offset 5 goes back to 0.
        val paragraphEnds = logger as ArrayList<Int>
        var index = paragraphEnds.binarySearch(offset)
        if (index < 0) {
            index = -(index + 1)
        } else {
            index++
        }
        if (upstream && index > 0) {
            val previous = index - 1
            if (offset == paragraphEnds[previous]) {
                return previous
            }
        }
        return index
    }

    /**
     * Paragraph 0 starts at 0; every other paragraph starts where the previous one ends.
     */
    fun getParagraphStart(paragraphIndex: Int): Int {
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
            // A character counts as whitespace here when it is a space, a newline, U+1680, U+205F,
            // U+3000, or in U+2000–U+200A other than U+2007. Tabs and U+2007 stop the trim; for
            // example, "ab  " from 0 to 4 gives 2.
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
     * Sets the request method and body, checking that the body fits the method.
     */
    fun method(
        method: String,
        body: g0.i_2?,
    ) {
        // POST, PUT, PATCH, PROPPATCH and REPORT reject a null body, and with a body the method
        // must pass D5.l_2.M. Any failed check throws IllegalArgumentException before the method
        // or body changes.
        require(method.isNotEmpty()) { "method.isEmpty() == true" }
        if (body == null) {
            require(!(method == "POST" || method == "PUT" || method == "PATCH" || method == "PROPPATCH" || method == "REPORT")) { "method $method must have a request body." }
        } else {
            require(D5.l_2.M(method)) { "method $method must not have a request body." }
        }
        pkceHelper = method
        internalAuthManager = body
    }

    /**
     * Stores [value] under [key] and pushes it to the flows observing that key.
     */
    fun set(
        value: Any?,
        key: String,
    ) {
        (oAuthHandler as LinkedHashMap<String, Any?>)[key] = value
        // After the value is stored, each of the two observer maps may hold a flow under the key,
        // and each flow present is handed the new value. A key with no flow is only stored.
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
