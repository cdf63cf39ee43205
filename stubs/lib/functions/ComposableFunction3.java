// Stand-in for kotlin.jvm.functions.Function3 under another name.
package functions;

public interface ComposableFunction3 extends H4.Function3 {
}
