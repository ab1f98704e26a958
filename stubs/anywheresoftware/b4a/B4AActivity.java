// Stand-in for the activity plumbing that the tool generates into each activity module: the module's
// static processBA and mostCurrent, the root panel (_activity), the start of the starter service
// (Activity_Create waits for it), the Activity_Create/Resume/Pause events and the menu items' _click
// events.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.AbsoluteLayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

@SuppressWarnings("deprecation")
public abstract class B4AActivity extends Activity {
    public BA activityBA;
    public ActivityWrapper _activity;
    private boolean created;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean firstTime;
        Class<?> starter;
        boolean starterRunning;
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
            starter = Class.forName(getPackageName() + ".starter");
            starterRunning = starter.getField("processBA").get(null) != null;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        AbsoluteLayout root = new AbsoluteLayout(this);
        setContentView(root);
        _activity = new ActivityWrapper();
        _activity.setObject(root);
        final boolean first = firstTime;
        Runnable create = () -> {
            created = true;
            activityBA.raiseEvent(null, "activity_create", first);
            invalidateOptionsMenu();
            if (!activityBA.isActivityPaused()) activityBA.raiseEvent(null, "activity_resume");
        };
        if (starterRunning) {
            create.run();
        } else {
            // the starter service runs first; this activity's layout waits for it
            ServiceHelper.StarterHelper.addWaitForLayout(create);
            startService(new Intent(this, starter));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        activityBA.setActivityPaused(false);
        if (created) activityBA.raiseEvent(null, "activity_resume");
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
