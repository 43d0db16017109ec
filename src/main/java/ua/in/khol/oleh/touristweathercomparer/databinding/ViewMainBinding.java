/*
 * Binding of the main layout: the toolbar that MainActivity installs as its action bar, and the
 * frame whose id hosts the swapped screen fragments.
 */
package ua.in.khol.oleh.touristweathercomparer.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import ua.in.khol.oleh.touristweathercomparer.R;

public class ViewMainBinding extends BaseBinding {

    public final Toolbar appBar;
    public final FrameLayout content;

    public ViewMainBinding(DataBindingComponent component, View root) {
        super(component, root);
        appBar = root.findViewById(R.id.app_bar);
        content = root.findViewById(R.id.content);
    }
}
