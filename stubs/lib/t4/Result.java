// Stand-in for a boxed kotlin.Result under its shrunk name: the value a resumed call produced.
package t4;

public final class Result {
    public final Object value;

    public Result(Object value) {
        this.value = value;
    }
}
