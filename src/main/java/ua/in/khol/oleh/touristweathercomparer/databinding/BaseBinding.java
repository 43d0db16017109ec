/*
 * Common base for the layout bindings. It registers zero observed fields with ViewDataBinding,
 * tags the root view with this binding, and turns every binding step into a no-op, so subclasses
 * only look up views.
 */
package ua.in.khol.oleh.touristweathercomparer.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the bindings: one that binds no expression has nothing to execute.
 */
public class BaseBinding extends ViewDataBinding {

    public BaseBinding(DataBindingComponent component, View root) {
        // Zero local fields means nothing is observed, which is why onFieldChange always answers
        // false and setVariable accepts nothing.
        super(component, root, 0);
        setRootTag(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
