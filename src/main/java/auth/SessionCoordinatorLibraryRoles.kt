/*
 * One class plays many unrelated roles: the constructor that runs sets kind and fills the four
 * untyped slots source, target, holder and extra, and each group of methods casts those slots back
 * to what its constructor stored. Roles include a fragment list with an active map, four parser
 * and serializer registries, a keyed view-model store, per-dimension animation math, a call queue
 * feeding a lazily built thread pool, a run-once guarded by d and f calls on source, and builders
 * whose setters fill slots that the build methods check. A method works only on an instance built
 * for its role; otherwise its casts throw or its reads find null.
 */
package auth

import A.c_2
import android.graphics.Typeface
import android.view.autofill.AutofillManager
import authapi.AuthenticateRoute
import authapi.CurrentUserRoute
import authapi.InternalAuthManager
import authapi.LoginMethod
import authapi.LogoutRoute
import authapi.OAuthInitRoute
import authapi.OtpInitResponse
import authapi.PasswordlessInitRoute
import authapi.RefreshSessionRoute
import app.wallet3.V5_2
import logging.Logger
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
import sms.SmsMfaApi
import storage.MfaTokenRepository
import java.io.InterruptedIOException
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.util.ArrayDeque
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass
import kotlin.reflect.typeOf

// The roles of SessionCoordinator that copy library internals (Compose fling and animation specs, Fragment
// and ViewModel stores, OkHttp Dispatcher, Tink key and parameter builders, emoji2, DataStore run-once):
// moved out of the class its auth roles keep; out of the build (README).
class SessionCoordinatorLibraryRoles : b0.e_2, r.r0_2 {

    /**
     * This constructor fills no slot; setters such as setKeySizeBytes, setIvSizeBytes and
     * useDefaultTagSize fill them later, and the build methods then check each one for null.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Used by the spec constructor with kind 14, whose source is then read as r.s_2 by b, c, e and
     * o, one entry per dimension.
     */
    constructor(kind: Int, source: Any?) {
        this.kind = kind
        this.source = source
    }

    /**
     * Kind 19: source keeps the scope, target the consumeMessage value, and holder and extra get
     * fresh objects from V4.j_2.a and u.b_2.
     */
    constructor(scope: kotlinx.coroutines.CoroutineScope, onComplete: k0.a_2?, consumeMessage: y1.J?) {
        this.kind = 19
        this.source = scope
        this.target = consumeMessage
        this.holder = V4.j_2.a(Int.MAX_VALUE, 6, null)
        this.extra = u.b_2(2)
        // The scope's element under T4.v_2.j may be absent; only when it is present is a V5_2
        // carrying onComplete and this instance passed to its q.
        val job = scope.a().f(T4.v_2.j) as T4.b0_2?
        if (job != null) {
            job.q(V5_2(17, onComplete, this))
        }
    }

    /**
     * Kind 12, read by getViewModel: source is the store whose map a is looked up by key, target
     * the factory, holder the default extras copied into each creation, and extra only the lock
     * object.
     */
    constructor(store: androidx.lifecycle.g0_2, factory: androidx.lifecycle.d0_2?, defaultExtras: L1.b_2) {
        this.kind = 12
        this.source = store
        this.target = factory
        this.holder = defaultExtras
        this.extra = A1.l_2(16)
    }

    /**
     * Kind 13: source is the view, target the autofill tree and holder the platform
     * AutofillManager.
     */
    constructor(view: A0.E_2, autofillTree: b0.h_2?) {
        this.kind = 13
        this.source = view
        this.target = autofillTree
        // getSystemService returns null when the service is missing, which is turned into an
        // IllegalStateException here rather than a later null failure.
        val autofillManager = view.context.getSystemService(AutofillManager::class.java)
            ?: throw IllegalStateException("Autofill service could not be located.")
        this.holder = autofillManager
        // Value 1 is View.IMPORTANT_FOR_AUTOFILL_YES, so the view is offered to the autofill
        // service.
        view.importantForAutofill = 1
        // checkNotNull throws IllegalStateException if the view has no autofill id yet.
        this.extra = checkNotNull(view.autofillId)
    }

    /**
     * Kind 10 from an existing registry: each of its four maps is copied into a new HashMap, so
     * registrations made here never change the registry passed in; the entries themselves are
     * shared, not cloned. source holds key serializers, target key parsers, holder parameter
     * serializers and extra parameter parsers, matching the register methods.
     */
    constructor(registry: G2.K_2) {
        this.kind = 10
        this.source = HashMap(registry.a)
        this.target = HashMap(registry.b)
        this.holder = HashMap(registry.c)
        this.extra = HashMap(registry.d)
    }

    /**
     * Kind 5: extra keeps the typeface, source the metadata table, holder a D1.u_2 built with
     * 1024, and target a char array that receives every entry's codepoint.
     */
    constructor(typeface: Typeface?, metadataList: E1.b_2) {
        this.kind = 5
        this.extra = typeface
        this.source = metadataList
        this.holder = D1.u_2(1024)
        // Reads the length of the vector in field 6: a(6) returns 0 when the field is absent and
        // the length then counts as 0; otherwise the field position plus the relative offset
        // stored there gives the vector start, whose first int is its length.
        val listOffset = metadataList.a(6)
        val listSize: Int
        if (listOffset != 0) {
            val fieldPosition = listOffset + metadataList.i
            val vectorPosition = (metadataList.l as ByteBuffer).getInt(fieldPosition) + fieldPosition
            listSize = (metadataList.l as ByteBuffer).getInt(vectorPosition)
        } else {
            listSize = 0
        }
        // Two chars per entry, because Character.toChars writes a surrogate pair for codepoints
        // above 0xFFFF; for example codepoint 0x1F600 fills slots index*2 and index*2+1, while
        // 0x2764 fills only index*2 and leaves the second char as zero.
        this.target = CharArray(listSize * 2)
        // Reads field 6 again in the same way as listSize, so the loop bound equals the array's
        // entry count and index*2+1 stays in range.
        val countOffset = metadataList.a(6)
        val count: Int
        if (countOffset != 0) {
            val fieldPosition = countOffset + metadataList.i
            val vectorPosition = (metadataList.l as ByteBuffer).getInt(fieldPosition) + fieldPosition
            count = (metadataList.l as ByteBuffer).getInt(vectorPosition)
        } else {
            count = 0
        }
        for (index in 0 until count) {
            val rasterizer = D1.v_2(this, index)
            val idItem = rasterizer.b()
            val idOffset = idItem.a(4)
            // An entry without field 4 gets codepoint 0.
            val codepoint = if (idOffset != 0) (idItem.l as ByteBuffer).getInt(idOffset + idItem.i) else 0
            Character.toChars(codepoint, this.target as CharArray, index * 2)
            val lengthItem = rasterizer.b()
            val lengthOffset = lengthItem.a(16)
            val codepointsLength: Int
            if (lengthOffset != 0) {
                val fieldPosition = lengthOffset + lengthItem.i
                val vectorPosition = (lengthItem.l as ByteBuffer).getInt(fieldPosition) + fieldPosition
                codepointsLength = (lengthItem.l as ByteBuffer).getInt(vectorPosition)
            } else {
                codepointsLength = 0
            }
            // An entry whose field 16 vector is absent or empty is rejected, so construction fails
            // as a whole on the first bad entry.
            if (codepointsLength <= 0) {
                throw IllegalArgumentException("invalid metadata codepoint length")
            }
            // Field 16 is read once more the same way; the entry is handed to holder with 0 and
            // one less than that vector's length, e.g. 0 and 2 for a three-codepoint entry.
            val sizeItem = rasterizer.b()
            val sizeOffset = sizeItem.a(16)
            val codepointsSize: Int
            if (sizeOffset != 0) {
                val fieldPosition = sizeOffset + sizeItem.i
                val vectorPosition = (sizeItem.l as ByteBuffer).getInt(fieldPosition) + fieldPosition
                codepointsSize = (sizeItem.l as ByteBuffer).getInt(vectorPosition)
            } else {
                codepointsSize = 0
            }
            (this.holder as D1.u_2).a(rasterizer, 0, codepointsSize - 1)
        }
    }

    /**
     * Kinds 9, 10, 16 and 17 get their own empty containers; any other kind gets the defaults in
     * source and the map in holder that stateFor uses.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            // Kind 9: source is the added-fragment list, target the active map keyed by each
            // fragment's m, holder a further map.
            9 -> {
                this.source = ArrayList<Any?>()
                this.target = HashMap<Any?, Any?>()
                this.holder = HashMap<Any?, Any?>()
            }
            // Kind 10: empty key serializer, key parser, parameter serializer and parameter parser
            // maps, in source, target, holder and extra.
            10 -> {
                this.source = HashMap<Any?, Any?>()
                this.target = HashMap<Any?, Any?>()
                this.holder = HashMap<Any?, Any?>()
                this.extra = HashMap<Any?, Any?>()
            }
            16 -> {
                this.holder = r.g0_2(4, this)
            }
            // Kind 17: target is the ready queue and holder the running queue that
            // promoteReadyCalls and finished work on; source stays for the thread pool that
            // executorService creates later.
            17 -> {
                this.target = ArrayDeque<Any?>()
                this.holder = ArrayDeque<Any?>()
                this.extra = ArrayDeque<Any?>()
            }
            else -> {
                // The c_2 in source supplies the a and b values copied into every state that
                // stateFor creates.
                this.source = c_2()
                this.holder = o.H_2()
            }
        }
    }

    /**
     * Kind 18, read by runOnce and initialize: extra is the data store, source the object runOnce
     * acquires with d and releases with f, target the completion value tested with X and set with
     * Z, and holder the init tasks from u4.l_2.c1.
     */
    constructor(dataStore: y1.M_2?, initTasks: List<Any?>) {
        this.kind = 18
        this.extra = dataStore
        this.source = b5.d_2()
        this.target = T4.A_2.b()
        this.holder = u4.l_2.c1(initTasks)
    }

    /**
     * Kind 14: source wraps spec via A1.a_2(20, spec); b, c, e and o read it as one spec per
     * dimension.
     */
    constructor(spec: r.B_2) : this(14, A1.a_2(20, spec))

    /**
     * Returns a copy made under the list's lock, so a caller can iterate it while addFragment
     * keeps adding; the empty case skips the lock and the copy and returns the shared immutable
     * empty list.
     */
    fun fragmentsSnapshot(): List<*> {
        val list = this.source as ArrayList<Any?>
        if (list.isEmpty()) {
            return Collections.EMPTY_LIST
        }
        synchronized(list) { return ArrayList(list) }
    }

    /**
     * Velocity at a play time for each dimension: the fling info for that dimension's initial
     * velocity gives a duration in milliseconds, the play time as a fraction of it feeds the
     * spline, and the spline value b is scaled by the sign of info a and by info b over the
     * duration. The factor 1000 turns that per-millisecond rate into one per second. The same
     * vector in holder is overwritten and returned on every call.
     */
    fun velocityAt(playTimeNanos: Long, initialValue: r.r_2, initialVelocity: r.r_2): r.r_2 {
        if (this.holder == null) {
            this.holder = initialValue.c()
        }
        val velocityVector = this.holder as r.r_2
        for (index in 0 until velocityVector.b()) {
            val velocity = initialVelocity.a(index)
            val flingHolder = this.source as Z1.i_2
            // Nanoseconds to whole milliseconds by integer division: 150_000_000 ns gives 150 ms,
            // and with a 300 ms duration the fraction is 0.5.
            val playTimeMillis = playTimeNanos / 1000000L
            val flingInfo = (flingHolder.j as q.e_2).a(velocity)
            val duration = flingInfo.c
            // A duration of 0 or less uses fraction 1.0, the end of the spline.
            val splinePosition = q.b_2.a(if (duration > 0L) playTimeMillis.toFloat() / duration else 1.0f)
            velocityVector.e(Math.signum(flingInfo.a) * splinePosition.b * flingInfo.b / duration * 1000.0f, index)
        }
        return velocityVector
    }

    /**
     * Returns the model stored under key when it is an instance of modelClass, else creates one
     * and stores it under key. All of it runs under the lock in extra, so two callers of this
     * instance asking for the same key get one model.
     */
    fun getViewModel(modelClass: KClass<*>, key: String): androidx.lifecycle.b0_2 {
        return synchronized(this.extra as A1.l_2) {
            val store = this.source as androidx.lifecycle.g0_2
            val existing = store.a[key] as androidx.lifecycle.b0_2?
            if (modelClass.isInstance(existing)) {
                val factory = this.target as androidx.lifecycle.d0_2?
                if (factory is androidx.lifecycle.Z_2) {
                    val lifecycle = factory.d
                    if (lifecycle != null) {
                        androidx.lifecycle.W_2.a(existing!!, factory.e!!, lifecycle)
                    }
                }
                existing!!
            } else {
                // The defaults are copied into a new extras object and the key added to it under
                // f0_2.b, so the defaults in holder are never changed.
                val extras = L1.c_2(this.holder as L1.b_2)
                extras.a.put(androidx.lifecycle.f0_2.b, key)
                val factory = this.target as androidx.lifecycle.d0_2
                // Tries the KClass form c first; an AbstractMethodError, which the JVM throws when
                // an implementation lacks that method, falls back to b with a Class and extras,
                // then to a with only the Class.
                val created = try {
                    factory.c(modelClass, extras)
                } catch (e: AbstractMethodError) {
                    try {
                        factory.b(modelClass.java, extras)
                    } catch (e1: AbstractMethodError) {
                        factory.a(modelClass.java)
                    }
                }
                // A model of another class replaced under the same key gets b called on it after
                // the new one is stored.
                val previous = (this.source as androidx.lifecycle.g0_2).a.put(key, created) as androidx.lifecycle.b0_2?
                if (previous != null) {
                    previous.b()
                }
                created
            }
        }
    }

    /**
     * Registers the state manager under its fragment's m; if a non-null manager is already there
     * the call does nothing, so the first registration wins.
     */
    fun addActive(stateManager: G1.J) {
        val fragment = stateManager.c
        val who = fragment.m
        val active = this.target as HashMap<Any?, Any?>
        if (active[who] != null) {
            return
        }
        active[fragment.m] = stateManager
        if (G1.D_2.F(2)) {
            fragment.toString()
        }
    }

    /**
     * Clears the entry by storing null rather than removing the key: findActive then returns null
     * for it, activeStateManagers skips it and activeFragments yields null in its place.
     */
    fun removeActive(stateManager: G1.J) {
        val fragment = stateManager.c
        if (fragment.I) {
            (this.extra as G1.G_2).f(fragment)
        }
        if ((this.target as HashMap<Any?, Any?>).put(fragment.m, null) as G1.J? != null && G1.D_2.F(2)) {
            fragment.toString()
        }
    }

    /**
     * Moves calls from the ready queue to the running queue under the lock, then starts them
     * outside it. A call moves only while fewer than 64 are running and its counter j is below 5;
     * the 64 limit ends the scan, while a call at the counter limit is skipped and stays queued in
     * order. For example with 63 running, one call moves and the scan stops.
     */
    fun promoteReadyCalls() {
        val executableCalls = ArrayList<Any?>()
        synchronized(this) {
            val it = (this.target as ArrayDeque<Any?>).iterator()
            while (it.hasNext()) {
                val call = it.next() as z5.f
                if ((this.holder as ArrayDeque<Any?>).size >= 64) {
                    break
                }
                if (call.j.get() < 5) {
                    it.remove()
                    // Raised under the lock, so the next check in this scan already sees it if
                    // another queued call holds the same counter object.
                    call.j.incrementAndGet()
                    executableCalls.add(call)
                    (this.holder as ArrayDeque<Any?>).add(call)
                }
            }
        }
        // Each moved call is started after the lock is released, so the executor and the failure
        // callbacks never run while this instance's monitor is held.
        for (index in 0 until executableCalls.size) {
            val call = executableCalls[index] as z5.f
            val executor = executorService()
            val realCall = call.k
            try {
                try {
                    (executor as ThreadPoolExecutor).execute(call)
                    // On success the loop continues here, so finishedAsync is reached only when
                    // execution was rejected or the rejection handling threw.
                    continue
                } catch (e: RejectedExecutionException) {
                    // A rejection becomes an InterruptedIOException with the rejection as cause,
                    // reported to realCall.h and to F on the call's i together with the real call.
                    val ioException = InterruptedIOException("executor rejected")
                    ioException.initCause(e)
                    realCall.h(ioException)
                    call.i.F(realCall, ioException)
                }
            } catch (e: Throwable) {
                realCall.i.i.finishedAsync(call)
                throw e
            }
            realCall.i.i.finishedAsync(call)
        }
    }

    /**
     * Adds a key parser under an index built from G2.E_2 and parser.a. A second registration under
     * the same index is accepted only when the two parsers are equal in both directions, and then
     * nothing changes; otherwise GeneralSecurityException is thrown and the first stays.
     */
    @Throws(GeneralSecurityException::class)
    fun registerKeyParser(parser: G2.c_2) {
        val index = G2.I_2(G2.E_2::class.java, parser.a)
        val parsers = this.target as HashMap<Any?, Any?>
        if (parsers.containsKey(index)) {
            val existing = parsers[index] as G2.c_2
            if (existing != parser || parser != existing) {
                throw GeneralSecurityException("Attempt to register non-equal parser for already existing object of type: $index")
            }
            return
        }
        parsers[index] = parser
    }

    /**
     * Same rule for key serializers, kept in source under an index from serializer.a and G2.E_2.
     */
    @Throws(GeneralSecurityException::class)
    fun registerKeySerializer(serializer: G2.e_2) {
        val index = G2.J(serializer.a, G2.E_2::class.java)
        val serializers = this.source as HashMap<Any?, Any?>
        if (serializers.containsKey(index)) {
            val existing = serializers[index] as G2.e_2
            if (existing != serializer || serializer != existing) {
                throw GeneralSecurityException("Attempt to register non-equal serializer for already existing object of type: $index")
            }
            return
        }
        serializers[index] = serializer
    }

    /**
     * Same rule for parameter parsers, kept in extra and indexed with G2.F_2.
     */
    @Throws(GeneralSecurityException::class)
    fun registerParametersParser(parser: G2.r_2) {
        val index = G2.I_2(G2.F_2::class.java, parser.a)
        val parsers = this.extra as HashMap<Any?, Any?>
        if (parsers.containsKey(index)) {
            val existing = parsers[index] as G2.r_2
            if (existing != parser || parser != existing) {
                throw GeneralSecurityException("Attempt to register non-equal parser for already existing object of type: $index")
            }
            return
        }
        parsers[index] = parser
    }

    /**
     * Same rule for parameter serializers, kept in holder and indexed with G2.F_2.
     */
    @Throws(GeneralSecurityException::class)
    fun registerParametersSerializer(serializer: G2.t_2) {
        val index = G2.J(serializer.a, G2.F_2::class.java)
        val serializers = this.holder as HashMap<Any?, Any?>
        if (serializers.containsKey(index)) {
            val existing = serializers[index] as G2.t_2
            if (existing != serializer || serializer != existing) {
                throw GeneralSecurityException("Attempt to register non-equal serializer for already existing object of type: $index")
            }
            return
        }
        serializers[index] = serializer
    }

    /**
     * Runs initialize at most once per completion value. The first X check lets later calls return
     * without calling d; the second, after d, catches a caller that finished initialize while this
     * one waited. Completion is set only after initialize returns, so if it throws, the finally
     * still calls f and the next call tries again.
     */
    suspend fun runOnce() {
        if ((this.target as T4.n_2).X()) {
            return
        }
        val mutex = this.source as b5.d_2
        mutex.d()
        try {
            if (!(this.target as T4.n_2).X()) {
                initialize()
                (this.target as T4.n_2).Z(Unit)
            }
        } finally {
            mutex.f(null)
        }
    }

    /**
     * Sets the IV size in target to 12, one of the two sizes setIvSizeBytes accepts.
     */
    fun useDefaultIvSize() {
        this.target = 12
    }

    /**
     * Only 12 or 16 bytes pass; anything else, including 0 or negatives, throws and leaves the
     * previous value in target.
     */
    @Throws(GeneralSecurityException::class)
    fun setIvSizeBytes(ivSize: Int) {
        if (ivSize != 12 && ivSize != 16) {
            throw GeneralSecurityException(
                String.format(
                    "Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes",
                    ivSize
                )
            )
        }
        this.target = ivSize
    }

    /**
     * Both branches apply the same rule: 16, 24 or 32 bytes are stored in source, any other size
     * throws InvalidAlgorithmParameterException and keeps the previous value.
     */
    @Throws(InvalidAlgorithmParameterException::class)
    fun setKeySizeBytes(keySize: Int) {
        when (kind) {
            2 -> {
                if (keySize != 16 && keySize != 24 && keySize != 32) {
                    throw InvalidAlgorithmParameterException(
                        String.format(
                            "Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported",
                            keySize
                        )
                    )
                }
                this.source = keySize
            }
            else -> {
                if (keySize != 16 && keySize != 24 && keySize != 32) {
                    throw InvalidAlgorithmParameterException(
                        String.format(
                            "Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported",
                            keySize
                        )
                    )
                }
                this.source = keySize
            }
        }
    }

    /**
     * Every kind stores a 16-byte tag size in holder.
     */
    fun useDefaultTagSize() {
        when (kind) {
            2 -> this.holder = 16
            else -> this.holder = 16
        }
    }

    /**
     * Total duration is the longest of the per-dimension durations: specs reporting 300 and 450
     * for two dimensions give 450.
     */
    override fun b(initialValue: r.r_2, targetValue: r.r_2, initialVelocity: r.r_2): Long {
        var duration = 0L
        for (index in 0 until initialValue.b()) {
            duration = Math.max(
                duration,
                (this.source as r.s_2).get(index).d(initialValue.a(index), targetValue.a(index), initialVelocity.a(index))
            )
        }
        return duration
    }

    /**
     * Value at a play time, one spec per dimension; the vector in target is created from
     * initialValue on first call and then overwritten and returned each time, so a caller keeping
     * it sees later results.
     */
    override fun c(playTimeNanos: Long, initialValue: r.r_2, targetValue: r.r_2, initialVelocity: r.r_2): r.r_2 {
        if (this.target == null) {
            this.target = initialValue.c()
        }
        val valueVector = this.target as r.r_2
        for (index in 0 until valueVector.b()) {
            valueVector.e(
                (this.source as r.s_2).get(index).b(playTimeNanos, initialValue.a(index), targetValue.a(index), initialVelocity.a(index)),
                index
            )
        }
        return valueVector
    }

    /**
     * A duplicate is rejected with IllegalStateException before any change; after adding, the
     * fragment's s flag is set to true.
     */
    fun addFragment(fragment: G1.o_2) {
        val list = this.source as ArrayList<Any?>
        if (list.contains(fragment)) {
            throw IllegalStateException("Fragment already added: $fragment")
        }
        synchronized(list) { list.add(fragment) }
        fragment.s = true
    }

    /**
     * Velocity at a play time per dimension, written into the reused vector in holder, which is
     * created from initialVelocity on first call.
     */
    override fun e(playTimeNanos: Long, initialValue: r.r_2, targetValue: r.r_2, initialVelocity: r.r_2): r.r_2 {
        if (this.holder == null) {
            this.holder = initialVelocity.c()
        }
        val velocityVector = this.holder as r.r_2
        for (index in 0 until velocityVector.b()) {
            velocityVector.e(
                (this.source as r.s_2).get(index).c(playTimeNanos, initialValue.a(index), targetValue.a(index), initialVelocity.a(index)),
                index
            )
        }
        return velocityVector
    }

    /**
     * Requires parameters in source and both keys, AES in target and HMAC in holder; a missing key
     * fails with the key-material message. Each key's size, the a field of its j, must equal
     * parameters a and b respectively, and an ID in extra must be present exactly when
     * parameters.a() says one is required.
     */
    @Throws(GeneralSecurityException::class)
    fun buildKey(): A2.e_2 {
        val parameters = this.source as A2.k_2?
            ?: throw GeneralSecurityException("Cannot build without parameters")
        val aesKey = this.target as A1.a_2?
        if (aesKey != null) {
            val hmacKey = this.holder as A1.a_2?
            if (hmacKey != null) {
                if (parameters.a != (aesKey.j as N2.a_2).a.size) {
                    throw GeneralSecurityException("AES key size mismatch")
                }
                if (parameters.b != (hmacKey.j as N2.a_2).a.size) {
                    throw GeneralSecurityException("HMAC key size mismatch")
                }
                if (parameters.a() && this.extra as Int? == null) {
                    throw GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement")
                }
                if (!(this.source as A2.k_2).a() && this.extra as Int? != null) {
                    throw GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement")
                }
                // The output prefix follows the variant: j takes the fixed G2.q_2.a, i and h
                // derive it from the ID through G2.q_2.a and G2.q_2.b; any other variant throws
                // IllegalStateException.
                val variant = (this.source as A2.k_2).e
                val outputPrefix: N2.a_2
                if (variant == A2.j_2.j) {
                    outputPrefix = G2.q_2.a
                } else if (variant == A2.j_2.i) {
                    outputPrefix = G2.q_2.a(this.extra as Int?)
                } else {
                    if (variant != A2.j_2.h) {
                        throw IllegalStateException("Unknown AesCtrHmacAeadParameters.Variant: " + (this.source as A2.k_2).e)
                    }
                    outputPrefix = G2.q_2.b(this.extra as Int?)
                }
                return A2.e_2(this.source as A2.k_2, this.target as A1.a_2, this.holder as A1.a_2, outputPrefix, this.extra as Int?)
            }
        }
        throw GeneralSecurityException("Cannot build without key material")
    }

    /**
     * Each of key size in source, IV size in target, variant in extra and tag size in holder must
     * be set; the first missing one names itself in the exception. No range check happens here
     * beyond what the setters did.
     */
    @Throws(GeneralSecurityException::class)
    fun buildAeadParameters(): A2.n_2 {
        val keySize = this.source as Int? ?: throw GeneralSecurityException("Key size is not set")
        if (this.target as Int? == null) {
            throw GeneralSecurityException("IV size is not set")
        }
        if (this.extra as A2.j_2? == null) {
            throw GeneralSecurityException("Variant is not set")
        }
        if (this.holder as Int? == null) {
            throw GeneralSecurityException("Tag size is not set")
        }
        return A2.n_2(keySize, this.target as Int?, this.holder as Int?, this.extra as A2.j_2?)
    }

    /**
     * Same four checks as buildAeadParameters but the variant is checked before the IV size, which
     * only changes which message a builder missing both sees.
     */
    @Throws(GeneralSecurityException::class)
    fun buildAesParameters(): A2.q_2 {
        val keySize = this.source as Int? ?: throw GeneralSecurityException("Key size is not set")
        if (this.extra as A2.j_2? == null) {
            throw GeneralSecurityException("Variant is not set")
        }
        if (this.target as Int? == null) {
            throw GeneralSecurityException("IV size is not set")
        }
        if (this.holder as Int? == null) {
            throw GeneralSecurityException("Tag size is not set")
        }
        return A2.q_2(keySize, this.target as Int?, this.holder as Int?, this.extra as A2.j_2?)
    }

    /**
     * Checks presence first (key size, tag size, hash type, variant), then ranges: key at least 16
     * bytes, tag at least 10 and at most the digest length of the hash type.
     */
    @Throws(GeneralSecurityException::class)
    fun buildHmacParameters(): H2.j_2 {
        val keySize = this.source as Int? ?: throw GeneralSecurityException("key size is not set")
        if (this.target as Int? == null) {
            throw GeneralSecurityException("tag size is not set")
        }
        if (this.holder as H2.h_2? == null) {
            throw GeneralSecurityException("hash type is not set")
        }
        if (this.extra as H2.i_2? == null) {
            throw GeneralSecurityException("variant is not set")
        }
        // InvalidAlgorithmParameterException is a subclass of GeneralSecurityException, so callers
        // catching the latter also see this.
        if (keySize < 16) {
            throw InvalidAlgorithmParameterException(
                String.format("Invalid key size in bytes %d; must be at least 16 bytes", this.source as Int?)
            )
        }
        val tagSize = this.target as Int
        val hashType = this.holder as H2.h_2
        if (tagSize < 10) {
            throw GeneralSecurityException(String.format("Invalid tag size in bytes %d; must be at least 10 bytes", tagSize))
        }
        // The upper bounds 20, 28, 32, 48 and 64 are the output sizes in bytes of SHA-1, SHA-224,
        // SHA-256, SHA-384 and SHA-512; e.g. SHA256 with tag 32 passes and 33 throws.
        if (hashType == H2.h_2.b) {
            if (tagSize > 20) {
                throw GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 20 bytes for SHA1", tagSize))
            }
        } else if (hashType == H2.h_2.c) {
            if (tagSize > 28) {
                throw GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 28 bytes for SHA224", tagSize))
            }
        } else if (hashType == H2.h_2.d) {
            if (tagSize > 32) {
                throw GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 32 bytes for SHA256", tagSize))
            }
        } else if (hashType == H2.h_2.e) {
            if (tagSize > 48) {
                throw GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 48 bytes for SHA384", tagSize))
            }
        } else {
            // A hash type outside the five listed throws.
            if (hashType != H2.h_2.f) {
                throw GeneralSecurityException("unknown hash type; must be SHA256, SHA384 or SHA512")
            }
            if (tagSize > 64) {
                throw GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 64 bytes for SHA512", tagSize))
            }
        }
        return H2.j_2(this.source as Int?, this.target as Int?, this.extra as H2.i_2?, this.holder as H2.h_2?)
    }

    /**
     * Velocity passed on after a fling: when the node in source has v set and z0.f.j finds a
     * parent for it, that parent's C0 result is used; without such a parent the node in target
     * answers instead, and 0 is returned when neither exists.
     */
    suspend fun postFling(consumed: Long, available: Long): W0.q_2 {
        val node = this.source as s0.e_2?
        val parent = if (node != null && node.v) z0.f.j(node) as s0.e_2? else null
        var velocity = 0L
        if (parent == null) {
            val fallback = this.target as s0.e_2?
            if (fallback != null) {
                velocity = fallback.C0(consumed, available).a
            }
        } else {
            val current = this.source as s0.e_2?
            var currentParent: s0.e_2? = null
            if (current != null && current.v) {
                currentParent = z0.f.j(current) as s0.e_2?
            }
            velocity = if (currentParent == null) 0L else currentParent.C0(consumed, available).a
        }
        return W0.q_2(velocity)
    }

    /**
     * Only the parent found through z0.f.j for the node in source is asked through E0; with no
     * node, v unset or no parent, the velocity is 0.
     */
    suspend fun preFling(available: Long): W0.q_2 {
        val node = this.source as s0.e_2?
        var parent: s0.e_2? = null
        if (node != null && node.v) {
            parent = z0.f.j(node) as s0.e_2?
        }
        val velocity = if (parent == null) 0L else parent.E0(available).a
        return W0.q_2(velocity)
    }

    /**
     * End velocity per dimension, written into the vector in extra, created from initialVelocity
     * on first call and reused after.
     */
    override fun o(initialValue: r.r_2, targetValue: r.r_2, initialVelocity: r.r_2): r.r_2 {
        if (this.extra == null) {
            this.extra = initialVelocity.c()
        }
        val endVelocityVector = this.extra as r.r_2
        for (index in 0 until endVelocityVector.b()) {
            endVelocityVector.e(
                (this.source as r.s_2).get(index).e(initialValue.a(index), targetValue.a(index), initialVelocity.a(index)),
                index
            )
        }
        return endVelocityVector
    }

    /**
     * With a non-empty task list the data is read through dataStore.f().b with a y1.l_2 built from
     * the store and this instance; otherwise y1.M_2.e is called with false. Either result is
     * passed to B on the store's p; runOnce calls this at most once until it completes.
     */
    suspend fun initialize() {
        val initTasks = this.holder as List<*>?
        val dataStore = this.extra as y1.M_2
        val data: y1.c_2
        if (initTasks != null && !initTasks.isEmpty()) {
            data = dataStore.f().b(y1.l_2(dataStore, this, null)) as y1.c_2
        } else {
            data = y1.M_2.e(dataStore, false) as y1.c_2
        }
        (this.extra as y1.M_2).p.B(data)
    }

    @Synchronized
    fun executorService(): ExecutorService {
        if (this.source == null) {
            val timeUnit = TimeUnit.SECONDS
            val synchronousQueue = SynchronousQueue<Runnable>()
            val sb = StringBuilder()
            sb.append(w5.b_2.f)
            sb.append(" Dispatcher")
            this.source =
                ThreadPoolExecutor(
                    0,
                    2147483647,
                    60L,
                    timeUnit,
                    synchronousQueue,
                    w5.a_2(sb.toString(), false),
                )
        }
        return this.source as ThreadPoolExecutor
    }

    /**
     * Returns null both for an unknown who and for one whose entry removeActive cleared.
     */
    fun findActive(who: String): G1.o_2? {
        val stateManager = (this.target as HashMap<Any?, Any?>)[who] as G1.J?
        if (stateManager != null) {
            return stateManager.c
        }
        return null
    }

    /**
     * Depth-first search: each active fragment is checked by its m, and on a miss the search
     * continues in the instance at fragment.B.c. The first match in the map's iteration order is
     * returned, an order HashMap does not fix.
     */
    fun findByWho(who: String): G1.o_2? {
        for (next in (this.target as HashMap<Any?, Any?>).values) {
            val stateManager = next as G1.J?
            if (stateManager != null) {
                var fragment: G1.o_2? = stateManager.c
                if (who != fragment!!.m) {
                    fragment = fragment.B.c.findByWho(who)
                }
                if (fragment != null) {
                    return fragment
                }
            }
        }
        return null
    }

    /**
     * Removes a finished call from the given queue under the lock; a call not in it raises
     * AssertionError. Promotion runs afterwards so a freed running slot or counter can start a
     * waiting call.
     */
    fun finished(calls: ArrayDeque<Any?>, call: Any?) {
        synchronized(this) {
            if (!calls.remove(call)) {
                throw AssertionError("Call wasn't in-flight!")
            }
        }
        promoteReadyCalls()
    }

    /**
     * The counter is lowered before removal so the promotion that follows already counts the call
     * as gone.
     */
    fun finishedAsync(call: z5.f) {
        call.j.decrementAndGet()
        finished(this.holder as ArrayDeque<Any?>, call)
    }

    /**
     * Skips entries that removeActive cleared.
     */
    fun activeStateManagers(): ArrayList<Any?> {
        val values: MutableCollection<Any?> = (this.target as HashMap<Any?, Any?>).values
        val arrayList = ArrayList<Any?>()
        for (next in values) {
            if (next != null) {
                arrayList.add(next)
            }
        }
        return arrayList
    }

    /**
     * Unlike activeStateManagers, a cleared entry yields a null element, so the list has one
     * element per key in the map.
     */
    fun activeFragments(): ArrayList<Any?> {
        val values: MutableCollection<Any?> = (this.target as HashMap<Any?, Any?>).values
        val arrayList = ArrayList<Any?>()
        for (next in values) {
            if (next != null) {
                arrayList.add((next as G1.J).c)
                continue
            }
            arrayList.add(null)
        }
        return arrayList
    }

    /**
     * Per-key state with a one-entry cache: extra holds the last key and target its state,
     * compared by identity, so an equal but different key object misses the cache and goes through
     * the holder map. A key not yet in the map gets a new c_2 whose a and b are copied from the
     * defaults in source at that moment; later changes to the defaults do not reach it.
     */
    fun stateFor(key: Any?): c_2 {
        val cached = this.target as c_2?
        if (this.extra === key && cached != null) {
            return cached
        }
        val states = this.holder as o.H_2
        var entry = states.g(key)
        if (entry == null) {
            val created = c_2()
            entry = created
            val defaults = this.source as c_2
            created.a = defaults.a
            created.b = defaults.b
            states.l(key, entry)
        }
        val state = entry as c_2
        this.extra = key
        this.target = state
        return state
    }

}
