// Stand-in for kotlin.Unit under its shrunk name. Kotlin's Unit is final, so the code's own Unit names (t4.Unit, t4.UnitValue, core/base/lang.UnitValue) are interfaces of this one object.
package t4;

public final class y_2 implements Unit, UnitValue, core.UnitValue, base.UnitValue, lang.UnitValue {
    public static final y_2 a = new y_2();

    private y_2() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
