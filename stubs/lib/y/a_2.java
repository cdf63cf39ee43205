// Stand-in for the shrunk require() failure: a throws IllegalArgumentException with the message.
package y;

public final class a_2 {
    public static void a(String message) {
        throw new IllegalArgumentException(message);
    }
}
