// Stand-in for kotlinx.coroutines.sync.MutexImpl under its shrunk name: f is unlock.
package b5;

import kotlinx.coroutines.sync.MutexImpl;

public class d_2 extends MutexImpl {
    public d_2() {
        super(false);
    }

    public void f(Object owner) {
        unlock(owner);
    }
}
