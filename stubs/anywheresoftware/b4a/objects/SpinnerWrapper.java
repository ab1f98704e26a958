// Stand-in for the runtime's Spinner wrapper: a list of text items, one selected.
package anywheresoftware.b4a.objects;

import android.widget.ArrayAdapter;
import android.widget.Spinner;

public class SpinnerWrapper extends ViewWrapper<Spinner> {
    @SuppressWarnings("unchecked")
    public void Add(String item) {
        if (getObject().getAdapter() == null)
            getObject().setAdapter(new ArrayAdapter<String>(getObject().getContext(), android.R.layout.simple_spinner_item));
        ((ArrayAdapter<String>) getObject().getAdapter()).add(item);
    }

    public int getSelectedIndex() { return getObject().getSelectedItemPosition(); }
    public void setSelectedIndex(int index) { getObject().setSelection(index); }
}
