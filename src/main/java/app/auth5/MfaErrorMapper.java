/*
 * Turns a failure into an Error with the code mfa_prompt_error, carrying the throwable's message
 * or, when that is null, a fixed fallback sentence. Eleven shared instances differ only in index,
 * which picks a branch of the switch in invoke. Checked branch by branch, every branch does the
 * same work, so any instance gives the same result for the same throwable. Callers must pass a
 * non-null Throwable: the Kotlin null check refuses null, and any other type fails the cast.
 */
package app.auth5;

import app.wallet4.Error;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MfaErrorMapper implements Function1 {
    /**
     * Shared instances for indices 0 to 10. Each holds no state beyond its index, so one instance
     * can serve any number of calls.
     */
    public static final MfaErrorMapper MAPPER_0 = new MfaErrorMapper(0);
    public static final MfaErrorMapper MAPPER_1 = new MfaErrorMapper(1);
    /**
     * MAPPER_10 is declared out of numeric order. Its index 10 has no case of its own and is
     * served by the default branch.
     */
    public static final MfaErrorMapper MAPPER_10 = new MfaErrorMapper(10);
    public static final MfaErrorMapper MAPPER_2 = new MfaErrorMapper(2);
    public static final MfaErrorMapper MAPPER_3 = new MfaErrorMapper(3);
    public static final MfaErrorMapper MAPPER_4 = new MfaErrorMapper(4);
    public static final MfaErrorMapper MAPPER_5 = new MfaErrorMapper(5);
    public static final MfaErrorMapper MAPPER_6 = new MfaErrorMapper(6);
    public static final MfaErrorMapper MAPPER_7 = new MfaErrorMapper(7);
    public static final MfaErrorMapper MAPPER_8 = new MfaErrorMapper(8);
    public static final MfaErrorMapper MAPPER_9 = new MfaErrorMapper(9);
    /**
     * Selects the switch branch in invoke; any value outside 0 to 9 reaches default.
     */
    public final int index;

    public MfaErrorMapper(int i) {
        this.index = i;
    }

    /**
     * Example: a throwable whose message is "timeout" gives Error("mfa_prompt_error", "timeout").
     * One with a null message gives the same code with the fallback sentence.
     */
    @Override
    public final Object invoke(Object obj) {
        // Only the branches from index 4 on assign this shared variable; the earlier branches use
        // their own locals.
        String message;

        switch (this.index) {
            case 0:
                Throwable error = (Throwable) obj;
                // Rejects a null argument under the parameter name error, before getMessage is
                // called.
                Intrinsics.checkNotNullParameter(error, "error");
                String message2 = error.getMessage();
                // A throwable built without a message takes the fallback sentence, so the Error
                // text is never null.
                if (message2 == null) {
                    message2 = "Something went wrong when prompting the user to MFA.";
                }
                // The code string is the same in every branch, so an Error does not reveal which
                // instance produced it.
                return new Error("mfa_prompt_error", message2);
            case 1:
                Throwable error2 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(error2, "error");
                String message3 = error2.getMessage();
                if (message3 == null) {
                    message3 = "Something went wrong when prompting the user to MFA.";
                }
                return new Error("mfa_prompt_error", message3);
            case 2:
                Throwable cause = (Throwable) obj;
                Intrinsics.checkNotNullParameter(cause, "error");
                String causeMessage = cause.getMessage();
                if (causeMessage == null) {
                    causeMessage = "Something went wrong when prompting the user to MFA.";
                }
                return new Error("mfa_prompt_error", causeMessage);
            case 3:
                Throwable it = (Throwable) obj;
                Intrinsics.checkNotNullParameter(it, "error");
                String message4 = it.getMessage();
                if (message4 == null) {
                    message4 = "Something went wrong when prompting the user to MFA.";
                }
                return new Error("mfa_prompt_error", message4);
            // From here the null fallback is written as if/else into message, but the result
            // matches cases 0 to 3.
            case 4:
                Throwable error3 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(error3, "error");
                String message5 = error3.getMessage();
                if (message5 != null) {
                    message = message5;
                }
                else {
                    message = "Something went wrong when prompting the user to MFA.";
                }
                return new Error("mfa_prompt_error", message);
            case 5:
                Throwable error4 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(error4, "error");
                String message6 = error4.getMessage();
                if (message6 != null) {
                    message = message6;
                }
                else {
                    message = "Something went wrong when prompting the user to MFA.";
                }
                return new Error("mfa_prompt_error", message);
            case 6:
                Throwable error5 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(error5, "error");
                String message8 = error5.getMessage();
                if (message8 != null) {
                    message = message8;
                }
                else {
                    message = "Something went wrong when prompting the user to MFA.";
                }
                return new Error("mfa_prompt_error", message);
            case 7:
                Throwable error6 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(error6, "error");
                String message10 = error6.getMessage();
                if (message10 != null) {
                    message = message10;
                }
                else {
                    message = "Something went wrong when prompting the user to MFA.";
                }
                return new Error("mfa_prompt_error", message);
            case 8:
                Throwable error7 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(error7, "error");
                String message12 = error7.getMessage();
                if (message12 != null) {
                    message = message12;
                }
                else {
                    message = "Something went wrong when prompting the user to MFA.";
                }
                return new Error("mfa_prompt_error", message);
            case 9:
                Throwable error8 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(error8, "error");
                String message14 = error8.getMessage();
                if (message14 != null) {
                    message = message14;
                }
                else {
                    message = "Something went wrong when prompting the user to MFA.";
                }
                return new Error("mfa_prompt_error", message);
            // Serves index 10 and any index outside 0 to 9, with the same result as the numbered
            // cases.
            default:
                Throwable error9 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(error9, "error");
                String message16 = error9.getMessage();
                if (message16 != null) {
                    message = message16;
                }
                else {
                    message = "Something went wrong when prompting the user to MFA.";
                }
                return new Error("mfa_prompt_error", message);
        }
    }
}
