/*
 * Mutable holder for one serializers module reference, filled in after construction.
 */
package app.serialization;

import d2.r_2;

public final class SerializersModuleHolder {
    public r_2 serializersModule;
}
