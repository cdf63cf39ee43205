// Stand-in for kotlin.Pair under another name: first and second.
package lang;

public final class FieldOption {
    public final Object first;
    public final Object second;

    public FieldOption(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
