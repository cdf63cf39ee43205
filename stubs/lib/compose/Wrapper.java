// Helper of the Compose stand-ins: a stand-in that wraps a real Compose object hands it over here.
package compose;

public interface Wrapper {
    Object real();

    /** The real object behind a stand-in, or the value itself. */
    static Object unwrap(Object value) {
        return value instanceof Wrapper ? ((Wrapper) value).real() : value;
    }
}
