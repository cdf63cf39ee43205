// Stand-in for kotlin.jvm.functions.Function1 under another name.
package H4;

public interface ActionHandler extends Function1 {
}
