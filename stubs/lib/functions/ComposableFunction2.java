// Stand-in for kotlin.jvm.functions.Function2 under another name.
package functions;

public interface ComposableFunction2 extends H4.Function2 {
}
