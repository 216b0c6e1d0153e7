// Stand-in for the 3D library's ElementBox: seen from above, a rectangle.
package org.opensourcephysics.drawing3d;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

public class ElementBox extends Element {
  @Override
  public void paint(Graphics2D graphics) {
    graphics.setColor(fillColor);
    graphics.fill(new Rectangle2D.Double(x - sizeX / 2, y - sizeY / 2, sizeX, sizeY));
  }
}
