/*
 * Wraps a Google Play connection and turns its callbacks into calls on a caller-chosen module.
 * _initialize stores that module and two sub names, builds the API options and starts the library
 * under the "GPC" prefix. The _gpc_ handlers then run on connection events. Successes call the
 * normal sub with a byte code, and failures call the error sub with a _typerror record. The query
 * and command methods read or drive the same _connection, so _initialize must run before any of
 * them.
 */
package com.solrovik.sixes;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class clsconnection extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so every instance shares one sub table, loaded from the first instance's class.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Reuses an existing BA but still re-runs the globals on every call, which replaces
     * _connection and clears the callback fields.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.solrovik.sixes.clsconnection");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // in shell mode the globals are set up through reflection, else through an event
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", com.solrovik.sixes.clsconnection.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public flm.b4a.googleplay.GooglePlayConnection _connection = null;
/**
 * Error codes 0 to 4 reach the error sub inside _typerror.Error, while success codes 0 to 2 go
 * straight to the normal sub; the numbers overlap, so the sub that is called tells them apart.
 */
public byte _error_connection_failed = 0;
public byte _error_connection_suspended = 0;
public byte _error_no_network = 0;
public byte _error_signin_failed = 0;
public byte _error_signout = 0;
public byte _success_signin = 0;
public byte _success_signout = 0;
public byte _success_connected = 0;
/**
 * Target module and the sub names called on it; they stay empty until _initialize sets them.
 */
public Object _callbackmodule = null;
public String _eventname = "";
public String _erroreventname = "";
public com.solrovik.sixes.main _main = null;
public com.solrovik.sixes.starter _starter = null;
public com.solrovik.sixes.options _options = null;
public com.solrovik.sixes.savegame _savegame = null;
public com.solrovik.sixes.purchase _purchase = null;
public com.solrovik.sixes.stats _stats = null;
public com.solrovik.sixes.highscores _highscores = null;
public com.solrovik.sixes.httputils2service _httputils2service = null;
public String  _class_globals() throws Exception{
_connection = new flm.b4a.googleplay.GooglePlayConnection();
_error_connection_failed = (byte) (0);
_error_connection_suspended = (byte) (1);
_error_no_network = (byte) (2);
_error_signin_failed = (byte) (3);
_error_signout = (byte) (4);
_success_signin = (byte) (0);
_success_signout = (byte) (1);
_success_connected = (byte) (2);
_callbackmodule = new Object();
_eventname = "";
_erroreventname = "";
return "";
}
// events of the Google Play connection, raised with the "GPC" prefix
public String  _gpc_onclientconnected() throws Exception{
if (flm.b4a.googleplay.GooglePlayConnection.DEBUG) {
anywheresoftware.b4a.keywords.Common.LogImpl("316711681","GPC_onClientConnected",0);};
// Reports code 2 (_success_connected) to the normal sub before the state is logged.
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_callbackmodule,_eventname,_success_connected);
// Logged even when DEBUG is off, unlike the other handler logs.
anywheresoftware.b4a.keywords.Common.LogImpl("316711683","GPC IsConnected: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_connection.IsConnected())),0);
return "";
}
/**
 * A resolvable failure shows the library's error dialog only when the connection state is 1 and
 * reports nothing to the caller. An unresolvable one reaches the error sub with Error 0.
 */
public String  _gpc_onconnectionfailed(int _errorcode,String _errormsg,boolean _resolvable) throws Exception{
com.solrovik.sixes.clsconnection._typerror _err = null;
if (flm.b4a.googleplay.GooglePlayConnection.DEBUG) {
anywheresoftware.b4a.keywords.Common.LogImpl("316777217","GPC_onConnectionFailed: ErrorMsg=\""+_errormsg+"\" Resolvable="+BA.ObjectToString(_resolvable),0);
 };
if (_resolvable) {
if (_connection.getConnectionState()==1) { 
_connection.ShowErrorDialog(_errorcode);
 };
 };
if (anywheresoftware.b4a.keywords.Common.Not(_resolvable)) {
_err = new com.solrovik.sixes.clsconnection._typerror();
_err.Initialize();
_err.Code = _errorcode;
_err.Msg = _errormsg;
_err.Error = _error_connection_failed;
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_callbackmodule,_erroreventname,(Object)(_err));
 };
return "";
}
/**
 * Always reports to the error sub, with the cause text as Msg and Error 1.
 */
public String  _gpc_onconnectionsuspended(int _errorcode,String _cause) throws Exception{
com.solrovik.sixes.clsconnection._typerror _err = null;
if (flm.b4a.googleplay.GooglePlayConnection.DEBUG) {
anywheresoftware.b4a.keywords.Common.LogImpl("316842753","GPC_onConnectionSuspended: Cause=\""+_cause+"\"",0);};
_err = new com.solrovik.sixes.clsconnection._typerror();
_err.Initialize();
_err.Code = _errorcode;
_err.Msg = _cause;
_err.Error = _error_connection_suspended;
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_callbackmodule,_erroreventname,(Object)(_err));
return "";
}
/**
 * Logs only and tells the caller nothing.
 */
public String  _gpc_onconnectivitychange(int _networktype,boolean _connectedorconnecting) throws Exception{
if (flm.b4a.googleplay.GooglePlayConnection.DEBUG) {
anywheresoftware.b4a.keywords.Common.LogImpl("317104897","GPC_onConnectivityChange: NetworkType="+BA.NumberToString(_networktype)+" IsConnectedOrConnecting="+BA.ObjectToString(_connectedorconnecting),0);};
return "";
}
/**
 * Logs only, so giving up never reaches the error sub.
 */
public String  _gpc_ongivingup(int _errorcode,String _errormsg,int _resolvecode,String _resolvemsg) throws Exception{
if (flm.b4a.googleplay.GooglePlayConnection.DEBUG) {
anywheresoftware.b4a.keywords.Common.LogImpl("316908289","GPC_onGivingUp: ErrorMsg=\""+_errormsg+"\" ResolveMsg=\""+_resolvemsg+"\"",0);};
return "";
}
/**
 * Forwards the library code and reason with Error 3.
 */
public String  _gpc_onsigninfailed(int _errorcode,String _reason) throws Exception{
com.solrovik.sixes.clsconnection._typerror _err = null;
if (flm.b4a.googleplay.GooglePlayConnection.DEBUG) {
anywheresoftware.b4a.keywords.Common.LogImpl("316973825","GPC_onSignInFailed: Reason=\""+_reason+"\"",0);};
_err = new com.solrovik.sixes.clsconnection._typerror();
_err.Initialize();
_err.Code = _errorcode;
_err.Msg = _reason;
_err.Error = _error_signin_failed;
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_callbackmodule,_erroreventname,(Object)(_err));
return "";
}
/**
 * Reports code 0 (_success_signin) to the normal sub.
 */
public String  _gpc_onsigninsucceeded() throws Exception{
if (flm.b4a.googleplay.GooglePlayConnection.DEBUG) {
anywheresoftware.b4a.keywords.Common.LogImpl("317039361","GPC_onSignInSucceeded",0);};
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_callbackmodule,_eventname,_success_signin);
return "";
}
public String  _gpc_onsignoutcomplete(int _statuscode) throws Exception{
com.solrovik.sixes.clsconnection._typerror _err = null;
if (flm.b4a.googleplay.GooglePlayConnection.DEBUG) {
anywheresoftware.b4a.keywords.Common.LogImpl("317170433","GPC_onSignOutComplete: StatusCode="+BA.NumberToString(_statuscode),0);};
// Status 0 counts as success and sends code 1 to the normal sub. Any other status, for example 7,
// becomes an error record with Code 7, fixed text and Error 4.
if (_statuscode==0) {
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_callbackmodule,_eventname,_success_signout);
 }else {
_err = new com.solrovik.sixes.clsconnection._typerror();
_err.Initialize();
_err.Code = _statuscode;
_err.Msg = "Error during sign-out";
_err.Error = _error_signout;
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_callbackmodule,_erroreventname,(Object)(_err));
 };
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,boolean _gamesapi,boolean _savedgamesapi,boolean _nearbyconnectionsapi,Object _module,String _eventname1,String _erroreventname1,boolean _showconnectionpopup,boolean _debug) throws Exception{
// Must come first: it runs the globals that create _connection and reset the callback fields,
// which would wipe the assignments below if they came earlier.
innerInitialize(_ba);
flm.b4a.googleplay.GooglePlayConnection.Options _config = null;
_callbackmodule = _module;
_eventname = _eventname1;
_erroreventname = _erroreventname1;
// DEBUG is a static library flag, so the latest _initialize sets logging for every connection.
flm.b4a.googleplay.GooglePlayConnection.DEBUG = _debug;
_config = new flm.b4a.googleplay.GooglePlayConnection.Options();
_config.GamesAPI = _gamesapi;
_config.NearbyConnectionsAPI = _nearbyconnectionsapi;
_config.SavedGamesAPI = _savedgamesapi;
_config.ShowConnectionPopup = _showconnectionpopup;
// The "GPC" prefix makes the library raise the _gpc_ handlers of this class.
_connection.Initialize(ba,_config,"GPC");
return "";
}
/**
 * Connected with no authentication needed gives true. Connected but needing authentication gives
 * IsSignedIn, so it is false before sign-in. Not connected gives false.
 */
public boolean  _isfullyready() throws Exception{
boolean _isconnected = false;
_isconnected = _connection.IsConnected();
// a connection that needs authentication is only ready once signed in
if (_isconnected && _connection.RequiresAuthentication()) { 
if (true) return _connection.IsSignedIn();
 }else {
if (true) return _isconnected;
 };
return false;
}
public boolean  _isconnected() throws Exception{
if (true) return _connection.IsConnected();
return false;
}
public boolean  _issignedin() throws Exception{
if (true) return _connection.IsSignedIn();
return false;
}
/**
 * A ready connection is reconnected; otherwise it connects with the flag set to True.
 */
public String  _connect() throws Exception{
if (_isfullyready()) { 
_connection.Reconnect();
 }else {
_connection.Connect(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public String  _disconnect() throws Exception{
// Passes the current sign-in state through to the library's disconnect.
_connection.Disconnect(_connection.IsSignedIn());
return "";
}
/**
 * Unlike _connect, does nothing when already ready and connects with the flag False otherwise.
 */
public String  _ensureconnected() throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_isfullyready())) { 
_connection.Connect(anywheresoftware.b4a.keywords.Common.False);};
return "";
}
public String  _signout() throws Exception{
_connection.SignOut();
return "";
}
/**
 * Record sent to the error sub: Code and Msg come from the library or the handler, and Error holds
 * one of the _error_ constants.
 */
public static class _typerror{
public boolean IsInitialized;
public int Code;
public String Msg;
public byte Error;
public void Initialize() {
IsInitialized = true;
Code = 0;
Msg = "";
Error = (byte) (0);
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Stores the sender and always answers SubNotFound, so no sub is handled here by name.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
