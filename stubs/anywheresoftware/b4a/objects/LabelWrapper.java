// Stand-in for the runtime's Label wrapper (also the base of the other text views).
package anywheresoftware.b4a.objects;

import android.graphics.Color;
import android.widget.TextView;
import anywheresoftware.b4a.BA;

public class LabelWrapper extends ViewWrapper<TextView> {
    public void Initialize(BA ba, String eventName) {
        TextView t = new TextView(ba.activity);
        t.setTextColor(Color.BLACK);
        init(ba, eventName, t);
    }

    public void setText(CharSequence text) { getObject().setText(text); }
    public String getText() { return getObject().getText().toString(); }
}
