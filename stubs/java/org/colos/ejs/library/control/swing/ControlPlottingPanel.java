// Stand-in for the simulation library's ControlPlottingPanel: a plot of traces, each axis either
// autoscaled or shown from its minimum to its maximum.
package org.colos.ejs.library.control.swing;

import java.util.List;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

public class ControlPlottingPanel extends ControlElement {
  private final PlottingPanel2D panel = (PlottingPanel2D) getObject();
  private final double[] range = {0, 1, 0, 1}; // minimum X, maximum X, minimum Y, maximum Y
  private boolean autoscaleX = true, autoscaleY = true;

  public ControlPlottingPanel() { super(new PlottingPanel2D()); }

  @Override
  protected void addChild(ControlElement child) { panel.addTrace((InteractiveTrace) child.getObject()); }

  @Override
  protected void setValue(String property, Object value) {
    int index = List.of("minimumX", "maximumX", "minimumY", "maximumY").indexOf(property);
    if (index >= 0) range[index] = toDouble(value);
    else if ("autoscaleX".equals(property)) autoscaleX = toBoolean(value);
    else if ("autoscaleY".equals(property)) autoscaleY = toBoolean(value);
    else if ("title".equals(property)) panel.setTitle(value.toString());
    else return;
    boolean xAxis = property.endsWith("X"); // only the axis that the property belongs to changes
    panel.setAxis(xAxis, xAxis ? autoscaleX : autoscaleY, range[xAxis ? 0 : 2], range[xAxis ? 1 : 3]);
  }
}
