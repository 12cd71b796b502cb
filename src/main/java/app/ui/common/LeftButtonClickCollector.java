package app.ui.common;

/**
 * Runs once per throttled left toolbar click and calls fragment.onNetworkError(). b drops its
 * first argument, so each copy keeps only the fragment.
 */
public final class LeftButtonClickCollector extends op.h_2 implements up.e_2 {
    public final BaseFragment fragment;

    public LeftButtonClickCollector(BaseFragment baseFragment, mp.d_2 continuation) {
        super(2, continuation);
        this.fragment = baseFragment;
    }

    @Override
    public final mp.d_2 b(Object obj, mp.d_2 continuation) {
        return new LeftButtonClickCollector(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LeftButtonClickCollector leftButtonClickCollector = (LeftButtonClickCollector) b((ip.l_2) obj, (mp.d_2) obj2);
        ip.l_2 unit = ip.l_2.a;
        leftButtonClickCollector.n(unit);
        return unit;
    }

    @Override
    public final Object n(Object obj) {
        np.a_2 coroutineSingletons = np.a_2.COROUTINE_SUSPENDED;
        ek.b_2.M(obj);
        this.fragment.onNetworkError();
        return ip.l_2.a;
    }
}
