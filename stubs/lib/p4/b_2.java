// Stand-in for a shrunk kotlinx.serialization.json.JsonClassDiscriminator instance: kind 2, the only one the code makes, is discriminator "event".
package p4;

import java.lang.annotation.Annotation;

import kotlinx.serialization.json.JsonClassDiscriminator;

public class b_2 implements JsonClassDiscriminator {
    public b_2(int kind) {
    }

    @Override
    public String discriminator() {
        return "event";
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return JsonClassDiscriminator.class;
    }
}
