/*
 * Supplies an InternalAuthManager on demand as a Kotlin Function0. Each invoke reads holder.i from
 * the holder given at construction. If that value is null, it throws Kotlin's
 * UninitializedPropertyAccessException naming internalAuthManager; otherwise it casts the value
 * and returns it. The index given at construction picks a switch branch, but every branch, default
 * included, runs the same read, check and cast, so the index never changes the result. Nothing is
 * cached, so holder.i must be set before the first invoke, and a later change shows up on the next
 * call.
 */
package app.auth3;

import auth2.InternalAuthManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * A Kotlin no-argument function that looks up the manager in a shared I4.v_2 on every call.
 * Several providers can share one holder, and all of them see whatever it holds when they run.
 */
public final class AuthManagerProvider implements Function0 {
    /**
     * Picks the switch branch in invoke. Any int is accepted, including negative values and values
     * above 28, which fall to default; since all branches match, the value only decides which copy
     * of the lookup runs.
     */
    public final int index;
    /**
     * Final, so a provider keeps reading the same holder object for its whole life, while the
     * value inside it may change between calls. It is not checked for null here; a null holder
     * would make invoke throw NullPointerException when it dereferences it.
     */
    public final I4.v_2 holder;

    /**
     * Only stores the two arguments. Nothing is read from the holder yet, so building a provider
     * before holder.i is set is fine; the check happens in invoke.
     */
    public AuthManagerProvider(I4.v_2 holder, int index) {
        this.index = index;
        this.holder = holder;
    }

    // Every index hands out the same lateinit manager held by the shared reference.
    @Override
    public final Object invoke() {
        // Example: a provider built with index 3 and one built with index 40 (default) return the
        // same object when they share a holder, because both branches do the same read and cast.
        switch (this.index) {
            case 0:
                {
                    // holder.i is read once into a local, so the null check and the returned value
                    // use the same reference even if the holder is reassigned during the call.
                    Object manager = holder.i;
                    if (manager == null) {
                        // Throws UninitializedPropertyAccessException with the property name
                        // internalAuthManager, so the caller sees the same error as reading an
                        // unset Kotlin lateinit property.
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        // The helper always throws, but Java cannot tell that it never returns.
                        // This throw ends the branch so the method still type-checks, and it is
                        // never reached.
                        throw null;
                    }
                    // The cast is checked at run time: a non-null value of another type makes
                    // invoke throw ClassCastException instead of returning.
                    return (InternalAuthManager) manager;
                }
            case 1:
                {
                    Object manager = holder.i;
                    if (manager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    return (InternalAuthManager) manager;
                }
            case 2:
                {
                    Object manager = holder.i;
                    if (manager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    return (InternalAuthManager) manager;
                }
            case 3:
                {
                    Object manager = holder.i;
                    if (manager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    return (InternalAuthManager) manager;
                }
            case 4:
                {
                    Object manager = holder.i;
                    if (manager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    return (InternalAuthManager) manager;
                }
            case 5:
                {
                    Object manager = holder.i;
                    if (manager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    return (InternalAuthManager) manager;
                }
            // Index 6 takes the same path as index 0: read, null check, cast, return.
            case 6:
                {
                    Object manager = holder.i;
                    if (manager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    return (InternalAuthManager) manager;
                }
            case 7:
                {
                    Object manager = holder.i;
                    if (manager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    return (InternalAuthManager) manager;
                }
            case 8:
                {
                    Object manager = holder.i;
                    if (manager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    return (InternalAuthManager) manager;
                }
            case 9:
                {
                    Object manager = holder.i;
                    if (manager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    return (InternalAuthManager) manager;
                }
            case 10:
                {
                    Object manager = holder.i;
                    if (manager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    return (InternalAuthManager) manager;
                }
            case 11:
                {
                    Object manager = holder.i;
                    if (manager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    return (InternalAuthManager) manager;
                }
            case 12:
                {
                    Object manager = holder.i;
                    if (manager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    return (InternalAuthManager) manager;
                }
            // Index 13 behaves as the other cases do; no branch keeps state of its own, so calling
            // providers with different indices in any order has no effect on one another.
            case 13:
                {
                    Object manager = holder.i;
                    if (manager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    return (InternalAuthManager) manager;
                }
            case 14:
                {
                    Object manager = holder.i;
                    if (manager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    return (InternalAuthManager) manager;
                }
            case 15:
                {
                    Object manager = holder.i;
                    if (manager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    return (InternalAuthManager) manager;
                }
            case 16:
                {
                    Object manager = holder.i;
                    if (manager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    return (InternalAuthManager) manager;
                }
            case 17:
                {
                    Object manager = holder.i;
                    if (manager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    return (InternalAuthManager) manager;
                }
            case 18:
                {
                    Object manager = holder.i;
                    if (manager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    return (InternalAuthManager) manager;
                }
            case 19:
                {
                    Object manager = holder.i;
                    if (manager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    return (InternalAuthManager) manager;
                }
            case 20:
                {
                    // Index 20 reads the same holder field. If the holder was filled after an
                    // earlier call threw, this call now returns the manager, because the throw
                    // left nothing behind.
                    Object manager = holder.i;
                    if (manager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    return (InternalAuthManager) manager;
                }
            case 21:
                {
                    Object manager = holder.i;
                    if (manager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    return (InternalAuthManager) manager;
                }
            case 22:
                {
                    Object manager = holder.i;
                    if (manager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    return (InternalAuthManager) manager;
                }
            case 23:
                {
                    Object manager = holder.i;
                    if (manager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    return (InternalAuthManager) manager;
                }
            case 24:
                {
                    Object manager = holder.i;
                    if (manager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    return (InternalAuthManager) manager;
                }
            case 25:
                {
                    Object manager = holder.i;
                    if (manager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    return (InternalAuthManager) manager;
                }
            // Index 26 gives the same result as any other index for the same holder, so it makes
            // no difference which of these cases a provider was built for.
            case 26:
                {
                    Object manager = holder.i;
                    if (manager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    return (InternalAuthManager) manager;
                }
            case 27:
                {
                    Object manager = holder.i;
                    if (manager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    return (InternalAuthManager) manager;
                }
            case 28:
                {
                    Object manager = holder.i;
                    if (manager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    return (InternalAuthManager) manager;
                }
            // Catches every index outside 0 to 28, for example -1 or 29, and still looks up the
            // manager the same way instead of rejecting the index.
            default:
                {
                    Object manager = holder.i;
                    // Same rule as the numbered cases: an unset holder makes even an out-of-range
                    // index fail with the internalAuthManager uninitialized-property error, not a
                    // different exception.
                    if (manager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                        throw null;
                    }
                    // Returned as Object to satisfy Function0's erased signature; callers receive
                    // the InternalAuthManager and cast it back as needed.
                    return (InternalAuthManager) manager;
                }
        }
    }
}
