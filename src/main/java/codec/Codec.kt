package codec

/**
 * A numbered function object the SDK's graph hands to its services (kinds 2, 5, 7, 9, 16, 27,
 * 28, 29); none of them calls it.
 */
class Codec(@JvmField val kind: Int)
