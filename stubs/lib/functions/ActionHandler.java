// Stand-in for kotlin.jvm.functions.Function1 under another name; it passes where H4.c_2 is wanted too.
package functions;

public interface ActionHandler extends H4.Function1 {
}
