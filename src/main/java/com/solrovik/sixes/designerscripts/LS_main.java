/*
 * Scales every control, then lines up three labels side by side along the bottom edge, each as
 * wide as a third of the width left after margins.
 */
package com.solrovik.sixes.designerscripts;

public class LS_main {

public static void LS_general(anywheresoftware.b4a.BA ba, 
        android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues originalSize, 
        java.util.Map nameOfIds, 
        java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> LS_Controls,
        int requestedWidth, int requestedHeight, float scale) throws Exception {
  
  anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
   anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(1.0);
   anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(LS_Controls);
 double margin = 5.0*scale; //the margin between labels
 LS_Controls.get("lblmyscore").vw.setLeft((int)(margin));
 // For example, width 320 and scale 1 give (320 - 20) / 3 = 100. The four 5-unit margins use up
 // the 20 that was subtracted.
 LS_Controls.get("lblmyscore").vw.setWidth((int)((requestedWidth*1.0-20.0*scale)/3));
 // Top is the height minus the label's scaled height, which pins the label to the bottom edge.
 LS_Controls.get("lblmyscore").vw.setTop((int)(requestedHeight*1.0-LS_Controls.get("lblmyscore").vw.getHeight()));

 // Each label starts one margin after the previous label's right edge. With margin 5 and width
 // 100, this label starts at 5 + 100 + 5 = 110.
 LS_Controls.get("lbldicewon").vw.setLeft((int)(LS_Controls.get("lblmyscore").vw.getLeft()+LS_Controls.get("lblmyscore").vw.getWidth()+margin));
 LS_Controls.get("lbldicewon").vw.setWidth(LS_Controls.get("lblmyscore").vw.getWidth());
 LS_Controls.get("lbldicewon").vw.setTop((int)(requestedHeight*1.0-LS_Controls.get("lbldicewon").vw.getHeight()));

 LS_Controls.get("lblotherscore").vw.setLeft((int)(LS_Controls.get("lbldicewon").vw.getLeft()+LS_Controls.get("lbldicewon").vw.getWidth()+margin));
 // Copies lblmyscore's width so all three labels stay the same size.
 LS_Controls.get("lblotherscore").vw.setWidth(LS_Controls.get("lblmyscore").vw.getWidth());
 LS_Controls.get("lblotherscore").vw.setTop((int)(requestedHeight*1.0-LS_Controls.get("lblotherscore").vw.getHeight()));
}
}
