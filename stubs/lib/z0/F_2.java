// Stand-in for Compose's layout node under its shrunk name: j is its semantics id.
package z0;

public final class F_2 {
    public final int j;

    public F_2(int id) {
        this.j = id;
    }
}
