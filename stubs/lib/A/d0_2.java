// Stand-in for okhttp3.Dispatcher under its shrunk name: m holds the calls running now, u takes a finished one out.
package A;

import java.util.ArrayDeque;

public final class d0_2 {
    public final ArrayDeque<Object> m = new ArrayDeque<>();

    public synchronized void u(ArrayDeque<Object> calls, Object call) {
        calls.remove(call);
    }
}
