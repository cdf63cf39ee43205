/*
 * Returns one of two fields of the captured NativeApplication each time b is called, chosen by
 * $r8$classId: 0 gives repository and every other value gives settingsStore.
 */
package app.wallet3;

import xyz.sanvio.app.NativeApplication;

public final class ApplicationFieldSupplier implements H4.a_2 {
    public final int $r8$classId;
    public final NativeApplication application;

    public ApplicationFieldSupplier(NativeApplication nativeApplication, int i) {
        this.$r8$classId = i;
        this.application = nativeApplication;
    }

    @Override
    public final java.lang.Object b() {
        switch (this.$r8$classId) {
            case 0:
                return this.application.repository;
            default:
                return this.application.settingsStore;
        }
    }
}
