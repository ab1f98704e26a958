// Stand-in for the runtime's Activity wrapper: the screen's root panel and its menu items.
package anywheresoftware.b4a.objects;

import java.util.LinkedHashMap;

public class ActivityWrapper extends PanelWrapper {
    /** Menu titles and the event each raises as event_click. */
    public final LinkedHashMap<String, String> menuItems = new LinkedHashMap<>();

    /**
     * This only records the item and shows no options menu, unlike the runtime. A repeated title
     * replaces the earlier event.
     */
    public void AddMenuItem(CharSequence title, String eventName) { menuItems.put(title.toString(), eventName); }
}
