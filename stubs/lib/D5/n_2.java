// Stand-in for okhttp3's Platform under its shrunk name: a is the platform, g the stack trace kept for a leaked response (none here).
package D5;

public final class n_2 {
    public static final n_2 a = new n_2();

    public Object g() {
        return null;
    }
}
