// Stand-in for the kotlin.Function marker under its shrunk name; every H4 function name is one.
package t4;

public interface e_2 extends kotlin.Function<Object> {
}
