/*
 * Builds a configuration holder from the serializers module of a given holder. The module
 * reference is copied into a new SerializersModuleHolder, so reassigning the builder's field later
 * does not change config.
 */
package app.serialization;

import I4.Intrinsics;

import d2.r_2;

public final class ModuleConfigWrapper {
    public final SerializersModuleHolder config;

    public ModuleConfigWrapper(SerializersModuleHolder builder) {
        r_2 serializersModule = builder.serializersModule;
        Intrinsics.e(serializersModule, "serializersModule");
        SerializersModuleHolder serializersModuleHolder = new SerializersModuleHolder();
        serializersModuleHolder.serializersModule = serializersModule;
        this.config = serializersModuleHolder;
    }
}
