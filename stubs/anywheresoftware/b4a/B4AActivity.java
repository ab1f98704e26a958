// Stand-in for the activity plumbing that the tool generates into each activity module: the module's
// static processBA and mostCurrent, the root panel (_activity), the Activity_Create/Resume/Pause
// events and the menu items' _click events.
package anywheresoftware.b4a;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.AbsoluteLayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

@SuppressWarnings("deprecation")
public abstract class B4AActivity extends Activity {
    public BA activityBA;
    public ActivityWrapper _activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean firstTime;
        try {
            BA ba = (BA) getClass().getField("processBA").get(null);
            firstTime = ba == null;
            if (firstTime) {
                ba = new BA(this, null, null, getPackageName(), getClass().getName());
                ba.loadHtSubs(getClass());
                getClass().getField("processBA").set(null, ba);
            }
            getClass().getField("mostCurrent").set(null, this);
            ba.activity = this;
            activityBA = ba;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        AbsoluteLayout root = new AbsoluteLayout(this);
        setContentView(root);
        _activity = new ActivityWrapper();
        _activity.setObject(root);
        activityBA.raiseEvent(null, "activity_create", firstTime);
    }

    @Override
    protected void onResume() {
        super.onResume();
        activityBA.setActivityPaused(false);
        activityBA.raiseEvent(null, "activity_resume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        activityBA.raiseEvent(null, "activity_pause", isFinishing());
        activityBA.setActivityPaused(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        for (String title : _activity.menuItems.keySet()) menu.add(title);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        String event = _activity.menuItems.get(item.getTitle().toString());
        if (event != null) activityBA.raiseEvent(null, event.toLowerCase() + "_click");
        return true;
    }
}
