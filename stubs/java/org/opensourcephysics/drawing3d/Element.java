// Stand-in for the common part of the 3D library's elements: the position, sizes, colours and
// visibility that the plain top view of DrawingPanel3D paints. An element is painted as seen
// from above, as a disc of its x and y sizes unless the kind of element says otherwise.
package org.opensourcephysics.drawing3d;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;

public abstract class Element {
  public double x = 0, y = 0, z = 0, sizeX = 1, sizeY = 1, sizeZ = 1;
  public Color fillColor = Color.LIGHT_GRAY, lineColor = Color.BLACK;
  public float lineWidth = 1;
  public boolean visible = true;

  /** Paints the element on graphics whose coordinates are those of the world */
  public void paint(Graphics2D graphics) {
    graphics.setColor(fillColor);
    graphics.fill(new Ellipse2D.Double(x - sizeX / 2, y - sizeY / 2, sizeX, sizeY));
  }
}
