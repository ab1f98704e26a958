/*
 * Sets up the layout of one screen by scaling every control in LS_Controls once the scale rate is
 * set. It does not move or resize any single control on its own.
 */
package com.solrovik.sixes.designerscripts;

public class LS_highscores {

public static void LS_general(anywheresoftware.b4a.BA ba, 
        android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues originalSize, 
        java.util.Map nameOfIds, 
        java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> LS_Controls,
        int requestedWidth, int requestedHeight, float scale) throws Exception {
  
  anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
   anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(1.0);
   // The rate in force here is 1.0, the value set just before.
   anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(LS_Controls);
}
}
