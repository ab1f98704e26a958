/*
 * Scales every control in LS_Controls and places no single control afterwards.
 */
package com.solrovik.sixes.designerscripts;

public class LS_username {

public static void LS_general(anywheresoftware.b4a.BA ba, 
        android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues originalSize, 
        java.util.Map nameOfIds, 
        java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> LS_Controls,
        int requestedWidth, int requestedHeight, float scale) throws Exception {
  
  anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
   // Here the rate stays at 0.3, because no later setScaleRate call follows it.
   anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(LS_Controls);
}
}
