package com.solrovik.sixes;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;

/**
 * The remove-ads screen: shows whether ads are removed and starts the purchase flow.
 */
public class purchase extends B4AActivity {
public static purchase mostCurrent;
public static BA processBA;
public static Class<?> getObject() {
    return purchase.class;
}
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblstatus = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnremoveads = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("purchase",mostCurrent.activityBA);
return "";
}
/**
 * The status is refreshed on every resume, including a return from the billing flow.
 */
public static String  _activity_resume() throws Exception{
_showstatus();
return "";
}
public static String  _showstatus() throws Exception{
mostCurrent._lblstatus.setText(BA.ObjectToCharSequence((starter._optionsstore._getnoads()) ? "Ads are removed" : "Ads are shown"));
// The button is disabled once ads are removed, so the flow cannot start a second time.
mostCurrent._btnremoveads.setEnabled(anywheresoftware.b4a.keywords.Common.Not(starter._optionsstore._getnoads()));
return "";
}
public static String  _btnremoveads_click() throws Exception{
// the product id is the one starter checks, hidden like the code's other strings
starter._billingclient.LaunchBillingFlow(starter.processBA,"");
return "";
}
/**
 * Reached from starter._billing_purchasesupdated once a purchase flow ends.
 */
public static String  _purchasecompleted(anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result,anywheresoftware.b4a.objects.collections.List _purchases) throws Exception{
if (_result.getIsSuccess()) { 
// Only a successful result passes the purchase list on. A failed one shows a toast and nothing
// else.
starter._purchases_query_proxy(_purchases);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("The purchase did not complete."),anywheresoftware.b4a.keywords.Common.False);
 };
// shown once the acknowledgement that the proxy waits for has been handled
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,purchase.getObject(),"showstatus");
return "";
}
}
