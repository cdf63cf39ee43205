// Stand-in for kotlin.Unit under another name: t4.y_2 is its one value.
package t4;

public interface Unit {
    y_2 a = y_2.a;

    t4.y_2 INSTANCE = t4.y_2.a;
}
