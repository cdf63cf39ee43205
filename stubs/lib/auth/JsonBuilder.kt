// Stand-in for R8's outlined helpers under another name, with the argument orders their callers use.
package auth

import app.auth.AuthException
import org.json.JSONObject

object JsonBuilder {
    @JvmStatic fun appendAndBuild(builder: StringBuilder, value: Any?, tail: String): String = A.o_2.q(builder, value, tail)
    @JvmStatic fun appendClosing(builder: StringBuilder, value: Any?, tail: String): String = A.o_2.q(builder, value, tail)
    @JvmStatic fun build(builder: StringBuilder, value: Any?, tail: String): String = A.o_2.q(builder, value, tail)
    @JvmStatic fun closeWith(builder: StringBuilder, value: Any?, tail: String): String = A.o_2.q(builder, value, tail)
    @JvmStatic fun finish(builder: StringBuilder, value: Any?, tail: String): String = A.o_2.q(builder, value, tail)
    @JvmStatic fun builder(first: String, second: Any?, third: String): StringBuilder = A.o_2.r(first, second, third)
    @JvmStatic fun concat(first: Any?, second: Any?, third: Any?): String = "$first$second$third"
    @JvmStatic fun surround(value: Int, prefix: String, suffix: String): String = prefix + value + suffix
    @JvmStatic fun combineHash(hash: Int, multiplier: Int, value: Any?): Int = A.o_2.e(hash, multiplier, value)
    @JvmStatic fun mixHash(hash: Int, multiplier: Int, value: Any?): Int = A.o_2.e(hash, multiplier, value)
    @JvmStatic fun hashStep(hash: Int, multiplier: Int, value: Any?): Int = A.o_2.e(hash, multiplier, value)
    @JvmStatic fun of(key: String, value: Any?): JSONObject = JSONObject().put(key, value)
    @JvmStatic fun <T> failure(message: String): Result<T> = Result.failure(AuthException(message, false))
    /** A failed result's raw value, as Java code returns it. */
    @JvmStatic fun failureOf(message: String): java.io.Serializable = outcomes.ResultUtils.failure(AuthException(message, 4))
}
