// Stand-in for kotlin.Lazy under another name (t4.n_2 is the value).
package lazy;

@SuppressWarnings("rawtypes")
public interface LazyValue extends kotlin.Lazy {
}
