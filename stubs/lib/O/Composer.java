// Stand-in for Compose's Composer under another name: the same wrapper as O.o_2.
package O;

public class Composer extends o_2 {
    public Composer(androidx.compose.runtime.Composer real) {
        super(real);
    }
}
