// Stand-in for kotlin.Lazy under another name (t4.n_2 is the value).
package t4;

@SuppressWarnings("rawtypes")
public interface Lazy extends kotlin.Lazy {
}
