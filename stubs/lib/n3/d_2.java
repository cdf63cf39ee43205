// Stand-in for a shrunk Ktor class that ProviderSwitch 11 makes with no arguments: an attribute map over the real one.
package n3;

public final class d_2 {
    public final io.ktor.util.Attributes attributes = io.ktor.util.AttributesJvmKt.Attributes(true);
}
