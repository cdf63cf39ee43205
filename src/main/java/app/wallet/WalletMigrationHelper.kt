/*
 * Packs several unrelated objects into one class whose six untyped slots are read differently
 * depending on the integer passed to the primary constructor. The secondary constructors each pick
 * a kind and fill the slots: a scope set with two names, an HTTP-style request, an auth client
 * wired to network state, or a task runner. For kind 5, the init block loads drawable id groups
 * that getTintList reads. An instance built with a kind that fills no slots can be filled through
 * the key-size setters and then checked by build. Each reader casts the slots to the types its
 * kind stores, so calling a method meant for another kind throws a cast or null error.
 */
package app.wallet

import A.d0_2
import A2.j_2
import A2.k_2
import A3.P_2
import D3.s0_2
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.auth5.n0_2
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.time.Clock
import java.util.Collections
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit
import k.T_2
import k.k0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import app.wallet4.H0_2
import app.wallet4.N_2

/**
 * Holds one of several kinds of objects in shared slots; [kind] tells which
 * constructor filled the slots and how they are read.
 */
class WalletMigrationHelper(@JvmField val kind: Int) {
    /**
     * Kind 5 keeps an id array here, kind 7 the url, kind 2 the wrapper built from the component,
     * kind 1 the task runner, and the setter path the AES key size.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Kind 5 keeps an id array here, kind 3 the read-only required scopes, kind 7 the method, kind
     * 2 the client that fetchSession calls, and the setter path the HMAC key size.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Kind 5 keeps an id array here, kind 3 the read-only copy of all scopes, kind 7 the headers,
     * kind 2 a field of the client, and the setter path the IV size.
     */
    @JvmField
    var tertiary: Any? = null

    /**
     * Kind 5 keeps an id array here, kind 3 the package name, kind 7 the nullable body, kind 2 the
     * session coordinator, and the setter path the tag size.
     */
    @JvmField
    var quaternary: Any? = null

    /**
     * Kind 5 keeps an id array here, kind 3 the class name, kind 7 the tag map, kind 2 the wallet
     * handler, and the setter path the hash type.
     */
    @JvmField
    var quinary: Any? = null

    /**
     * Kind 5 keeps an id array here, kind 3 the sign-in options, kind 2 the lazily backed wrapper,
     * kind 1 a fixed constant, and the setter path the variant.
     */
    @JvmField
    var senary: Any? = null

    init {
        // This block fills slots only for kind 5; every other kind starts with all six slots null.
        when (kind) {
            5 -> {
                // Drawable ids grouped by the tint they receive.
                primary = intArrayOf(2131230803, 2131230801, 2131230720)
                secondary = intArrayOf(2131230744, 2131230785, 2131230751, 2131230746, 2131230747, 2131230750, 2131230749)
                tertiary = intArrayOf(
                    2131230800, 2131230802, 2131230737, 2131230793, 2131230794, 2131230796, 2131230798,
                    2131230795, 2131230797, 2131230799
                )
                quaternary = intArrayOf(2131230775, 2131230735, 2131230774)
                quinary = intArrayOf(2131230791, 2131230804)
                senary = intArrayOf(2131230723, 2131230729, 2131230724, 2131230730)
            }
        }
    }

    constructor(scopes: Set<*>?, packageName: String?, className: String?) : this(3) {
        val signInOptions = w2.a_2.i
        // A null scope set becomes the shared empty set. Otherwise the caller's set is wrapped
        // read-only, not copied, so later changes by the caller still show through.
        val requiredScopes: Set<*> = if (scopes == null) {
            Collections.EMPTY_SET
        } else {
            Collections.unmodifiableSet(scopes)
        }
        secondary = requiredScopes
        val optionalSettings: Map<*, *> = Collections.EMPTY_MAP
        quaternary = packageName
        quinary = className
        senary = signInOptions
        // The HashSet copy is taken before wrapping, so tertiary is detached from the caller's
        // set, unlike secondary.
        val allScopes = HashSet<Any?>(requiredScopes)
        val iterator = optionalSettings.values.iterator()
        if (iterator.hasNext()) {
            iterator.next()!!
            throw ClassCastException()
        }
        tertiary = Collections.unmodifiableSet(allScopes)
    }

    constructor(url: v5.l_2, method: String, headers: v5.j_2, body: g0.i_2?, tags: Map<*, *>) : this(7) {
        primary = url
        secondary = method
        tertiary = headers
        quaternary = body
        quinary = tags
    }

    constructor(context: Context, config: Y3.a_2) : this(2) {
        // SupervisorJob keeps one failed child coroutine from cancelling the others, and
        // Main.immediate runs the launch below at once when the constructor is already on the main
        // thread.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
        val stagingAppIds = Y3.e_2.a
        val appId = config.a
        // The environment is Staging only when the configured app id is in the staging id set; any
        // other id, including an unknown one, gets Production.
        val environment = if (stagingAppIds.contains(appId)) X3.w_2.Staging else X3.w_2.Production
        val networkState = A3.E_2()
        networkState.a = MutableStateFlow(X3.s_2.a)
        val connectivityManager = context.getSystemService("connectivity") as ConnectivityManager
        val networkCallback = a4.a_2(networkState)
        try {
            // The callback is registered only when the permission is granted; without it the state
            // stays at its initial value and no updates arrive.
            if (context.checkSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0) {
                val activeNetwork = connectivityManager.activeNetwork
                val disconnected = X3.r_2.a
                if (activeNetwork != null) {
                    val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                    if (capabilities != null) {
                        // Only a network whose capabilities report validation counts as connected.
                        // A missing network, missing capabilities, or an unvalidated network all
                        // store the same disconnected value.
                        if (capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                            networkState.b(X3.q_2.a)
                        } else {
                            networkState.b(disconnected)
                        }
                    } else {
                        networkState.b(disconnected)
                    }
                } else {
                    networkState.b(disconnected)
                }
                connectivityManager.registerDefaultNetworkCallback(networkCallback)
            }
        } catch (e: SecurityException) {
            // Without access to the network state the initial state is kept.
        }
        val clientId = config.b
        // The auth controller receives the same network state object that the callback updates, so
        // it sees later connectivity changes.
        val authController = n0_2(context, environment, appId, clientId, networkState)
        val storage = Z1.i_2(context, 15)
        val eventQueue = P1.i_2(16)
        val preferences = b2.g_2(context, 1)
        val packageName = context.packageName
        U3.w_2::class
        val component = U3.w_2(
            context, appId, clientId, packageName, authController, storage, environment, networkState,
            eventQueue, preferences, config.c
        )
        Z3.a_2::class
        primary = Z3.a_2(component, environment)
        val sessionState = component.f()
        val internalAuthManager = component.e()
        val dataStore = component.d()
        val logger = component.i()
        val registry = component.l
        // The repository is looked up in the component's registry under a fixed string key, and
        // the result is cast to the expected type.
        val mfaTokenRepository = registry.d(
            "io.privy.auth.mfa.storage.MfaTokenRepository",
            U3.g_2(component, 0)
        ) as J3.e_2
        component.b()
        component.e()
        component.i()
        val firstHandler = P1.i_2(7)
        val executor = component.b()
        val coordinatorAuthManager = component.e()
        val coordinatorLogger = component.i()
        val sessionCoordinator = d0_2(executor, coordinatorAuthManager, coordinatorLogger)
        val authHandler = A1.l_2(component.e())
        component.b()
        component.e()
        component.i()
        val secondHandler = P1.i_2(2)
        component.b()
        component.e()
        component.i()
        val thirdHandler = P1.i_2(5)
        val walletExecutor = component.b()
        val walletAuthManager = component.e()
        val walletLogger = component.i()
        val walletHandler = K0.r_2(preferences, eventQueue, walletExecutor, walletAuthManager, walletLogger)
        val mfaExecutor = component.b()
        val mfaAuthManager = component.e()
        val mfaLogger = component.i()
        val mfaLazy = lazy(U3.g_2(component, 1))
        val mfaRepository = registry.d(
            "io.privy.auth.mfa.storage.MfaTokenRepository",
            U3.g_2(component, 0)
        ) as J3.e_2
        val mfaHandler = A1.l_2(mfaExecutor, mfaAuthManager, storage, mfaLogger, mfaLazy, mfaRepository)
        val clientConfig = component.j()
        val client = P_2(
            sessionState, internalAuthManager, dataStore, logger, mfaTokenRepository, firstHandler,
            sessionCoordinator, authHandler, secondHandler, thirdHandler, walletHandler, mfaHandler, clientConfig
        )
        // These slots are set before the coroutine is launched, because an immediate dispatch can
        // start the block, which receives this, before the constructor returns.
        secondary = client
        tertiary = client.f_2
        quaternary = sessionCoordinator
        quinary = walletHandler
        senary = E3.b_2(lazy(U3.g_2(component, 1)))
        scope.launch(block = Y3.d_2(this, null) as suspend CoroutineScope.() -> Unit)
        // The three lazy values capture this and are resolved only on first access, when every
        // slot has already been filled.
        authController.f = lazy(Y3.b_2(this, 0))
        authController.g = lazy(Y3.b_2(this, 1))
        authController.h = lazy(Y3.b_2(this, 2))
    }

    constructor(taskRunner: y5.c_2) : this(1) {
        primary = taskRunner
        senary = C5.h_2.a
    }

    @Throws(GeneralSecurityException::class)
    fun build(): k_2 {
        // Every slot must be set through its setter before build is called, and the checks run in
        // slot order. For example, an instance with only the AES size set fails with the HMAC
        // message.
        if (primary as Int? == null) {
            throw GeneralSecurityException("AES key size is not set")
        }
        if (secondary as Int? == null) {
            throw GeneralSecurityException("HMAC key size is not set")
        }
        if (tertiary as Int? == null) {
            throw GeneralSecurityException("iv size is not set")
        }
        val tagSize = quaternary as Int? ?: throw GeneralSecurityException("tag size is not set")
        if (quinary as j_2? == null) {
            throw GeneralSecurityException("hash type is not set")
        }
        if (senary as j_2? == null) {
            throw GeneralSecurityException("variant is not set")
        }
        val hashType = quinary as j_2
        // Each branch caps the tag at the digest length of the hash its message names, 20, 28, 32,
        // 48 or 64 bytes. For example, a 32-byte tag passes the SHA256 check but fails under SHA1.
        if (hashType == j_2.c) {
            if (tagSize > 20) {
                throw GeneralSecurityException(
                    String.format("Invalid tag size in bytes %d; can be at most 20 bytes for SHA1", tagSize)
                )
            }
        } else if (hashType == j_2.d) {
            if (tagSize > 28) {
                throw GeneralSecurityException(
                    String.format("Invalid tag size in bytes %d; can be at most 28 bytes for SHA224", tagSize)
                )
            }
        } else if (hashType == j_2.e) {
            if (tagSize > 32) {
                throw GeneralSecurityException(
                    String.format("Invalid tag size in bytes %d; can be at most 32 bytes for SHA256", tagSize)
                )
            }
        } else if (hashType == j_2.f) {
            if (tagSize > 48) {
                throw GeneralSecurityException(
                    String.format("Invalid tag size in bytes %d; can be at most 48 bytes for SHA384", tagSize)
                )
            }
        } else {
            if (hashType != j_2.g) {
                throw GeneralSecurityException("unknown hash type; must be SHA1, SHA224, SHA256, SHA384 or SHA512")
            }
            if (tagSize > 64) {
                throw GeneralSecurityException(
                    String.format("Invalid tag size in bytes %d; can be at most 64 bytes for SHA512", tagSize)
                )
            }
        }
        // The variant in senary is passed before the hash type in quinary, the reverse of slot
        // order.
        return k_2(primary as Int, secondary as Int, tertiary as Int, quaternary as Int, senary as j_2, quinary as j_2)
    }

    // Resource ids are the app's generated drawable, color and attribute ids.
    fun getTintList(context: Context, resId: Int): ColorStateList? {
        // The checks run in a fixed order: single ids first, then the kind 5 id groups, then one
        // last single id. The first match wins, and an id that matches nothing returns null.
        if (resId == 2131230740) {
            return context.getColorStateList(2131099669)
        }
        if (resId == 2131230790) {
            return context.getColorStateList(2131099672)
        }
        if (resId == 2131230789) {
            val states = arrayOfNulls<IntArray>(3)
            val colors = IntArray(3)
            val thumbColors = k0_2.d(context, 2130968664)
            // When the attribute resolves to a stateful list, the first and last colors come from
            // that list; otherwise both are resolved directly from the same attribute.
            if (thumbColors != null && thumbColors.isStateful) {
                states[0] = k0_2.b
                colors[0] = thumbColors.getColorForState(states[0], 0)
                states[1] = k0_2.e
                colors[1] = k0_2.c(context, 2130968657)
                states[2] = k0_2.f
                colors[2] = thumbColors.defaultColor
            } else {
                states[0] = k0_2.b
                colors[0] = k0_2.b(context, 2130968664)
                states[1] = k0_2.e
                colors[1] = k0_2.c(context, 2130968657)
                states[2] = k0_2.f
                colors[2] = k0_2.c(context, 2130968664)
            }
            return ColorStateList(states, colors)
        }
        if (resId == 2131230728) {
            return createColorStateList(context, k0_2.c(context, 2130968656))
        }
        if (resId == 2131230722) {
            return createColorStateList(context, 0)
        }
        if (resId == 2131230727) {
            return createColorStateList(context, k0_2.c(context, 2130968654))
        }
        if (resId == 2131230787 || resId == 2131230788) {
            return context.getColorStateList(2131099671)
        }
        // These casts require a kind 5 instance; on any other kind the slots are null or hold
        // other types, and the cast throws.
        if (containsId(resId, secondary as IntArray)) {
            return k0_2.d(context, 2130968659)
        }
        if (containsId(resId, quinary as IntArray)) {
            return context.getColorStateList(2131099668)
        }
        if (containsId(resId, senary as IntArray)) {
            return context.getColorStateList(2131099667)
        }
        if (resId == 2131230784) {
            return context.getColorStateList(2131099670)
        }
        return null
    }

    suspend fun fetchSession(): Any? {
        // This works only on a kind 2 instance, where secondary holds the client. Only the success
        // subtype yields its value; any other result maps to null.
        val result = (secondary as P_2).b() as A3.g_2
        if (result is A3.c_2) {
            return result.a
        }
        return null
    }

    /**
     * This works only on a kind 7 instance; it copies the url, method, body, tags and headers into
     * a fresh builder.
     */
    fun newBuilder(): K0.r_2 {
        val builder = K0.r_2()
        builder.m = LinkedHashMap()
        builder.i = primary as v5.l_2
        builder.j = secondary as String
        builder.l = quaternary as g0.i_2?
        val tags = quinary as Map<Class<*>, Any>
        // The tags are copied into a new mutable map, so changes made through the builder leave
        // this request's map untouched.
        builder.m = if (tags.isEmpty()) LinkedHashMap() else tags.toMutableMap()
        builder.k = (tertiary as v5.j_2).d()
        return builder
    }

    @Throws(InvalidAlgorithmParameterException::class)
    fun setAesKeySize(size: Int) {
        // Only the three AES key lengths are accepted; for example, 20 throws and 24 is stored as
        // a boxed Int.
        if (size != 16 && size != 24 && size != 32) {
            throw InvalidAlgorithmParameterException(
                String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", size)
            )
        }
        primary = size
    }

    @Throws(InvalidAlgorithmParameterException::class)
    fun setHmacKeySize(size: Int) {
        // Any length of 16 bytes or more is accepted, with no upper bound.
        if (size < 16) {
            throw InvalidAlgorithmParameterException(
                String.format("Invalid key size in bytes %d; HMAC key must be at least 16 bytes", size)
            )
        }
        secondary = size
    }

    @Throws(GeneralSecurityException::class)
    fun setIvSize(size: Int) {
        // The range is inclusive, so 12 and 16 both pass while 11 and 17 throw.
        if (size < 12 || size > 16) {
            throw GeneralSecurityException(
                String.format("Invalid IV size in bytes %d; IV size must be between 12 and 16 bytes", size)
            )
        }
        tertiary = size
    }

    @Throws(GeneralSecurityException::class)
    fun setTagSize(size: Int) {
        // Only a lower bound is checked here; the upper bound depends on the hash type and is
        // checked in build.
        if (size < 10) {
            throw GeneralSecurityException(
                String.format("Invalid tag size in bytes %d; must be at least 10 bytes", size)
            )
        }
        quaternary = size
    }

    override fun toString(): String {
        when (kind) {
            // Only kind 7 gets a custom form, for example Request{method=GET, url=…, headers=[a:1,
            // b:2], tags={…}}. The headers and tags sections are left out when empty, and every
            // other kind falls back to the default identity string.
            7 -> {
                val builder = StringBuilder("Request{method=")
                builder.append(secondary as String)
                builder.append(", url=")
                builder.append(primary as v5.l_2)
                val headers = tertiary as v5.j_2
                if (headers.size() != 0) {
                    builder.append(", headers=[")
                    headers.forEachIndexed { index, header ->
                        val name = header.first
                        val value = header.second
                        // A separator goes only before the second and later headers, so there is
                        // no trailing comma.
                        if (index > 0) {
                            builder.append(", ")
                        }
                        builder.append(name)
                        builder.append(':')
                        builder.append(value)
                    }
                    builder.append(']')
                }
                val tags = quinary as Map<*, *>
                if (tags.isNotEmpty()) {
                    builder.append(", tags=")
                    builder.append(tags)
                }
                return builder.append('}').toString()
            }
            else -> return super.toString()
        }
    }

    companion object {
        @JvmStatic
        fun containsId(id: Int, ids: IntArray): Boolean {
            // This is a linear scan that stops at the first match; an empty array always gives
            // false.
            for (candidate in ids) {
                if (candidate == id) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun createColorStateList(context: Context, baseColor: Int): ColorStateList {
            // Four state and color pairs are built in parallel arrays. ColorStateList matches the
            // first state that applies, so the base color placed last serves as the fallback.
            val colors = IntArray(4)
            val highlightColor = k0_2.c(context, 2130968658)
            colors[0] = k0_2.b(context, 2130968656)
            val states = arrayOfNulls<IntArray>(4)
            states[0] = k0_2.b
            states[1] = k0_2.d
            // The pressed and focused colors are computed by the same call on the same inputs, so
            // they are always equal.
            val pressedColor = e1.a_2.b(highlightColor, baseColor)
            states[2] = k0_2.c
            val focusedColor = e1.a_2.b(highlightColor, baseColor)
            states[3] = k0_2.f
            colors[1] = pressedColor
            colors[2] = focusedColor
            colors[3] = baseColor
            return ColorStateList(states, colors)
        }

        @JvmStatic
        fun applyTint(drawable: Drawable, color: Int, mode: PorterDuff.Mode?) {
            var target = drawable
            // Mutating first gives the drawable its own state, so the filter does not also tint
            // other drawables that share the same constant state.
            if (k.A_2.a(target)) {
                target = target.mutate()
            }
            // A null mode falls back to a fixed default mode.
            val tintMode = mode ?: k.o_2.b
            // The filter is created while holding the lock on that class object, so concurrent
            // tint calls create filters one at a time.
            val filter = synchronized(k.o_2::class.java) {
                T_2.e(color, tintMode)
            }
            target.colorFilter = filter
        }
    }
}
