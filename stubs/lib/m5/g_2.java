// Stand-in for the kotlinx.serialization.Serializable annotation under its shrunk name; it has no effect on Java classes.
package m5;

public @interface g_2 {
}
