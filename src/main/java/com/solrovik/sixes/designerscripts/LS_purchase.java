/*
 * Scales all controls in LS_Controls for this screen at the final rate of 1.0. No single control
 * is moved or resized afterwards.
 */
package com.solrovik.sixes.designerscripts;

public class LS_purchase {

public static void LS_general(anywheresoftware.b4a.BA ba, 
        android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues originalSize, 
        java.util.Map nameOfIds, 
        java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> LS_Controls,
        int requestedWidth, int requestedHeight, float scale) throws Exception {
  
  anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
   anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(1.0);
   anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(LS_Controls);
}
}
