package app.childdetail;

import androidx.fragment.app.x_2;

import function.Supplier;

import lambda.KotlinLambdaBase;

import lifecycle.ViewModelExtras;

/**
 * Supplies view-model extras from the fragment. Both types return the same value, so type has no
 * effect on the result.
 */
public final class ExtrasProducer extends KotlinLambdaBase implements Supplier {

    public final int type;

    public final x_2 fragment;

    public ExtrasProducer(x_2 fragment, int i) {
        super(0);
        this.type = i;
        this.fragment = fragment;
    }

    public final ViewModelExtras invoke() {
        int i = this.type;
        x_2 fragment = this.fragment;
        switch (i) {
            case 0:
                return fragment.q0().y();
            default:
                return fragment.q0().y();
        }
    }

    @Override
    public final Object get() {
        // Delegates to invoke for every type, so get and invoke always agree.
        switch (this.type) {
            case 0:
                return invoke();
            default:
                return invoke();
        }
    }
}
