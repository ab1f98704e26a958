// Stand-in for the runtime's Button wrapper.
package anywheresoftware.b4a.objects;

public class ButtonWrapper extends LabelWrapper {
}
