/*
 * Android background service that serves as the app's process-wide hub. On its first creation in a
 * process it builds the shared BA runtime, runs the process-global setup and loads the event subs;
 * after that it turns Android lifecycle calls into named events raised through processBA. Its
 * static fields hold state that other modules share: star bitmaps, the option, stats, score and
 * save stores, consent, Google Play games and billing clients, and config strings set in
 * _process_globals. Creation sets up these stores, connects billing and starts _restore_purchases,
 * which hands the purchase list to _purchases_query_proxy to set the no-ads option. Each resumable
 * sub is a state machine that returns at every wait and later re-enters resume with the wait's
 * results.
 */
package com.solrovik.sixes;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.phone.PackageManagerWrapper;
import anywheresoftware.b4j.object.JavaObject;

import com.android.billingclient.api.Purchase;

public class starter extends Service{
    /**
     * Starts this service from a broadcast, passing the received intent inside the extra
     * "b4a_internal_intent" so the start handling can recover it.
     */
    public static class starter_BR extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            BA.LogInfo("** Receiver (starter) OnReceive **");
            android.content.Intent in = new android.content.Intent(context, starter.class);
            // A null broadcast intent still starts the service, just with no wrapped extra.
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, true, BA.class);
        }

    }
    /**
     * Set in onCreate to the newest instance; static code reaches module references such as _main
     * and _purchase through it, so they are only usable after creation.
     */
    static starter mostCurrent;
	/**
	 * Shared by every instance and created only once per process, because onCreate builds it only
	 * while it is null.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    /**
     * Returns the class itself rather than an instance, so this module can be identified without
     * one existing.
     */
    public static Class<?> getObject() {
		return starter.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // A service recreated in the same process skips this block and reuses the existing
        // runtime, globals and sub table.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "com.solrovik.sixes", "com.solrovik.sixes.starter");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                
                // Runs main's process-global initializer by reflection; any failure is rethrown
                // unchecked, so creation stops instead of continuing with unset globals.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
                
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Fills processBA.htSubs, which handleStart later searches for "service_start".
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        // The helper is made per instance, even when the runtime is reused.
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "com.solrovik.sixes.starter", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
        }
        // The service is marked not paused before service_create is raised, so handlers run during
        // that event see it as active.
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
        // When the helper reports no pending layout wait, the service was created without a start
        // request and stops itself after the create event has run.
        if (!ServiceHelper.StarterHelper.runWaitForLayouts()) {
            BA.LogInfo("stopping spontaneous created service");
            stopSelf();
        }    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// The legacy start path forwards to onStartCommand with zero flags and start id.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// If the helper accepts the runnable, it handles the start itself. Otherwise a deferred
    	// runnable raises service_create again, runs handleStart and then clears the layout wait,
    	// in that order.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			;
		else {
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (starter) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY: after the system kills the process, the service is not recreated until
		// something starts it again.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        processBA.raiseEvent(null, "service_taskremoved");
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (starter) Start **");
    	// The number of parameters on the loaded sub decides whether service_start gets an
    	// IntentWrapper built from the start intent or no argument at all.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	
	@Override
	public void onDestroy() {
        super.onDestroy();
        // Only logs; no service_destroy event is raised from here.
        BA.LogInfo("** Service (starter) Destroy (ignored)**");
    }
	@Override
	public IBinder onBind(android.content.Intent intent) {
		// Binding returns null, so clients can start this service but not bind to it.
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public httputils2service _httputils2service = null;
public main _main = null;
public options _options = null;
public savegame _savegame = null;
public purchase _purchase = null;
public stats _stats = null;
public highscores _highscores = null;
public static String _configtext = "";
/**
 * Index 0 holds the star and indices 1 to 6 hold the numbered faces; the large array has one more
 * slot, index 7, for the person icon.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _starbitmapssmall = null;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _starbitmapslarge = null;
public static anywheresoftware.b4a.objects.FirebaseAnalyticsWrapper _firebaseanalytics = null;
public static clsoptions _optionsstore = null;
public static boolean _startupdone = false;
public static keyvaluestore _savestore = null;
public static clsstats _statsstore = null;
public static anywheresoftware.b4a.admobwrapper.ConsentManager _consentmanager = null;
public static boolean _consentflag = false;
public static anywheresoftware.b4a.objects.RuntimePermissions _permissions = null;
public static clsscores _scores = null;
public static String _achievements_dlg = "";
public static String _leaderboards_dlg = "";
public static flm.b4a.googleplay.AchievementWrapper[] _achievementitems = null;
public static flm.b4a.googleplay.Utils _googleutils = null;
public static flm.b4a.googleplay.LeaderboardsWrapper _leaderboards = null;
public static flm.b4a.googleplay.AchievementsWrapper _achievements = null;
public static boolean _achievementsflag = false;
/**
 * These strings and _configtext are filled by main._decrypt in _process_globals.
 */
public static String _configtext2 = "";
public static String _configtext3 = "";
public static String _configtext1 = "";
public static String _configtext5 = "";
public static String _configtext6 = "";
public static String _configtext7 = "";
public static String _configtext8 = "";
public static String _configtext9 = "";
public static String _configtext10 = "";
public static String _configtext11 = "";
public static String _configtext4 = "";
public static String _configtext13 = "";
public static String _configtext14 = "";
public static String _configtext15 = "";
public static String _configtext16 = "";
public static String _configtext17 = "";
public static String _configtext18 = "";
public static String _configtext19 = "";
public static String _configtext12 = "";
public static String _configtext21 = "";
public static String _configtext22 = "";
public static String _configtext23 = "";
public static String _configtext24 = "";
public static String _configtext25 = "";
public static String _configtext26 = "";
public static String _configtext27 = "";
public static String _configtext20 = "";
public static anywheresoftware.b4a.objects.BillingClientWrapper _billingclient = null;
public static boolean _billingready = false;
public static void  _billing_acknowledgecompleted (anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result) throws Exception{
}
public static void  _billing_connected (anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result) throws Exception{
}
/**
 * Logs only on success; a failed consume is ignored and the return value is always empty.
 */
public static String  _billing_consumecompleted (anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result) throws Exception{
if (_result.getIsSuccess()) { 
anywheresoftware.b4a.keywords.Common.LogImpl("","Purchase consumed",0);
 };
return "";
}
public static void  _billing_purchasesquerycompleted (anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result,anywheresoftware.b4a.objects.collections.List _purchases) throws Exception{
}
public static String  _billing_purchasesupdated (anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result,anywheresoftware.b4a.objects.collections.List _purchases) throws Exception{
// Forwards the billing result and purchase list to the purchase module's purchaseCompleted sub as
// a delayed call, so it runs later through the message queue rather than inside this billing
// callback.
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(starter.processBA,(Object)(mostCurrent._purchase.getObject()),"purchaseCompleted",(Object)(_result),(Object)(_purchases));
return "";
}
public static boolean  _application_error(anywheresoftware.b4a.objects.B4AException _error,String _stacktrace) throws Exception{
// Returning True lets the framework's default handling of uncaught errors go ahead.
return anywheresoftware.b4a.keywords.Common.True;
}
public static void  _consent_infoupdated(boolean _success) throws Exception{
}
public static String  _get_version() throws Exception{
// The package name is read by reflection from BA's static packageName field, and the version name
// is then looked up for it.
return new PackageManagerWrapper().GetVersionName(BA.ObjectToString(new Reflection().GetStaticField("anywheresoftware.b4a.BA","packageName")));
}
/**
 * _sz1 is the pixel size for the small set and _sz2 for the large set. Both arrays must already
 * hold wrappers from _process_globals (7 and 8 slots), or indexing fails.
 */
public static String  _loadfaces(int _sz1,int _sz2) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("","Loading Faces",0);
_starbitmapssmall[(int) (0)].Initialize3((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_star_black_24dp.png",_sz1,_sz1,anywheresoftware.b4a.keywords.Common.True).getObject()));
_starbitmapslarge[(int) (0)].Initialize3((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_star_black_24dp.png",_sz2,_sz2,anywheresoftware.b4a.keywords.Common.True).getObject()));
_starbitmapslarge[(int) (7)].Initialize3((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_person_black_24dp.png",_sz2,_sz2,anywheresoftware.b4a.keywords.Common.True).getObject()));
// Loop example: for _i = 3, "3-transparent.png" is loaded into index 3 of both arrays at the two
// sizes; indices 0 and 7 are filled above the loop.
for (int _i = 1; _i <= 6; _i++) {
_starbitmapssmall[(int) (_i)].Initialize3((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(int) (_i))+"-transparent.png",_sz1,_sz1,anywheresoftware.b4a.keywords.Common.True).getObject()));
_starbitmapslarge[(int) (_i)].Initialize3((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(int) (_i))+"-transparent.png",_sz2,_sz2,anywheresoftware.b4a.keywords.Common.True).getObject()));
 };
// Logs the small star's width as a check on the loaded size.
anywheresoftware.b4a.keywords.Common.LogImpl("",BA.NumberToString(_starbitmapssmall[(int) (0)].getWidth()),0);
return "";
}
public static String  _process_globals() throws Exception{
_configtext = main._decrypt(new byte[]{},(int) (852912));
// Seven slots, indices 0 to 6, each filled with an empty wrapper so _loadfaces can call
// Initialize3 on it.
_starbitmapssmall = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (7)];
{
int d0 = _starbitmapssmall.length;
for (int i0 = 0;i0 < d0;i0++) {
_starbitmapssmall[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
// Eight slots: the same seven plus index 7.
_starbitmapslarge = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (8)];
{
int d0 = _starbitmapslarge.length;
for (int i0 = 0;i0 < d0;i0++) {
_starbitmapslarge[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
_firebaseanalytics = new anywheresoftware.b4a.objects.FirebaseAnalyticsWrapper();
_optionsstore = new clsoptions();
_startupdone = false;
_savestore = new keyvaluestore();
_statsstore = new clsstats();
_consentmanager = new anywheresoftware.b4a.admobwrapper.ConsentManager();
_consentflag = anywheresoftware.b4a.keywords.Common.False;
_permissions = new anywheresoftware.b4a.objects.RuntimePermissions();
_scores = new clsscores();
_startupdone = false;
_achievements_dlg = main._decrypt(new byte[]{},(int) (425296));
_leaderboards_dlg = main._decrypt(new byte[]{},(int) (218443));
// Zero length, so the fill loop below never runs.
_achievementitems = new flm.b4a.googleplay.AchievementWrapper[(int) (0)];
{
int d0 = _achievementitems.length;
for (int i0 = 0;i0 < d0;i0++) {
_achievementitems[i0] = new flm.b4a.googleplay.AchievementWrapper();
}
}
;
_googleutils = new flm.b4a.googleplay.Utils();
_leaderboards = new flm.b4a.googleplay.LeaderboardsWrapper();
_achievements = new flm.b4a.googleplay.AchievementsWrapper();
_achievementsflag = false;
_configtext2 = main._decrypt(new byte[]{},(int) (635681));
_configtext3 = main._decrypt(new byte[]{},(int) (428627));
_configtext1 = main._decrypt(new byte[]{},(int) (411960));
_configtext5 = main._decrypt(new byte[]{},(int) (645568));
_configtext6 = main._decrypt(new byte[]{},(int) (912543));
_configtext7 = main._decrypt(new byte[]{},(int) (648156));
_configtext8 = main._decrypt(new byte[]{},(int) (479903));
_configtext9 = main._decrypt(new byte[]{},(int) (699475));
_configtext10 = main._decrypt(new byte[]{},(int) (670086));
_configtext11 = main._decrypt(new byte[]{},(int) (208684));
_configtext4 = main._decrypt(new byte[]{},(int) (847564));
_configtext13 = main._decrypt(new byte[]{},(int) (541501));
_configtext14 = main._decrypt(new byte[]{},(int) (794167));
_configtext15 = main._decrypt(new byte[]{},(int) (244378));
_configtext16 = main._decrypt(new byte[]{},(int) (43355));
_configtext17 = main._decrypt(new byte[]{},(int) (52287));
_configtext18 = main._decrypt(new byte[]{},(int) (385836));
_configtext19 = main._decrypt(new byte[]{},(int) (527716));
_configtext12 = main._decrypt(new byte[]{},(int) (516340));
_configtext21 = main._decrypt(new byte[]{},(int) (230941));
_configtext22 = main._decrypt(new byte[]{},(int) (236804));
_configtext23 = main._decrypt(new byte[]{},(int) (241059));
_configtext24 = main._decrypt(new byte[]{},(int) (166172));
_configtext25 = main._decrypt(new byte[]{},(int) (270772));
_configtext26 = main._decrypt(new byte[]{},(int) (471323));
_configtext27 = main._decrypt(new byte[]{},(int) (805286));
_configtext20 = main._decrypt(new byte[]{},(int) (933862));
_billingclient = new anywheresoftware.b4a.objects.BillingClientWrapper();
_billingready = anywheresoftware.b4a.keywords.Common.False;
return "";
}

public static void _getconsent() throws Exception{
// parent is null; this works because every member the sub reaches through parent is static.
ResumableSub_getConsent rsub = new ResumableSub_getConsent(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_getConsent extends BA.ResumableSub {
public ResumableSub_getConsent(starter parent) {
this.parent = parent;
}
starter parent;
boolean _success = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The event prefix "consent" routes the manager's callbacks to the consent_* subs, including the
// consent_infoupdated event waited on below.
parent._consentmanager.Initialize(starter.processBA,"consent");
parent._consentmanager.RequestInfoUpdate(anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)("")}));
// WaitFor registers this sub for the event and returns; when the event fires, resume is called
// again with its arguments in result and state 9 continues.
anywheresoftware.b4a.keywords.Common.WaitFor("consent_infoupdated", processBA, this, null);
this.state = 9;
return;
case 9:
this.state = 1;
_success = (Boolean) result[0];
;
if (true) break;

case 1:
//if
this.state = 4;
// A failed update logs the last exception and then goes on to log the consent state anyway.
if (anywheresoftware.b4a.keywords.Common.Not(_success)) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.LogImpl("","Error getting consent state: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",anywheresoftware.b4a.keywords.Common.LastException(processBA).getObject()),0);
 if (true) break;

case 4:
this.state = 5;
anywheresoftware.b4a.keywords.Common.LogImpl("","Consent state: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",parent._consentmanager.getConsentState()),0);
anywheresoftware.b4a.keywords.Common.LogImpl("",BA.ObjectToString(parent._consentmanager.getIsRequestLocationInEeaOrUnknown()),0);
if (true) break;

case 5:
//if
// wait while main is paused
this.state = 8;
// Loops through states 5, 7 and 10, sleeping 100 ms each time, until main is no longer paused;
// only then does it reach state 8.
if (anywheresoftware.b4a.keywords.Common.IsPaused(processBA,starter.mostCurrent._main.getObject())) { 
this.state = 7;
}if (true) break;

case 7:
this.state = 5;
anywheresoftware.b4a.keywords.Common.Sleep(processBA,this,(int) (100));
this.state = 10;
return;
case 10:
this.state = 5;
;
if (true) break;

case 8:
this.state = -1;
;
// Always passes False to main's ConsentStateAvailable, whatever consent state was logged above.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(starter.mostCurrent._main.getObject()),"ConsentStateAvailable",(Object)(anywheresoftware.b4a.keywords.Common.False));
if (true) break;

            }
        }
    }
}
public static void  _purchases_query_proxy(anywheresoftware.b4a.objects.collections.List _purchases) throws Exception{
// Like _getconsent, this runs until its first wait and then returns to the caller.
ResumableSub_purchasesQueryProxy rsub = new ResumableSub_purchasesQueryProxy(null,_purchases);
rsub.resume(processBA, null);
}
public static class ResumableSub_purchasesQueryProxy extends BA.ResumableSub {
public ResumableSub_purchasesQueryProxy(starter parent,anywheresoftware.b4a.objects.collections.List _purchases) {
this.parent = parent;
this._purchases = _purchases;
}
starter parent;
anywheresoftware.b4a.objects.collections.List _purchases;
anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper _p = null;
anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result = null;
BA.IterableList group2;
int index2;
int groupLen2;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("","PURCHASES: "+BA.ObjectToString(_purchases),0);
if (true) break;

case 1:
//for
this.state = 16;
// A fresh wrapper is assigned before the loop; state 17 replaces it with each purchase in turn.
_p = new anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper();
this.group2 = _purchases;
this.index2 = 0;
this.groupLen2 = group2.getSize();
this.state = 17;
if (true) break;

case 3:
this.state = 4;
// purchase states: 2 pending, 1 purchased, 0 unspecified
anywheresoftware.b4a.keywords.Common.LogImpl("",_p.getSku()+", Pending? "+BA.ObjectToString(_p.getPurchaseState()==2),0);
anywheresoftware.b4a.keywords.Common.LogImpl("",_p.getSku()+", Purchased? "+BA.ObjectToString(_p.getPurchaseState()==1),0);
anywheresoftware.b4a.keywords.Common.LogImpl("",_p.getSku()+", Unknown? "+BA.ObjectToString(_p.getPurchaseState()==0),0);
if (true) break;

case 4:
//if
this.state = 15;
// Only a purchase whose SKU equals the literal compared here goes on to the purchased check; any
// other goes to state 15, then 18 and back to 17 for the next item.
if ((_p.getSku()).equals("")) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
 if (true) break;

case 7:
//if
this.state = 14;
// Purchase state 1 (purchased) is required; pending or unspecified purchases fall through to the
// next item.
if (_p.getPurchaseState()==1) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
//if
this.state = 13;
if (!_p.getIsAcknowledged()) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
// Unacknowledged purchases are acknowledged first; the reply arrives as
// billing_acknowledgecompleted and resumes at state 19, which logs the outcome and then enters
// state 13.
anywheresoftware.b4a.keywords.Common.WaitFor("billing_acknowledgecompleted", processBA, this, (Object)(_billingclient.AcknowledgePurchase(processBA,_p.getPurchaseToken(),"")));
this.state = 19;
return;

case 13:
this.state = 14;
;
// Sets no-ads, saves it and ends the sub at once, so state 16, which turns no-ads off, is skipped.
// Example: with two purchases where only the second matches and is purchased, the first passes
// through states 3, 4, 15, 18 and 17, and the second through 3, 4, 6, 7, 9, 10 and 13.
parent._optionsstore._setnoads(anywheresoftware.b4a.keywords.Common.True);
parent._optionsstore._write_options();
if (true) return ;
 if (true) break;

case 14:
this.state = 15;
;
 if (true) break;

case 15:
this.state = 18;
;
 if (true) break;

case 16:
// Reached only when the loop ends with no match, including for an empty list; the saved option is
// then set to no-ads off.
this.state = -1;
;
anywheresoftware.b4a.keywords.Common.LogImpl("","No Upgrade Purchased",0);
parent._optionsstore._setnoads(anywheresoftware.b4a.keywords.Common.False);
parent._optionsstore._write_options();
if (true) break;
case 17:
this.state = 16;
if (index2 < groupLen2) {
this.state = 3;
// Each raw Purchase from the list is wrapped so its SKU, state and token can be read.
_p = (anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper(), (Purchase) group2.Get(index2)));}
if (true) break;

case 18:
this.state = 17;
index2++;
if (true) break;

case 19:
this.state = 13;
_result = (anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper) result[0];
;
anywheresoftware.b4a.keywords.Common.LogImpl("","Acknowledged: "+BA.ObjectToString(_result.getIsSuccess()),0);
if (true) break;
}
}
}
}
public static void  _restore_purchases() throws Exception{
ResumableSub_restorePurchases rsub = new ResumableSub_restorePurchases(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_restorePurchases extends BA.ResumableSub {
public ResumableSub_restorePurchases(starter parent) {
this.parent = parent;
}
starter parent;
anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result = null;
anywheresoftware.b4a.objects.collections.List _purchases = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Connects only if needed and waits for billing_connected; a failure here goes to state 8 and
// leaves the saved no-ads option unchanged.
anywheresoftware.b4a.keywords.Common.WaitFor("billing_connected", processBA, this, (Object)(_billingclient.ConnectIfNeeded(processBA)));
this.state = 9;
return;
case 9:
this.state = 1;
_result = (anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper) result[0];
;
if (true) break;

case 1:
//if
this.state = 8;
if (_result.getIsSuccess()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// Queries "inapp" purchases; the reply supplies both the result and the purchase list, read in
// state 10.
anywheresoftware.b4a.keywords.Common.WaitFor("billing_purchasesquerycompleted", processBA, this, (Object)(_billingclient.QueryPurchases(processBA,"inapp")));
this.state = 10;
return;
case 10:
this.state = 4;
_result = (anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper) result[0];
_purchases = (anywheresoftware.b4a.objects.collections.List) result[1];
;
if (true) break;

case 4:
//if
this.state = 7;
if (_result.getIsSuccess()) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
// Starts the proxy sub without waiting for it to finish; this sub then ends.
_purchases_query_proxy(_purchases);
 if (true) break;

case 7:
this.state = 8;
;
 if (true) break;

case 8:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
public static String  _service_create() throws Exception{
// Analytics is started only when Google Play services are available.
if (_firebaseanalytics.getIsGooglePlayServicesAvailable()) { 
_firebaseanalytics.Initialize();};
JavaObject _activity = new JavaObject();
_activity.InitializeContext(starter.processBA);
_achievements.Initialize();
_leaderboards.Initialize();
// Each store is initialized before its read call, since the reads rely on that initialization.
_savestore._initialize(processBA,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"sixessavedgame");
_optionsstore._initialize(processBA);
_optionsstore._read_options();
_statsstore._initialize(processBA);
_statsstore._read_stats();
_scores._initialize(processBA);
// The prefix "billing" routes billing events to the _billing_* subs and the waits above.
_billingclient.Initialize(starter.processBA,"billing");
// _restore_purchases returns at its first wait, so the check below uses the no-ads value read from
// storage at startup, not a freshly restored one.
_restore_purchases();
if (anywheresoftware.b4a.keywords.Common.Not(_optionsstore._getnoads())) { 
_getconsent();
 };
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
/**
 * Returns at once; because this sub takes one parameter, handleStart raises service_start with an
 * IntentWrapper.
 */
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
return "";
}
public static String  _service_taskremoved() throws Exception{
return "";
}
}
