// Stand-in for the runtime's CheckBox wrapper.
package anywheresoftware.b4a.objects;

import android.widget.CompoundButton;

public class CompoundButtonWrapper {
    public static class CheckBoxWrapper extends LabelWrapper {
        public boolean getChecked() { return ((CompoundButton) getObject()).isChecked(); }
        public void setChecked(boolean value) { ((CompoundButton) getObject()).setChecked(value); }
    }
}
