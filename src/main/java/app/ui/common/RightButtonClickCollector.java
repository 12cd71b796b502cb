package app.ui.common;

/**
 * Runs once per throttled right toolbar click and calls fragment.updateStatusBar(). b drops its
 * first argument, so each copy keeps only the fragment.
 */
public final class RightButtonClickCollector extends op.h_2 implements up.e_2 {
    public final BaseFragment fragment;

    public RightButtonClickCollector(BaseFragment baseFragment, mp.d_2 continuation) {
        super(2, continuation);
        this.fragment = baseFragment;
    }

    @Override
    public final mp.d_2 b(Object obj, mp.d_2 continuation) {
        return new RightButtonClickCollector(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RightButtonClickCollector rightButtonClickCollector = (RightButtonClickCollector) b((ip.l_2) obj, (mp.d_2) obj2);
        ip.l_2 unit = ip.l_2.a;
        rightButtonClickCollector.n(unit);
        return unit;
    }

    @Override
    public final Object n(Object obj) {
        np.a_2 coroutineSingletons = np.a_2.COROUTINE_SUSPENDED;
        ek.b_2.M(obj);
        this.fragment.updateStatusBar();
        return ip.l_2.a;
    }
}
