package app.publicmode;

import app.function.KotlinLambdaBase;
import app.function.ValueSupplier;

public final class FragmentSupplier extends KotlinLambdaBase implements ValueSupplier {
    public final int type;
    public final androidx.fragment.app.Fragment fragment;

    public FragmentSupplier(int type, androidx.fragment.app.Fragment fragment) {
        super(0);
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object get() {
        // Every type value returns the held fragment, as the switch has only a default branch.
        switch (this.type) {
            default: {
                return this.fragment;
            }
        }
    }
}
