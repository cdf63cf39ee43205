// Stand-in for kotlin.NoWhenBranchMatchedException under its shrunk name.
package F0;

public class e_2 extends kotlin.NoWhenBranchMatchedException {
    public e_2(int unused) {
        super();
    }
}
