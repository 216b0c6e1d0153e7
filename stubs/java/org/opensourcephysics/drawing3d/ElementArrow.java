// Stand-in for the 3D library's ElementArrow: seen from above, a line from (x, y) to
// (x + sizeX, y + sizeY).
package org.opensourcephysics.drawing3d;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;

public class ElementArrow extends Element {
  @Override
  public void paint(Graphics2D graphics) {
    graphics.setColor(lineColor);
    graphics.setStroke(new BasicStroke((float) (lineWidth / graphics.getTransform().getScaleX())));
    graphics.draw(new Line2D.Double(x, y, x + sizeX, y + sizeY));
  }
}
