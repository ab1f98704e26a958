// Stand-in for the runtime's View wrapper: position and size live in the view's AbsoluteLayout params.
package anywheresoftware.b4a.objects;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

@SuppressWarnings("deprecation")
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    /** Takes the new view; a click raises eventName_click on ba when ba has that sub. */
    protected void init(BA ba, String eventName, T view) {
        setObject(view);
        String sub = eventName.toLowerCase() + "_click";
        // Only eventName_click is wired here, while the runtime's view wrapper also raises
        // eventName_longclick when that sub exists.
        if (ba.htSubs != null && ba.htSubs.containsKey(sub)) view.setOnClickListener(v -> ba.raiseEvent(this, sub));
    }

    private AbsoluteLayout.LayoutParams params() {
        ViewGroup.LayoutParams p = getObject().getLayoutParams();
        if (p instanceof AbsoluteLayout.LayoutParams) return (AbsoluteLayout.LayoutParams) p;
        AbsoluteLayout.LayoutParams a = new AbsoluteLayout.LayoutParams(p == null ? 0 : p.width, p == null ? 0 : p.height, 0, 0);
        getObject().setLayoutParams(a);
        return a;
    }

    private void set(AbsoluteLayout.LayoutParams p) { getObject().setLayoutParams(p); }

    public int getLeft() { return params().x; }
    public int getTop() { return params().y; }
    public int getWidth() { return params().width; }
    public int getHeight() { return params().height; }
    public void setLeft(int v) { AbsoluteLayout.LayoutParams p = params(); p.x = v; set(p); }
    public void setTop(int v) { AbsoluteLayout.LayoutParams p = params(); p.y = v; set(p); }
    public void setWidth(int v) { AbsoluteLayout.LayoutParams p = params(); p.width = v; set(p); }
    public void setHeight(int v) { AbsoluteLayout.LayoutParams p = params(); p.height = v; set(p); }
    public void setEnabled(boolean v) { getObject().setEnabled(v); }
    public boolean getEnabled() { return getObject().isEnabled(); }
    public void setBackground(Drawable d) { getObject().setBackground(d); }
    public void Invalidate() { getObject().invalidate(); }
}
