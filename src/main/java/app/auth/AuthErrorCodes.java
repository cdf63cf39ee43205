/*
 * Holds one shared, static set of the integers 400, 401 and 403.
 */
package app.auth;

import java.util.Set;

public abstract class AuthErrorCodes {
    public static final Set errorCodes = u4.z_2.G(new Integer[]{
        400, 401, 403
    });
}
