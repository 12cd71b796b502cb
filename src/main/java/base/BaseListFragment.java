package base;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import app.view.ViewProvider;

import reports.BaseReportFragment;

/**
 * The report list base under the name the temperature screen uses, typed by its binding: B, the
 * type argument the screen gives its base, is bound to the inflated layout with its bind(View).
 */
public abstract class BaseListFragment<B extends ViewProvider> extends BaseReportFragment {
    public boolean attached;
    private B viewBinding;

    @SuppressWarnings("unchecked")
    public final B getViewBinding() {
        ViewProvider binding = getBinding();
        if (viewBinding == null || viewBinding.getView() != binding.getView()) {
            Type type = getClass().getGenericSuperclass();
            while (!(type instanceof ParameterizedType)) {
                type = ((Class<?>) type).getGenericSuperclass();
            }
            try {
                Class<?> bindingClass = (Class<?>) ((ParameterizedType) type).getActualTypeArguments()[0];
                viewBinding = (B) bindingClass.getMethod("bind", android.view.View.class).invoke(null, binding.getView());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return viewBinding;
    }
}
