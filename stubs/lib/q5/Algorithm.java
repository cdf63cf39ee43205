// Stand-in for a kotlinx-serialization-json internal that the inlined JsonPrimitive long parse reads and drops.
package q5;

public final class Algorithm {
}
