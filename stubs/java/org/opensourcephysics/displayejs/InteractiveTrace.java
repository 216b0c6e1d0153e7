// Stand-in for the physics library's InteractiveTrace: the points of a curve, kept as a JFreeChart
// series. With norepeat, a point equal to the last one is not added.
package org.opensourcephysics.displayejs;

import java.awt.Color;

import org.jfree.data.xy.XYSeries;

public class InteractiveTrace extends XYSeries {
  private static int traceCount = 0;
  private Color color = Color.BLACK;
  private boolean connected = true, noRepeat = false;

  public InteractiveTrace() { super(traceCount++, false, true); }

  public void addPoint(double x, double y) {
    int last = getItemCount() - 1;
    if (noRepeat && last >= 0 && getX(last).doubleValue() == x && getY(last).doubleValue() == y) return;
    add(x, y);
  }

  public void setColor(Color color) { this.color = color; }

  public Color getColor() { return color; }

  public void setConnected(boolean connected) { this.connected = connected; }

  public boolean isConnected() { return connected; }

  public void setNoRepeat(boolean noRepeat) { this.noRepeat = noRepeat; }
}
