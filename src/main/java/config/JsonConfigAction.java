package config;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonBuilder;

/**
 * Builder actions of the wallet API's Json, chosen by kind (29 is the one the code makes): replies
 * may carry keys the SDK does not read.
 */
public final class JsonConfigAction implements Function1<JsonBuilder, Unit> {
    public final int kind;

    public JsonConfigAction(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(JsonBuilder builder) {
        builder.setIgnoreUnknownKeys(true);
        return Unit.INSTANCE;
    }
}
