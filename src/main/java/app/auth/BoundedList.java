package app.auth;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonBuilder;

/**
 * Builder actions of the SDK's Json instances, chosen by kind (5, 11 and 14 are the ones the code
 * makes). Each lets replies carry keys the SDK does not read.
 */
public final class BoundedList implements Function1<JsonBuilder, Unit> {
    public final int kind;

    public BoundedList(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(JsonBuilder builder) {
        builder.setIgnoreUnknownKeys(true);
        return Unit.INSTANCE;
    }
}
