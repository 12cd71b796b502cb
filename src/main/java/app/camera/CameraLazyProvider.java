/*
 * Supplies a value for CameraFragment when invoked: branch 0 returns the main-thread executor of
 * the fragment's context, and any other branch returns a new f_2 built from 21 and the fragment.
 */
package app.camera;

public final class CameraLazyProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final int branch;
    public final CameraFragment fragment;

    public CameraLazyProvider(CameraFragment fragment, int branch) {
        // super(0) gives the Kotlin lambda zero parameters, which matches Function0.
        super(0);
        this.branch = branch;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (branch) {
            case 0:
                return androidx.core.content.ContextCompat.getMainExecutor(fragment.requireContext());
            default:
                return new androidx.activity.f_2(21, fragment);
        }
    }
}
