// Stand-in for androidx.databinding.DataBinderMapper: turns a layout id and its inflated root into
// that layout's binding. The app's generated DataBinderMapperImpl extends it.
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);
}
