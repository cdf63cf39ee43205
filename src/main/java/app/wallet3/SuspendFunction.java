package app.wallet3;

/**
 * A single suspending operation; invoke receives the continuation to resume.
 */
public interface SuspendFunction {
    Object invoke(z4.c_2 continuation);
}
