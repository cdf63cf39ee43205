// Stand-in for kotlin.Lazy under another name (t4.n_2 is the value).
package core;

public interface LazyValue extends lazy.LazyValue {
}
