// Stand-in for okhttp3.Request under its shrunk name: the real request K0.r_2 builds.
package v5;

import okhttp3.Request;

public final class s_2 {
    public final Request real;

    public s_2(Request real) {
        this.real = real;
    }
}
