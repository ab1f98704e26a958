// Stand-in for the runtime's Panel wrapper: an AbsoluteLayout that views and layouts are added to.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

@SuppressWarnings("deprecation")
public class PanelWrapper extends ViewWrapper<ViewGroup> {
    public void AddView(View view, int left, int top, int width, int height) {
        getObject().addView(view, new AbsoluteLayout.LayoutParams(width, height, left, top));
    }

    public void RemoveAllViews() { getObject().removeAllViews(); }

    public void LoadLayout(String name, BA ba) throws Exception { LayoutBuilder.loadLayout(getObject(), name, ba); }
}
