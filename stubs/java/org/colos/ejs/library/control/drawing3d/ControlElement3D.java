// Stand-in for the common part of the simulation library's 3D elements: x, y, z (or the array
// "position"), the sizes (or "radius"), visible, the colours and the line width. The rest
// (transformation, resolution, closedTop, drawingLines) is not drawn in the plain top view.
package org.colos.ejs.library.control.drawing3d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing3d.Element;

public abstract class ControlElement3D extends ControlElement {
  private final Element element = (Element) getObject();

  protected ControlElement3D(Element element) { super(element); }

  @Override
  protected void setValue(String property, Object value) {
    switch (property) {
      case "x" -> element.x = toDouble(value);
      case "y" -> element.y = toDouble(value);
      case "z" -> element.z = toDouble(value);
      case "sizeX" -> element.sizeX = toDouble(value);
      case "sizeY" -> element.sizeY = toDouble(value);
      case "sizeZ" -> element.sizeZ = toDouble(value);
      case "position" -> {
        double[] position = (double[]) value;
        element.x = position[0];
        element.y = position[1];
        element.z = position[2];
      }
      case "radius" -> element.sizeX = element.sizeY = element.sizeZ = 2 * toDouble(value);
      case "visible" -> element.visible = toBoolean(value);
      case "fillColor" -> element.fillColor = toColor(value);
      case "lineColor" -> element.lineColor = toColor(value);
      case "lineWidth" -> element.lineWidth = (float) toDouble(value);
      default -> { }
    }
  }
}
