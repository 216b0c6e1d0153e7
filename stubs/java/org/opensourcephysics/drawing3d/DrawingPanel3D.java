// Plain stand-in for the 3D library's DrawingPanel3D: no 3D renderer is rebuilt here. It keeps its
// elements and paints them seen from above, lowest first, within its minimum and maximum X and Y,
// on its background colour. Camera, projection and lighting are not drawn.
package org.opensourcephysics.drawing3d;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.swing.JPanel;

public class DrawingPanel3D extends JPanel {
  private final List<Element> elements = new ArrayList<Element>();
  private final double[] range = {-1, 1, -1, 1}; // minimum X, maximum X, minimum Y, maximum Y

  public void addElement(Element element) { elements.add(element); }

  /** Sets the minimum X (0), maximum X (1), minimum Y (2) or maximum Y (3) shown */
  public void setRange(int index, double value) { range[index] = value; }

  @Override
  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    Graphics2D graphics = (Graphics2D) g.create();
    graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    double scale = Math.min(getWidth() / (range[1] - range[0]), getHeight() / (range[3] - range[2]));
    graphics.translate(getWidth() / 2.0, getHeight() / 2.0);
    graphics.scale(scale, -scale);
    graphics.translate(-(range[0] + range[1]) / 2, -(range[2] + range[3]) / 2);
    List<Element> lowestFirst = new ArrayList<Element>(elements);
    lowestFirst.sort(Comparator.comparingDouble(element -> element.z));
    for (Element element : lowestFirst) if (element.visible) element.paint(graphics);
    graphics.dispose();
  }
}
