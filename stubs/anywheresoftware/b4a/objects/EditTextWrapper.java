// Stand-in for the runtime's EditText wrapper.
package anywheresoftware.b4a.objects;

public class EditTextWrapper extends LabelWrapper {
}
