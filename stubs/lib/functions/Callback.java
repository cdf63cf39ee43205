// Stand-in for kotlin.jvm.functions.Function0 under another name.
package functions;

public interface Callback extends H4.Function0 {
}
