// Stand-in for Kotlin's require failure under a readable name.
package preconditions;

public final class Checks {
    private Checks() {
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
