// Stand-in for kotlin.NoWhenBranchMatchedException under another name.
package errors;

public class ExhaustiveError extends F0.e_2 {
    public ExhaustiveError(int unused) {
        super(unused);
    }
}
