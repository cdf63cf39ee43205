/*
 * Gathers static helpers in the companion object of an abstract class whose subclasses supply
 * event handling, a clock and a snapshot. The helpers cover Android version branching for edge
 * effects, status bar icons and suppressed exceptions, and query-string parsing, where parseQuery
 * walks the text and hands each segment to addQueryParam, which trims through trimStartIndex and
 * trimEndIndex. They also cover serializer lookup for a KType, first through caches and then by
 * fresh construction, and coroutine-context arithmetic. isWearCnDevice stores its feature checks
 * in companion fields, so later callers reuse the first answers. A composable wires list state,
 * measurement and scrolling modifiers into a lazy list layout.
 */
package app.swap.order

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.view.Window
import android.widget.EdgeEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.referentialEqualityPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import app.arrangement.ContentPadding
import app.arrangement.ItemArrangement
import app.compat.SdkVersion
import app.edge.EdgeEffectApi31
import app.edge.EdgeEffectLegacy
import app.effects.EdgeEffectDistance
import app.events.Event
import app.gestures.FlingHandler
import app.gestures.ScrollOrientation
import app.http.EmptyQueryParameters
import app.http.ParametersBuilder
import app.http.QueryParameters
import app.http.QueryParametersImpl
import app.input.EventPass
import app.input.InputChange
import app.input.InputScope
import app.layout.LayoutOverlays
import app.layout.ListLayout
import app.lazylist.ListBeyondBoundsState
import app.lazylist.ListItemProvider
import app.lazylist.ListItemScope
import app.lazylist.ListMeasure
import app.lazylist.ListSemantics
import app.lazylist.ListState
import app.media.MediaType
import app.overscroll.FlingConstants
import app.overscroll.OverscrollHandler
import app.platform.UiLocals
import app.reflection.SuppressedMethod
import app.serialization.InterfaceSerializer
import app.serialization.Serializer
import app.serialization.SerializerCaches
import app.serialization.builtins.SerializerWrappers
import app.serialization.modules.SerialModule
import app.serialization.platform.PlatformTypes
import app.text.WrappedString
import app.ui.ItemAlignment
import app.ui.UiModifier
import app.ui.UiModifiers
import app.wallet3.AmountPattern
import app.wallet3.Asset
import app.wallet3.NativeCrossRequest
import app.wallet3.NativeForm
import app.wallet3.Network2
import app.wallet3.PreparedNativeCrossOrder
import app.wallet3.PreparedNativeTransfer
import app.wallet3.PublicMessageException
import app.wallet3.TransferRequest2
import app.wallet3.WalletUi
import java.io.PrintWriter
import java.io.StringWriter
import java.math.BigDecimal
import java.math.BigInteger
import java.security.MessageDigest
import java.util.regex.Pattern
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.roundToInt
import kotlin.reflect.KType
import org.json.JSONArray
import org.json.JSONObject

/**
 * Subclasses supply event handling, a millisecond clock and a current snapshot; every helper sits
 * in the companion and needs no instance.
 */
abstract class SwapUtils {
  abstract fun handleEvent(event: Event)

  abstract fun timestampMillis(): Long

  abstract fun currentSnapshot(): MediaType

  companion object {
    /**
     * Filled by isWearCnDevice on first use; null means the feature has not been checked yet.
     */
    var isWatch: Boolean? = null

    var hasCnGoogleFeature: Boolean? = null

    var cachedFlagC: Boolean? = null

    var cachedFlagD: Boolean? = null

    /**
     * True only when topLeft packs the same value into its upper and lower 32 bits and the other
     * three corners hold exactly that packed value; a topLeft whose halves differ fails at once.
     */
    fun isUniform(h: EthereumIntent): Boolean {
        val e1 = h.topLeft
        return e1 ushr 32 == (0xffffffffL and e1) && e1 == h.topRight && e1 == h.bottomRight && e1 == h.bottomLeft
    }

    /**
     * Each feature lookup runs only while its companion field is null, and the cached answer is
     * reused after that. The result needs the watch feature, the "cn.google" feature and an SDK
     * level of at least R.
     */
    fun isWearCnDevice(context: Context): Boolean {
        val pm: PackageManager = context.packageManager
        if (isWatch == null) {
            isWatch = pm.hasSystemFeature(PackageManager.FEATURE_WATCH)
        }
        val isWatch = isWatch!!
        if (hasCnGoogleFeature == null) {
            hasCnGoogleFeature = context.packageManager.hasSystemFeature("cn.google")
        }
        return isWatch && hasCnGoogleFeature!! && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
    }



    /**
     * Returns the empty context when the element's key matches, otherwise the element itself, so
     * folding this over a context drops the one entry with that key.
     */
    fun getElementForKey(acc: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext =
        if (acc.key == key) EmptyCoroutineContext else acc


    /**
     * From API 31 the platform reports how much of the pull it consumed; older releases only apply
     * the pull, so the whole f1 is returned as consumed.
     */
    fun onPullDistanceCompat(effect: EdgeEffect, f1: Float, f2: Float): Float {
        if (Build.VERSION.SDK_INT >= 31) {
            return EdgeEffectApi31.onPullDistance(effect, f1, f2)
        }
        EdgeEffectLegacy.onPull(effect, f1, f2)
        return f1
    }

    /**
     * Strings of at most 18 characters pass through unchanged; longer ones keep the first 8 and
     * last 6 characters around an ellipsis, so a 42-character string becomes 15 characters.
     */
    fun abbreviateAddress(s1: String): String {
        if (s1.length <= 18) return s1
        return "${s1.substring(0, 8)}…${s1.substring(s1.length - 6)}"
    }

    /**
     * Splits the text on '&' and remembers only the first '=' of each segment, so "a=b=c" yields
     * name "a" with value "b=c". For "x=1&y" the '&' at index 3 adds x with "1", and the call
     * after the loop adds y with no values.
     */
    fun parseQuery(query: String): QueryParameters {
        if (query.lastIndex < 0) return EmptyQueryParameters
        val params = ParametersBuilder(1)
        var start = 0
        var equals = -1
        var count = 0
        var i = 0
        val last = query.lastIndex
        while (true) {
            // Parsing stops once 1,000 separators are seen; the check after the loop then drops
            // the trailing segment, so at most 1,000 segments reach addQueryParam.
            if (count == 1_000) break
            when (query[i]) {
                '&' -> {
                    addQueryParam(params, query, start, equals, i)
                    start = i + 1
                    equals = -1
                    count++
                }
                '=' -> if (equals == -1) equals = i
            }
            // Testing the last index before incrementing keeps i inside the string, since the loop
            // has no other bound.
            if (i == last) break
            i++
        }
        // The segment after the last '&', or the whole text when there is none, is handled only
        // here, with its end set to the string length.
        if (count != 1_000) addQueryParam(params, query, start, equals, query.length)
        return QueryParametersImpl(true, params.values)
    }

    /**
     * Starts from element and adds each entry of context onto it; under plus, a context entry with
     * the same key as element replaces it. An empty context returns element without folding.
     */
    fun plusContext(element: CoroutineContext.Element, context: CoroutineContext): CoroutineContext =
        if (context === EmptyCoroutineContext) element
        else context.fold(element as CoroutineContext) { sum, e -> sum.plus(e) }

    /**
     * EVM assets compare the two strings ignoring case; every other asset needs an exact match.
     */
    fun equalsForChain(j: Asset, s1: String, s2: String): Boolean =
        if (j.isEvm()) s1.equals(s2, ignoreCase = true) else s1 == s2

    /**
     * Resolves a serializer for a KType in two stages, a cache lookup and then construction, and
     * wraps newly built results for nullable types. A star-projected type argument fails the
     * require with an IllegalArgumentException.
     */
    fun toJavaType(
        r: SerialModule,
        g: KType,
        z1: Boolean,
    ): Serializer? {
        val rootClass = PlatformTypes.typeClass(g)
        val isNullable = g.isMarkedNullable
        val typeArguments = g.arguments.map { p ->
            val argumentType = p.type
            require(argumentType != null) { "Star projections in type arguments are not allowed, but had $argumentType" }
            argumentType
        }
        // Without type arguments the cache is skipped only for an interface type that has a
        // contextual entry in the module, so that entry wins; with arguments the cache is used
        // only when the module has no interface providers.
        val cached: Serializer? =
            if (typeArguments.isEmpty()) {
                if (!PlatformTypes.isInterfaceType(rootClass) || SerialModule.contextual(r, rootClass) == null) {
                    if (isNullable) {
                        SerializerCaches.nullable.get(rootClass)
                    } else {
                        SerializerCaches.plain.get(rootClass)
                    }
                } else {
                    null
                }
            } else if (!r.hasInterfaceProviders) {
                val result =
                    if (!isNullable) {
                        SerializerCaches.parametrized.get(rootClass, typeArguments)
                    } else {
                        SerializerCaches.parametrizedNullable.get(rootClass, typeArguments)
                    }
                // getOrNull turns a failed cached result into null, which sends control on to
                // construction below.
                result.getOrNull()
            } else {
                null
            }
        if (cached != null) return cached
        // Without arguments the order is the class lookup, then the module's contextual
        // serializer, then an interface serializer for interface types. With arguments every
        // argument serializer must resolve first, or the method returns null.
        val serializer: Serializer? =
            if (typeArguments.isEmpty()) {
                SerializerLookup.forClass(rootClass)
                    ?: SerialModule.contextual(r, rootClass)
                    ?: if (PlatformTypes.isInterfaceType(rootClass)) InterfaceSerializer(rootClass) else null
            } else {
                val argumentSerializers = SerializerLookup.forArguments(r, typeArguments, z1) ?: return null
                // The parametrized lookup is tried before the module's contextual provider, which
                // receives the argument serializers already resolved.
                SerializerLookup.parametrized(rootClass, argumentSerializers) { typeArguments[0].classifier }
                    ?: run {
                        r.contextualProviders[rootClass]?.invoke(argumentSerializers)
                            ?: if (PlatformTypes.isInterfaceType(rootClass)) InterfaceSerializer(rootClass) else null
                    }
            }
        if (serializer != null) {
            // Cached hits above came from the nullable or plain cache chosen by isNullable and
            // return as they are; only a newly built serializer is wrapped here.
            if (isNullable) return SerializerWrappers.nullable(serializer)
            return serializer
        }
        return null
    }

    /**
     * Versions 35 and up, and 30 up to 34, go through separate helpers; below 30 the decor view's
     * flags are edited. A true z1 clears the 0x700 bits and false sets them, leaving all other
     * flags as they were.
     */
    fun setLightStatusBarIcons(window: Window, z1: Boolean) {
        when {
            Build.VERSION.SDK_INT >= 35 -> WindowInsetsHelper.setLightStatusBarIcons35(window, z1)
            Build.VERSION.SDK_INT >= 30 -> WindowInsetsHelper.setLightStatusBarIcons30(window, z1)
            else -> {
                // Older releases toggle the layout flags on the decor view.
                val decor = window.decorView
                val flags = decor.systemUiVisibility
                decor.systemUiVisibility = if (z1) {
                    flags and 0x700.inv()
                } else {
                    flags or 0x700
                }
            }
        }
    }


    fun stackTraceToString(e1: Throwable): String {
        val writer = StringWriter()
        val printWriter = PrintWriter(writer)
        e1.printStackTrace(printWriter)
        // Flushing before reading makes sure everything printed has reached the StringWriter.
        printWriter.flush()
        return writer.toString()
    }





    /**
     * Works on the half-open range from i1 to i3, moving the end left past whitespace; an
     * all-whitespace range returns i1. For "  ab  " with 0 and 6 it returns 4.
     */
    fun trimEndIndex(i1: Int, i3: Int, s1: String): Int {
        var end = i3
        while (end > i1 && s1[end - 1].isWhitespace()) {
            --end
        }
        return end
    }

    /**
     * Moves the start right past whitespace within the half-open range; an all-whitespace range
     * returns i3. For "  ab  " with 0 and 6 it returns 2.
     */
    fun trimStartIndex(i1: Int, i3: Int, s1: String): Int {
        var start = i1
        while (start < i3 && s1[start].isWhitespace()) {
            ++start
        }
        return start
    }




    /**
     * Puts x in the upper 32 bits and leaves the lower 32 bits zero; for x = 1 the result is
     * 4294967296.
     */
    fun packIntToLong(x: Int): Long =
        (x.toLong() shl 32) or (0L and 0xFFFFFFFFL)

    // Lays out a vertical lazy list for the given state.
    @Composable
    fun LazyListContent(
        modifier: UiModifier,
        state: ListState,
        contentPadding: ContentPadding,
        flingBehavior: FlingHandler,
        userScrollEnabled: Boolean,
        overscroll: OverscrollHandler,
        alignment: ItemAlignment,
        arrangement: ItemArrangement,
        content: Function1<*, Unit>,
    ) {
        // Lets the remembered derived state read the newest content lambda without making content
        // a key, so a new lambda does not rebuild the remembered block.
        val latestContent = rememberUpdatedState(content)
        val itemProviderLambda = remember(state) {
            val itemScope = ListItemScope()
            itemScope.maxWidth = mutableIntStateOf(Int.MAX_VALUE)
            itemScope.maxHeight = mutableIntStateOf(Int.MAX_VALUE)
            // Referential equality rebuilds the item provider only when the content lambda is a
            // different object, and the returned property reference reads the current provider on
            // each call.
            val contentState = derivedStateOf(referentialEqualityPolicy()) { latestContent.value }
            val itemProviderState = derivedStateOf(referentialEqualityPolicy()) {
                ListItemProvider(state, contentState.value, itemScope)
            }
            itemProviderState::value
        }
        val semantics = remember(state, true) { ListSemantics(state) }
        val coroutineScope = rememberCoroutineScope()
        val graphics = UiLocals.graphics.current
        // While scroll capture is active, measurement gets no overlay.
        val overlay = if (!UiLocals.scrollCapture.current) LayoutOverlays.default else null
        // The measure policy is recreated whenever any key changes, including padding, alignment,
        // arrangement, graphics and overlay.
        val measurePolicy = remember(
            state, contentPadding, false, true, alignment, null, null, arrangement, graphics, overlay,
        ) {
            ListMeasure(state, contentPadding, itemProviderLambda, arrangement, coroutineScope, graphics, overlay, alignment)
        }
        val orientation = ScrollOrientation.Vertical
        // Beyond-bounds handling is attached only when user scrolling is on; otherwise the empty
        // modifier takes its place.
        val beyondBoundsModifier =
            if (userScrollEnabled) {
                val beyondBoundsState = remember(state, 0) { ListBeyondBoundsState(state) }
                androidx.compose.foundation.lazy.layout.a_2.a(beyondBoundsState, state.beyondBoundsInfo, orientation)
            } else {
                UiModifiers.empty
            }
        // The caller's modifier, the state's remeasure and layout modifiers, beyond-bounds support
        // and item animation are chained in that order, and the chain is then passed on with the
        // state, orientation, fling and overscroll handlers.
        ListLayout(
            itemProviderLambda,
            androidx.compose.foundation.a_2.h(
                androidx.compose.foundation.lazy.layout.a_2
                    .b(
                        modifier.then(state.remeasureModifier).then(state.layoutModifier),
                        itemProviderLambda,
                        semantics,
                        orientation,
                        userScrollEnabled,
                    )
                    .then(beyondBoundsModifier)
                    .then(state.itemAnimator.modifier),
                state,
                orientation,
                userScrollEnabled,
                flingBehavior,
                state.interactionSource,
                false,
                overscroll,
            ),
            state.prefetchState,
            measurePolicy,
        )
    }

    /**
     * Splits l1 into two floats from its upper and lower 32 bits, repacks their raw bits in the
     * same positions, and passes that one packed value in all four last constructor slots.
     */
    fun makeRoundedRect(
        f1: Float,
        f2: Float,
        f4: Float,
        f5: Float,
        l1: Long,
    ): EthereumIntent {
        val f6: Float = java.lang.Float.intBitsToFloat((l1 shr 32).toInt())
        val f7: Float = java.lang.Float.intBitsToFloat((l1 and 0xFFFFFFFFL).toInt())
        val l2 =
            (java.lang.Float.floatToRawIntBits(f6).toLong() shl 32) or
                (java.lang.Float.floatToRawIntBits(f7).toLong() and 0xFFFFFFFFL)
        return EthereumIntent(f1, f2, f4, f5, l2, l2, l2, l2)
    }

    /**
     * Estimates how far a fling at velocity f1 would travel, taking 0.35 of its speed against
     * friction scaled by screen density and raising the ratio to a power set by FlingConstants.
     * Only if that distance does not exceed the edge effect's current pull distance times f2 is
     * the velocity absorbed and f1 returned as consumed; otherwise 0 is returned.
     */
    fun absorbFlingVelocity(
        edgeEffect: EdgeEffect,
        f1: Float,
        f2: Float,
        screen: ScreenDensity,
    ): Float {
        val velocityScale = (screen.density * 386.0878f * 160.0f * 0.84f).toDouble()
        val speed = (abs(f1) * 0.35f).toDouble()
        val scaledFriction = FlingConstants.friction * velocityScale
        val log = ln(speed / scaledFriction)
        val flingDistance =
            (exp(FlingConstants.decelerationNumerator / FlingConstants.decelerationDenominator * log) * scaledFriction)
                .toFloat()
        val sdk = Build.VERSION.SDK_INT
        // Before API 31 the pull distance counts as 0, so this branch is taken only when the
        // computed distance is at most 0, and the effect absorbs only once it has finished.
        if (flingDistance <= (if (sdk >= 31) EdgeEffectDistance.distance(edgeEffect) else 0.0f) * f2) {
            val rounded = f1.roundToInt()
            if (sdk >= 31) {
                edgeEffect.onAbsorb(rounded)
                return f1
            }
            if (edgeEffect.isFinished) {
                edgeEffect.onAbsorb(rounded)
            }
            return f1
        }
        return 0.0f
    }

    /**
     * Keeps reading main-pass events and ignores any whose type has none of the 0x42 bits. It
     * returns the first change of an event in which every change is unconsumed and has just gone
     * down after being up.
     */
    suspend fun awaitFirstReadyItem(l1: InputScope): InputChange {
        while (true) {
            val event = l1.awaitEvent(EventPass.Main)
            if ((event.type and 0x42) != 0) {
                val changes = event.changes
                if (changes.all { change -> !change.isConsumed() && !change.previousPressed && change.pressed }) {
                    return changes[0]
                }
            }
        }
    }


    /**
     * Adding an exception to itself is skipped. When the reported SDK version is known and below
     * 19, a reflectively found method is used if it exists; otherwise the standard call runs.
     */
    fun addSuppressedCompat(e1: Throwable, exception: Throwable) {
        if (e1 === exception) return
        val version = SdkVersion.version
        if (version != null && version < 19) {
            SuppressedMethod.method?.invoke(e1, exception)
            return
        }
        e1.addSuppressed(exception)
    }


    /**
     * With no '=' the trimmed segment becomes a name with an empty value list; otherwise the
     * trimmed text before '=' is the name and the trimmed text after it is the value, which may be
     * empty. Segments whose trimmed name is empty add nothing, so "&&" or "=v" contribute no
     * entries.
     */
    fun addQueryParam(params: ParametersBuilder, query: String, start: Int, equals: Int, end: Int) {
        if (equals == -1) {
            val nameStart = trimStartIndex(start, end, query)
            val nameEnd = trimEndIndex(nameStart, end, query)
            if (nameEnd > nameStart) {
                val name = query.substring(nameStart, nameEnd)
                params.appendAll(name, emptyList())
                return
            }
        } else {
            val nameStart = trimStartIndex(start, equals, query)
            val nameEnd = trimEndIndex(nameStart, equals, query)
            if (nameEnd > nameStart) {
                val name = query.substring(nameStart, nameEnd)
                val valueStart = trimStartIndex(equals + 1, end, query)
                val value = query.substring(valueStart, trimEndIndex(valueStart, end, query))
                params.append(name, value)
            }
        }
    }


    fun wrapString(s1: String): WrappedString = WrappedString(s1)

    /**
     * Equal indices pass; only i1 greater than i2 throws.
     */
    fun checkRangeIndices(i1: Int, i2: Int) {
        if (i1 > i2) throw IndexOutOfBoundsException("toIndex ($i1) is greater than size ($i2).")
    }








    /**
     * LinkedHashMap keeps the fields in order; a repeated name keeps its first position but takes
     * the last value.
     */
    fun formValues(form: NativeForm) =
        form.fields.associateTo(LinkedHashMap()) { field -> field.name to field.value }

    /**
     * Returns the element only when its key matches, the single-element form of a context lookup.
     */
    fun elementIfKeyMatches(f: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext.Element? =
        if (f.key == key) f else null

    /**
     * Before API 31 there is no pull distance to read, so 0 is returned.
     */
    fun getDistanceCompat(effect: EdgeEffect): Float =
        if (Build.VERSION.SDK_INT >= 31) EdgeEffectApi31.distance(effect) else 0f

  }
}
