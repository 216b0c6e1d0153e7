// Stand-in for the simulation library's ControlDrawingPanel3D: the control of the plain top view
// DrawingPanel3D. Its Z range, camera, projection and lighting are not drawn there.
package org.colos.ejs.library.control.drawing3d;

import java.util.List;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing3d.DrawingPanel3D;
import org.opensourcephysics.drawing3d.Element;

public class ControlDrawingPanel3D extends ControlElement {
  private final DrawingPanel3D panel = (DrawingPanel3D) getObject();

  public ControlDrawingPanel3D() { super(new DrawingPanel3D()); }

  @Override
  protected void addChild(ControlElement child) { panel.addElement((Element) child.getObject()); }

  @Override
  public void update() {
    super.update();
    panel.repaint();
  }

  @Override
  protected void setValue(String property, Object value) {
    int index = List.of("minimumX", "maximumX", "minimumY", "maximumY").indexOf(property);
    if (index >= 0) panel.setRange(index, toDouble(value));
    else if ("background".equals(property)) panel.setBackground(toColor(value));
  }
}
