// Stand-in for Compose's Android autofill under its shrunk name: the view, the platform autofill
// manager (a.j) and the bounds it asks to fill (f).
package b0;

public final class b_2 {
    public final Manager a;
    public final android.view.View c;
    public final android.graphics.Rect f = new android.graphics.Rect();

    public b_2(android.view.View view) {
        this.c = view;
        this.a = new Manager(view.getContext().getSystemService(android.view.autofill.AutofillManager.class));
    }

    public static final class Manager {
        public final Object j;

        Manager(Object manager) {
            this.j = manager;
        }
    }
}
