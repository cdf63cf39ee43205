// Stand-in for a logger extension under another name: error.
package logext;

public final class LogExtensions {
    private LogExtensions() {
    }

    public static void error(logging.Logger logger, String message) {
        logging.LoggerKt.error(logger, message);
    }
}
