// Stand-in for kotlin.jvm.functions.Function2 under another name.
package H4;

public interface ComposableFunction2 extends Function2 {
}
