/*
 * Bundles unrelated helpers into one class whose integer kind says how the two untyped slots first
 * and second are typed. The companion turns a keyset proto into a list of KeysetEntry objects,
 * keeping keys it cannot parse as LegacyProtoKey. The companion also walks a LayoutNode tree to
 * deliver positioned callbacks. Each instance only works with the methods that cast first and
 * second to the types its constructor stored. For example, the kind 24 keyset instance serves
 * entryAt, primaryEntry, toKeyset and getPrimitive, and the kind 5 instance serves the hex
 * decoders. A method called on an instance built for another kind fails at its cast.
 */
package app.keyset

import android.content.res.TypedArray
import android.util.SparseIntArray
import android.view.WindowInsetsAnimation
import android.widget.ImageView
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.lang.ref.SoftReference
import java.security.GeneralSecurityException
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.typeOf
import callbacks.ErrorRunnable
import collection.MutableVector
import content.EmptyContent
import dispatch.ValueRunnable
import errors.SecurityRuntimeException
import executor.CallbackExecutor
import fetch.FetchResult
import flags.TinkFlags
import graphics.CompatInsets
import hrefs.Hrefs
import keys.Key
import keysethandle.KeyStatus
import keysethandle.KeysetEntry
import keysethandle.KeysetInfos
import keysethandle.Primitive
import lookup.IndexLookup
import measure.Measurement
import model.StateInput
import modifier.ModifierNode
import nativesigner.WalletAuthenticateRequest
import nativesigner.WalletAuthenticateResponse
import nativesigner.WalletAuthenticateRoute
import network.ApiClient
import network.ApiConfig
import network.AuthTarget
import network.ErrorBody
import network.Failure
import network.HttpFailure
import network.NotAuthenticated
import network.SerializationFailure
import network.Success
import node.DelegatingNode
import node.LayoutNode
import node.LayoutState
import node.NodeKinds
import node.NodeTreeSet
import node.PositionAwareNode
import ordering.DepthSortedSet
import plugins.Plugins
import pointer.PointerChange
import pointer.PointerIds
import proto.KeyData
import proto.KeyMaterialType
import proto.KeyStatusType
import proto.Keyset
import proto.KeysetKey
import proto.OutputPrefixType
import registry.KeySerialization
import registry.LegacyProtoKey
import registry.MutablePrimitiveRegistry
import registry.MutableSerializationRegistry
import registry.ParserIndex
import registry.PrimitiveRegistry
import registry.PrimitiveWrapper
import registry.RegistryPrimitiveGetter
import registry.SerializationRegistry
import registry.SubscriberRegistry
import request.HttpRequestBuilder
import res.Styleable
import resources.DrawableResources
import responses.ResponseException
import scope.CancelScope
import serialcache.ClassValueCache
import serialcache.ParametrizedEntry
import serialcache.SerializerEntry
import serialcache.SoftRefHolder
import serialcache.TypeKey
import serialization.SerializationException
import serialization.Serializer
import settings.Settings
import state.StateHolder
import state.States
import client.statement.HttpStatement
import styled.StyledAttributes
import subscriptions.Subscriber
import subscriptions.Subscription
import tracking.Counter
import typeinfo.TypeInfo
import url.HttpMethod
import util.Urls
import util.Validator
import viewcompat.ViewAttributes
import widget.DrawableUtils
import widget.TintInfo
import widget.TintManager

/**
 * Implements Subscription through cancel, which expects second to be a SubscriberRegistry and
 * first the Subscriber to remove from its subscribers.
 */
class KeysetHelper : Subscription {
    companion object {
        /**
         * Builds a kind 24 helper with one KeysetEntry per proto key, in proto order. An entry is
         * marked primary when its id equals primaryKeyId, and an empty keyset is rejected. With
         * validateKeysetsOnParsing off, a key that fails to parse becomes a LegacyProtoKey flagged
         * parseFallback, so the failure shows up later in entryAt or getPrimitive instead of here.
         * With the flag on, parse errors and invalid statuses abort. Duplicate ids and a missing
         * primary are checked by the list constructor.
         */
        @Throws(GeneralSecurityException::class)
        fun fromKeyset(t: Keyset): KeysetHelper {
            if (t.keyCount <= 0) {
                throw GeneralSecurityException("empty keyset")
            }
            val arrayList = ArrayList<KeysetEntry>(t.keyCount)
            for (keyProto in t.keyList) {
                val keyId = keyProto.keyId
                var parseFallback: Boolean
                var key: Key
                try {
                    key = parseKey(keyProto)
                    parseFallback = false
                } catch (e: GeneralSecurityException) {
                    if ((TinkFlags.validateKeysetsOnParsing.value as AtomicBoolean).get()) {
                        throw e
                    }
                    // If toSerialization throws here as well, that exception propagates even with
                    // the flag off.
                    val proto = toSerialization(keyProto)
                    key = LegacyProtoKey(proto)
                    parseFallback = true
                }
                // Status is only checked when validation is on; otherwise entries with an invalid
                // status are kept and rejected later by entryAt and getPrimitive.
                if ((TinkFlags.validateKeysetsOnParsing.value as AtomicBoolean).get() && !isValidStatus(keyProto.status)) {
                    throw GeneralSecurityException("Parsing of a single key failed (wrong status) and Tink is configured via validateKeysetsOnParsing to reject such keysets.")
                }
                arrayList.add(KeysetEntry(key, keyProto.status, keyId, keyId == t.primaryKeyId, parseFallback))
            }
            // The unmodifiable wrapper stops holders of the helper from changing the entry list;
            // the empty map fills the second slot.
            return KeysetHelper(Collections.unmodifiableList(arrayList), HashMap<Any, Any>())
        }

        /**
         * Serializes a Key into a KeysetKey through the global serialization registry. Type URL,
         * value and key material type are copied into KeyData, and status, id and output prefix
         * type are set on the key. A key with a non-null ID requirement must be given that same
         * id: a key requiring 42 passed id 7 is rejected, while a key without a requirement
         * accepts any id.
         */
        @Throws(GeneralSecurityException::class)
        fun toKeyProto(key: Key, status: KeyStatusType, id: Int): KeysetKey {
            val serialization = MutableSerializationRegistry.globalInstance.serializeKey(key) as KeySerialization
            val n = key.idRequirementOrNull()
            if (n != null && n != id) {
                throw GeneralSecurityException("Wrong ID set for key with ID requirement")
            }
            val keyBuilder = KeysetKey.newBuilder()
            val dataBuilder = KeyData.newBuilder()
            // Every setter is preceded by copyOnWrite because the setters take the builder's
            // instance as a parameter and change it directly.
            dataBuilder.copyOnWrite()
            KeyData.setTypeUrl(dataBuilder.instance as KeyData, serialization.typeUrl)
            dataBuilder.copyOnWrite()
            KeyData.setValue(dataBuilder.instance as KeyData, serialization.value)
            val materialType = serialization.keyMaterialType
            dataBuilder.copyOnWrite()
            KeyData.setKeyMaterialType(dataBuilder.instance as KeyData, materialType)
            keyBuilder.copyOnWrite()
            KeysetKey.setKeyData(keyBuilder.instance as KeysetKey, dataBuilder.build() as KeyData)
            keyBuilder.copyOnWrite()
            KeysetKey.setStatus(keyBuilder.instance as KeysetKey, status)
            keyBuilder.copyOnWrite()
            KeysetKey.setKeyId(keyBuilder.instance as KeysetKey, id)
            keyBuilder.copyOnWrite()
            KeysetKey.setOutputPrefixType(keyBuilder.instance as KeysetKey, serialization.outputPrefixType)
            return keyBuilder.build() as KeysetKey
        }

        /**
         * Only these four characters are skipped by decodeTo; any other character is looked up as
         * a digit.
         */
        fun isWhitespace(c: Char): Boolean {
            return c == '\n' || c == '\r' || c == '\t' || c == ' '
        }

        // Keys without a registered parser are kept as legacy proto keys.
        @Throws(GeneralSecurityException::class)
        fun parseKey(keyProto: KeysetKey): Key {
            val serialization = toSerialization(keyProto)
            val holder = MutableSerializationRegistry.globalInstance
            val registry = holder.registry.get() as SerializationRegistry
            val index = ParserIndex(KeySerialization::class.java, serialization.objectIdentifier)
            if (!registry.parserMap.containsKey(index)) {
                return LegacyProtoKey(serialization)
            }
            // Reached only when a parser is registered for this serialization class and object
            // identifier, so errors thrown by that parser propagate to the catch in fromKeyset.
            return holder.parseKey(serialization)
        }

        /**
         * RAW prefix keys get a null id requirement; every other prefix type passes the key's own
         * id.
         */
        @Throws(GeneralSecurityException::class)
        fun toSerialization(keyProto: KeysetKey): KeySerialization {
            val keyId = keyProto.keyId
            return KeySerialization.create(keyProto.keyData.typeUrl, keyProto.keyData.value, keyProto.keyData.keyMaterialType, keyProto.outputPrefixType, if (keyProto.outputPrefixType === OutputPrefixType.RAW) null else keyId)
        }

        /**
         * Accepts exactly the ordinals 1, 2 and 3, rejecting 0 and anything above 3. The result
         * therefore depends on the declaration order of KeyStatusType's constants.
         */
        fun isValidStatus(v: KeyStatusType): Boolean {
            val ordinal = v.ordinal
            return ordinal == 1 || ordinal == 2 || ordinal == 3
        }

        // Notifies the position-aware modifier nodes of an idle, placed node, then recurses into its children.
        fun visitDescendants(layoutNode: LayoutNode) {
            // The node itself is visited only when it is idle, has no pending measure or layout,
            // is active and is placed; its children are visited in every case.
            if (layoutNode.layoutDelegate.layoutState == LayoutState.Idle && !layoutNode.measurePending() && !layoutNode.layoutPending() && !layoutNode.isDeactivated && layoutNode.isPlaced()) {
                var current: ModifierNode? = layoutNode.nodes.head
                // The head's aggregate bit lets the whole chain be skipped in one test, and the
                // loop below stops as soon as current's aggregate lacks the bit. head is assumed
                // non-null.
                if (current!!.aggregateChildKindSet and 256 != 0) {
                    while (current != null) {
                        if (current.kindSet and 256 != 0) {
                            var node: ModifierNode? = current
                            // The stack is created lazily, only once a delegating node has two or
                            // more matching delegates.
                            var stack: MutableVector? = null
                            while (node != null) {
                                if (node is PositionAwareNode) {
                                    node.onPositioned(NodeKinds.requireCoordinator(node, 256))
                                } else if (node.kindSet and 256 != 0 && node is DelegatingNode) {
                                    var delegate: ModifierNode? = node.delegate
                                    var count = 0
                                    while (delegate != null) {
                                        if (delegate.kindSet and 256 != 0) {
                                            // With exactly one matching delegate, node moves into
                                            // it without touching the stack. From the second match
                                            // on, the pending node and each further match are
                                            // pushed, so delegates A and B both matching push A,
                                            // then B.
                                            count++
                                            if (count == 1) {
                                                node = delegate
                                            } else {
                                                if (stack == null) {
                                                    stack = MutableVector(arrayOfNulls<ModifierNode>(16))
                                                }
                                                if (node != null) {
                                                    stack!!.add(node)
                                                    node = null
                                                }
                                                stack!!.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    // continue reprocesses the single matching delegate as node
                                    // without popping.
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                // Takes the next pending node from the stack; the inner walk ends
                                // when this yields null.
                                node = NodeKinds.pop(stack)
                            }
                        }
                        if (current.aggregateChildKindSet and 256 == 0) {
                            break
                        }
                        current = current.child
                    }
                }
            }
            // Cleared whether or not the node qualified for dispatch.
            layoutNode.needsPositionedDispatch = false
            val children = layoutNode.children()
            val content = children.content
            val size = children.size
            // Recursion goes as deep as the layout tree.
            for (i in 0 until size) {
                visitDescendants(content[i] as LayoutNode)
            }
        }
    }

    /**
     * Records which constructor built the instance; serializerFor, parametrizedSerializerFor and
     * toString branch on it.
     */
    @JvmField
    var kind: Int = 0
    /**
     * Primary payload, assigned once by whichever constructor runs.
     */
    @JvmField
    val first: Any?
    @JvmField
    var second: Any? = null

    /**
     * Argument order is crossed: a goes into second and b into first.
     */
    constructor(kind: Int, a: Any?, b: Any?) {
        this.kind = kind
        this.second = a
        this.first = b
    }

    /**
     * bounds goes to first and unit to second; the Boolean is not stored.
     */
    constructor(kind: Int, bounds: Any?, unit: Any?, value: Boolean) {
        this.kind = kind
        this.first = bounds
        this.second = unit
    }

    /**
     * Kind 3 accumulates name=value strings in first through add, and toString prints them after
     * the simple class name of target.
     */
    constructor(target: Any?) {
        this.kind = 3
        this.second = target
        this.first = ArrayList<String>()
    }

    /**
     * Stores key in second and validator in first; settings is not kept.
     */
    constructor(key: String, validator: Validator, settings: Settings?) {
        this.kind = 0
        second = key
        first = validator
    }

    /**
     * Kinds 5, 15, 18, 20 and 23 get dedicated payloads. Any other kind gets an empty
     * SparseIntArray in first and IndexLookup.DEFAULT in second.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            5 -> {
                val encodingTable = "0123456789abcdef".toByteArray()
                val decodingTable = ByteArray(128)
                this.first = encodingTable
                this.second = decodingTable
                // Every entry starts at -1, so any character that is not a hex digit looks up as
                // negative, which is how both decoders detect bad input.
                Arrays.fill(decodingTable, (-1).toByte())
                var i = 0
                while (true) {
                    val alphabet = this.first as ByteArray
                    if (i >= alphabet.size) {
                        break
                    }
                    (this.second as ByteArray)[alphabet[i].toInt()] = i.toByte()
                    i++
                }
                // Uppercase 'A'..'F' decode like lowercase 'a'..'f'.
                val table = this.second as ByteArray
                table[65] = table[97]
                table[66] = table[98]
                table[67] = table[99]
                table[68] = table[100]
                table[69] = table[101]
                table[70] = table[102]
            }
            15 -> {
                // Kind 15 starts with a mutable state holding false.
                this.first = States.mutableStateOf(false)
            }
            18 -> {
                this.first = Counter(0)
                this.second = Counter(0)
            }
            20 -> {
                // Kind 20 keeps a pair of depth-sorted sets that addNode fills and isNotEmpty
                // checks.
                this.first = DepthSortedSet(25)
                this.second = DepthSortedSet(25)
            }
            23 -> {
                this.first = MutableVector(arrayOfNulls<LayoutNode>(16))
            }
            else -> {
                val defaults = IndexLookup.DEFAULT
                this.first = SparseIntArray()
                this.second = defaults
            }
        }
    }

    /**
     * Kind 21 keeps the node and wraps the measurement in mutable state, which currentMeasurement
     * reads back.
     */
    constructor(node: LayoutNode, measurement: Measurement) {
        this.kind = 21
        first = node
        second = States.mutableStateOf(measurement)
    }

    /**
     * Kind 13 gets a ConcurrentHashMap cache and every other kind a ClassValueCache. serializerFor
     * only uses the ClassValueCache path for kind 11, so kind must be 11 or 13 for the two to
     * match.
     */
    constructor(bounds: (KClass<*>) -> Serializer?, kind: Int) {
        this.kind = kind
        if (kind != 13) {
            first = bounds
            second = ClassValueCache()
        } else {
            this.first = bounds
            this.second = ConcurrentHashMap<Any, Any>()
        }
    }

    constructor(childPaths: ImageView) {
        this.kind = 9
        first = childPaths
    }

    /**
     * Same layout as the single-argument factory constructor. parametrizedSerializerFor takes the
     * ClassValueCache path only for kind 12, so kind must be 12 or 14 here.
     */
    constructor(bounds: (KClass<*>, List<KType>) -> Serializer?, kind: Int) {
        this.kind = kind
        if (kind != 14) {
            first = bounds
            second = ClassValueCache()
        } else {
            first = bounds
            second = ConcurrentHashMap<Any, Any>()
        }
    }

    /**
     * Delegates to the kind 15 constructor, so first holds the false state and second holds a
     * state wrapping input.
     */
    constructor(input: StateInput) : this(15) {
        this.kind = 15
        second = States.mutableStateOf(input)
        States.mutableStateOf(input)
    }

    /**
     * Kind 10 converts the animation's lower and upper bounds to CompatInsets, which toString
     * prints.
     */
    constructor(bounds: WindowInsetsAnimation.Bounds) {
        this.kind = 10
        first = CompatInsets.of(bounds.lowerBound)
        second = CompatInsets.of(bounds.upperBound)
    }

    /**
     * Kind 24 keyset holder. With validateKeysetsOnParsing set, the list is rejected when two
     * entries share an id or when no entry is primary; ids [1, 2, 1] fail at the third entry.
     * Several primaries pass this check. With the flag off any list is accepted, including an
     * empty one.
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(GeneralSecurityException::class)
    constructor(list: List<*>, map: HashMap<*, *>) {
        this.kind = 24
        this.first = list
        this.second = map
        if ((TinkFlags.validateKeysetsOnParsing.value as AtomicBoolean).get()) {
            val hashSet = HashSet<Int>()
            var hasPrimary = false
            for (element in list as List<KeysetEntry>) {
                if (hashSet.contains(element.id)) {
                    throw GeneralSecurityException("KeyID " + element.id + " is duplicated in the keyset, and Tink is configured to reject such keysets with the flag validateKeysetsOnParsing.")
                }
                hashSet.add(element.id)
                if (element.isPrimary) {
                    hasPrimary = true
                }
            }
            if (!hasPrimary) {
                throw GeneralSecurityException("Primary key id not found in keyset, and Tink is configured to reject such keysets with the flag validateKeysetsOnParsing.")
            }
        }
    }

    override fun cancel(scope: CancelScope) {
        (second as SubscriberRegistry).subscribers.remove(first as Subscriber)
    }

    /**
     * Reads second as another helper whose first is a list of pointer changes. Returns the pressed
     * flag of the first change whose id matches pointerId, or false when none matches.
     */
    fun isPressed(pointerId: Long): Boolean {
        val changes = (second as KeysetHelper).first as ArrayList<PointerChange>
        val change = changes.firstOrNull { PointerIds.equal(it.id, pointerId) }
        return change?.pressed ?: false
    }

    /**
     * Pairs are kept in call order and joined with ", " by toString.
     */
    fun add(value: Any?, propName: String) {
        (first as ArrayList<String>).add("$propName=$value")
    }

    /**
     * A hover node goes into both sets. Any other node goes into second only when first's tree set
     * does not already hold it.
     */
    fun addNode(node: LayoutNode, isHover: Boolean) {
        if (isHover) {
            (first as DepthSortedSet).add(node)
            (second as DepthSortedSet).add(node)
        } else if (!((first as DepthSortedSet).set as NodeTreeSet).contains(node)) {
            (second as DepthSortedSet).add(node)
        }
    }

    /**
     * Requires both a drawable on the view and a TintInfo in second. The view's current drawable
     * state is passed so state-dependent tints resolve.
     */
    fun applyImageTint() {
        val d = (first as ImageView).drawable
        if (d != null && second != null) {
            TintManager.tintDrawable(d, second as TintInfo, (first as ImageView).drawableState)
        }
    }

    // Decodes hex characters into encoded, skipping whitespace between digits.
    @Throws(IOException::class)
    fun decodeTo(bytes: String, encoded: ByteArrayOutputStream) {
        // Output is written whenever the buffer fills, and any remainder is written after the
        // loop.
        val buffer = ByteArray(36)
        var i = bytes.length
        // Trailing whitespace is trimmed first, so each pass of the loop starts with at least one
        // non-blank character left.
        while (i > 0 && isWhitespace(bytes[i - 1])) {
            i--
        }
        var j = 0
        var numEncodedBytes = 0
        while (j < i) {
            while (j < i && isWhitespace(bytes[j])) {
                j++
            }
            // Each pass reads two non-blank characters, skipping whitespace before each one, so "a
            // b" and "ab" both decode to the single byte 0xAB.
            var k = j + 1
            val c = bytes[j]
            val b = (second as ByteArray)[c.code].toInt()
            while (k < i && isWhitespace(bytes[k])) {
                k++
            }
            j = k + 1
            val c2 = bytes[k]
            val b2 = (second as ByteArray)[c2.code].toInt()
            // The OR is negative exactly when either digit looked up as -1, because valid digits
            // are 0 to 15.
            if (b or b2 < 0) {
                throw IOException("invalid characters encountered in Hex string")
            }
            // For example '4' then 'f' gives (4 shl 4) or 15 = 79.
            buffer[numEncodedBytes++] = ((b shl 4) or b2).toByte()
            if (numEncodedBytes == buffer.size) {
                encoded.write(buffer)
                numEncodedBytes = 0
            }
        }
        if (numEncodedBytes > 0) {
            encoded.write(buffer, 0, numEncodedBytes)
        }
    }

    /**
     * Decodes the first encoded characters of bytes, two per output byte, with no whitespace
     * allowed. encoded must be non-negative, even and at most bytes.length; decode("0aFF", 4)
     * yields [10, -1].
     */
    @Throws(IOException::class)
    fun decode(bytes: String, encoded: Int): ByteArray {
        if (encoded < 0 || bytes.length - encoded < 0) {
            throw IndexOutOfBoundsException("invalid offset and/or length specified")
        } else if (encoded and 1 != 0) {
            throw IOException("a hexadecimal encoding must have an even number of characters")
        } else {
            val out = ByteArray(encoded shr 1)
            var off = 0
            var i = 0
            while (off < out.size) {
                val c = bytes[i++]
                val b = (second as ByteArray)[c.code].toInt()
                val c2 = bytes[i++]
                val b2 = (second as ByteArray)[c2.code].toInt()
                if (b or b2 < 0) {
                    throw IOException("invalid characters encountered in Hex string")
                }
                out[off] = ((b shl 4) or b2).toByte()
                off++
            }
            return out
        }
    }

    /**
     * For kind 11, ClassValueCache gives a per-class SoftRefHolder. The referent is re-checked
     * under the holder's lock so only one thread at a time computes it, and a soft reference that
     * was collected is recomputed on the next call. For the other path, threads may compute in
     * parallel, but putIfAbsent keeps the first stored entry and every caller returns that one. A
     * null serializer is cached too, wrapped in its entry.
     */
    @Suppress("UNCHECKED_CAST")
    fun serializerFor(kClass: KClass<*>): Serializer? {
        when (kind) {
            11 -> {
                val holder = (second as ClassValueCache).get(kClass.java) as SoftRefHolder
                var entry = holder.reference.get()
                if (entry == null) {
                    synchronized(holder) {
                        entry = holder.reference.get()
                        if (entry == null) {
                            entry = SerializerEntry((first as (KClass<*>) -> Serializer?).invoke(kClass))
                            holder.reference = SoftReference(entry)
                        }
                    }
                }
                return (entry as SerializerEntry).serializer
            }
            else -> {
                val cache = second as ConcurrentHashMap<Any, Any>
                val javaClass = kClass.java
                var entry = cache[javaClass]
                if (entry == null) {
                    entry = SerializerEntry((first as (KClass<*>) -> Serializer?).invoke(kClass))
                    val previous = cache.putIfAbsent(javaClass, entry)
                    if (previous != null) {
                        entry = previous
                    }
                }
                return (entry as SerializerEntry).serializer
            }
        }
    }

    /**
     * Uses a two-level cache: a per-class ParametrizedEntry, whose serializers map is keyed by the
     * TypeKey wrappers of the type arguments. The class level follows the same kind split as
     * serializerFor, here 12 for ClassValueCache.
     */
    @Suppress("UNCHECKED_CAST")
    fun parametrizedSerializerFor(kClass: KClass<*>, types: ArrayList<KType>): Result<Serializer?> {
        when (kind) {
            12 -> {
                val holder = (second as ClassValueCache).get(kClass.java) as SoftRefHolder
                var entry = holder.reference.get()
                if (entry == null) {
                    synchronized(holder) {
                        entry = holder.reference.get()
                        if (entry == null) {
                            entry = ParametrizedEntry()
                            holder.reference = SoftReference(entry)
                        }
                    }
                }
                val keys = types.map { TypeKey(it) }
                val cache = (entry as ParametrizedEntry).serializers
                var cached = cache[keys]
                if (cached == null) {
                    // runCatching turns a thrown exception into a failed Result, which is cached
                    // and returned for the same types instead of being retried. putIfAbsent keeps
                    // any value a racing caller stored first.
                    val computed = runCatching { (first as (KClass<*>, List<KType>) -> Serializer?).invoke(kClass, types) }
                    cached = cache.putIfAbsent(keys, computed) ?: computed
                }
                return cached as Result<Serializer?>
            }
            else -> {
                val classCache = second as ConcurrentHashMap<Any, Any>
                val javaClass = kClass.java
                var entry = classCache[javaClass]
                if (entry == null) {
                    entry = ParametrizedEntry()
                    val previous = classCache.putIfAbsent(javaClass, entry)
                    if (previous != null) {
                        entry = previous
                    }
                }
                val keys = types.map { TypeKey(it) }
                val cache = (entry as ParametrizedEntry).serializers
                var cached = cache[keys]
                if (cached == null) {
                    val computed = runCatching { (first as (KClass<*>, List<KType>) -> Serializer?).invoke(kClass, types) }
                    cached = cache.putIfAbsent(keys, computed) ?: computed
                }
                return cached as Result<Serializer?>
            }
        }
    }

    /**
     * Returns the entry only when it has a valid status and parsed normally. An out-of-range
     * position throws IndexOutOfBoundsException, and the other two cases throw
     * IllegalStateException.
     */
    fun entryAt(position: Int): KeysetEntry {
        val list = first as List<KeysetEntry>
        if (position < 0 || position >= list.size) {
            throw IndexOutOfBoundsException("Invalid index " + position + " for keyset of size " + list.size)
        }
        val entry = list[position]
        if (!isValidStatus(entry.status)) {
            throw IllegalStateException("Keyset-Entry at position " + position + " has wrong status")
        } else if (!entry.parsingFailed) {
            return list[position]
        } else {
            throw IllegalStateException("Keyset-Entry at position " + position + " didn't parse correctly")
        }
    }

    /**
     * Rebuilds the proto from entries in list order through toKeyProto. A
     * GeneralSecurityException, such as an id that contradicts a key's ID requirement, is rethrown
     * unchecked. With several primaries the last one's id wins, and with none primaryKeyId is
     * never set.
     */
    fun toKeyset(): Keyset {
        try {
            val builder = Keyset.newBuilder()
            for (entry in first as List<KeysetEntry>) {
                val key = entry.key
                val id = entry.id
                val keyProto = toKeyProto(key, entry.status, id)
                builder.copyOnWrite()
                Keyset.addKey(builder.instance as Keyset, keyProto)
                if (entry.isPrimary) {
                    builder.copyOnWrite()
                    Keyset.setPrimaryKeyId(builder.instance as Keyset, id)
                }
            }
            return builder.build() as Keyset
        } catch (e: GeneralSecurityException) {
            throw SecurityRuntimeException(e)
        }
    }

    /**
     * Reads second as the state created by the kind 21 constructor.
     */
    fun currentMeasurement(): Measurement {
        return (second as StateHolder).value as Measurement
    }

    /**
     * Returns the first primary entry in list order. It throws if that entry isn't ENABLED,
     * without looking for another primary, and it throws when no entry is primary.
     */
    fun primaryEntry(): KeysetEntry {
        for (entry in first as List<KeysetEntry?>) {
            if (entry != null && entry.isPrimary) {
                if (entry.keyStatus !== KeyStatus.ENABLED) {
                    throw IllegalStateException("Keyset has primary which isn't enabled")
                }
                return entry
            }
        }
        throw IllegalStateException("Keyset has no valid primary")
    }

    /**
     * Validates through a round trip via toKeyset. Each ENABLED key must have key data and a known
     * prefix, at most one may match primaryKeyId, and at least one must exist. A missing primary
     * is allowed only when every enabled key is asymmetric public material. Every entry, enabled
     * or not, must then have parsed and have a valid status. Finally the helper is wrapped by the
     * wrapper registered for Primitive.
     */
    @Throws(GeneralSecurityException::class)
    fun getPrimitive(): Any? {
        val keyset = toKeyset()
        val primaryKeyId = keyset.primaryKeyId
        var index = 0
        var allPublic = true
        var enabledCount = 0
        var hasPrimary = false
        for (key in keyset.keyList) {
            // Only ENABLED keys take part in these checks and in enabledCount.
            if (key.status != KeyStatusType.ENABLED) {
                continue
            }
            if (!key.hasKeyData()) {
                throw GeneralSecurityException(String.format("key %d has no key data", key.keyId))
            }
            if (key.outputPrefixType == OutputPrefixType.UNKNOWN_PREFIX) {
                throw GeneralSecurityException(String.format("key %d has unknown prefix", key.keyId))
            }
            if (key.status == KeyStatusType.UNKNOWN_STATUS) {
                throw GeneralSecurityException(String.format("key %d has unknown status", key.keyId))
            }
            // For example, primaryKeyId 5 with two enabled keys of id 5 is rejected.
            if (key.keyId == primaryKeyId) {
                if (hasPrimary) {
                    throw GeneralSecurityException("keyset contains multiple primary keys")
                }
                hasPrimary = true
            }
            if (key.keyData.keyMaterialType != KeyMaterialType.ASYMMETRIC_PUBLIC) {
                allPublic = false
            }
            enabledCount++
        }
        if (enabledCount == 0) {
            throw GeneralSecurityException("keyset must contain at least one ENABLED key")
        }
        if (!hasPrimary && !allPublic) {
            throw GeneralSecurityException("keyset doesn't contain a valid primary key")
        }
        while (true) {
            val entries = first as List<KeysetEntry>
            if (index >= entries.size) {
                break
            }
            if (entries[index].parsingFailed || !isValidStatus(entries[index].status)) {
                // keyset.getKey(index) matches entries[index] because toKeyset adds keys in list
                // order.
                val key = keyset.getKey(index)
                throw GeneralSecurityException("Key parsing of key with index " + index + " and type_url " + key.keyData.typeUrl + " failed, unable to get primitive")
            }
            index++
        }
        // The registry is read once, so the wrapper and the getter passed to it share the same
        // registry.
        val registry = MutablePrimitiveRegistry.globalInstance.registry.get() as PrimitiveRegistry
        val wrappers = registry.wrappers
        if (!wrappers.containsKey(Primitive::class.java)) {
            throw GeneralSecurityException("No wrapper found for " + Primitive::class.java.toString())
        }
        val wrapper = wrappers[Primitive::class.java] as PrimitiveWrapper
        return wrapper.wrap(this, RegistryPrimitiveGetter(registry, wrapper))
    }

    /**
     * True while either depth-sorted set of a kind 20 helper still holds a node.
     */
    fun isNotEmpty(): Boolean {
        return !((second as DepthSortedSet).set as NodeTreeSet).isEmpty() || !((first as DepthSortedSet).set as NodeTreeSet).isEmpty()
    }

    /**
     * Kind 10 prints its bounds, and kind 24 prints KeysetInfos of the rebuilt keyset, so it can
     * throw as toKeyset does. Kind 3 prints second's simple class name and the added pairs, for
     * example Foo{a=1, b=2}. Other kinds fall back to Object.toString.
     */
    override fun toString(): String {
        return if (kind != 3) {
            if (kind == 10) {
                "Bounds{lower=${first} upper=${second}}"
            } else if (kind != 24) {
                super.toString()
            } else {
                KeysetInfos.infoOf(toKeyset()).toString()
            }
        } else {
            val sb = StringBuilder(100)
            sb.append(second!!.javaClass.simpleName)
            sb.append('{')
            val list = first as ArrayList<*>
            val size = list.size
            for (i in 0 until size) {
                sb.append(list[i] as String)
                if (i < size - 1) {
                    sb.append(", ")
                }
            }
            sb.append('}')
            sb.toString()
        }
    }

    /**
     * Reads the styled IMAGE_VIEW attributes for the view held in first. A source drawable is
     * loaded from index 1 only when the view has none yet, and tint list and tint mode are applied
     * from indices 2 and 3 when present.
     */
    fun loadFromAttributes(defStyleAttr: Int) {
        val view = first as ImageView
        val context = view.context
        val attrs = Styleable.IMAGE_VIEW
        val styled = StyledAttributes.obtain(context, null, attrs, defStyleAttr)
        ViewAttributes.saveAttributeData(view, view.context, attrs, null, styled.array as TypedArray, defStyleAttr)
        try {
            var drawable = view.drawable
            val array = styled.array as TypedArray
            if (drawable == null) {
                // -1 serves as the "no resource" default, so no drawable is loaded when the
                // attribute is absent.
                val resourceId = array.getResourceId(1, -1)
                if (resourceId != -1) {
                    drawable = DrawableResources.getDrawable(view.context, resourceId)
                    if (drawable != null) {
                        view.setImageDrawable(drawable)
                    }
                }
            }
            if (array.hasValue(2)) {
                view.imageTintList = styled.getColorStateList(2)
            }
            if (array.hasValue(3)) {
                view.imageTintMode = DrawableUtils.parseTintMode(array.getInt(3, -1), null)
            }
        } finally {
            // Recycling in finally releases the styled attributes even when a lookup inside the
            // try throws.
            styled.recycle()
        }
    }

    /**
     * Status 0 posts the value and any other status posts an error runnable. Both go through the
     * executor in second and target the DepthSortedSet in first.
     */
    fun deliver(result: FetchResult) {
        val status = result.status
        if (status == 0) {
            (second as CallbackExecutor).execute(ValueRunnable(6, first as DepthSortedSet, result.value, false))
        } else {
            (second as CallbackExecutor).execute(ErrorRunnable(status, 2, first as DepthSortedSet))
        }
    }
}
