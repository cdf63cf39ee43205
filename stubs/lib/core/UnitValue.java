// Stand-in for kotlin.Unit under another name: t4.y_2 is its one value.
package core;

public interface UnitValue {
    t4.y_2 INSTANCE = t4.y_2.a;
}
