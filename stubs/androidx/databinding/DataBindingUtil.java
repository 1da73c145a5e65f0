// Stand-in for androidx.databinding.DataBindingUtil: inflates or takes a layout and binds it
// through the app's generated mapper, <application package>.DataBinderMapperImpl, loaded by name.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    private static DataBinderMapper sMapper;
    private static DataBindingComponent sDefaultComponent = null;

    private DataBindingUtil() {
    }

    public static DataBindingComponent getDefaultComponent() {
        return sDefaultComponent;
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, DataBindingComponent bindingComponent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (parent != null && attachToParent) {
            return bindToAddedView(bindingComponent, parent, layoutId);
        }
        return bind(view, layoutId, bindingComponent);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(View root, int layoutId, DataBindingComponent bindingComponent) {
        return (T) mapper(root).getDataBinder(bindingComponent, root, layoutId);
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        return setContentView(activity, layoutId, sDefaultComponent);
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId,
            DataBindingComponent bindingComponent) {
        activity.setContentView(layoutId);
        ViewGroup contentView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return bindToAddedView(bindingComponent, contentView, layoutId);
    }

    /**
     * The library binds every child added when a layout adds several roots, but this stub binds
     * only the last one.
     */
    private static <T extends ViewDataBinding> T bindToAddedView(DataBindingComponent component,
            ViewGroup parent, int layoutId) {
        // Processed layouts have a single root, so the last child added is the layout's root.
        return bind(parent.getChildAt(parent.getChildCount() - 1), layoutId, component);
    }

    /**
     * The library builds its generated androidx.databinding.DataBinderMapperImpl directly, while
     * this stub loads <package>.DataBinderMapperImpl by name, once.
     */
    private static synchronized DataBinderMapper mapper(View view) {
        if (sMapper == null) {
            try {
                sMapper = (DataBinderMapper) Class.forName(
                        view.getContext().getPackageName() + ".DataBinderMapperImpl").newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No data binding mapper in the app", e);
            }
        }
        return sMapper;
    }
}
