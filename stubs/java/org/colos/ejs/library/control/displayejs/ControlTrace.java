// Stand-in for the simulation library's ControlTrace: a trace that adds the point (x, y) on every
// update, and clears on reset.
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveTrace;

public class ControlTrace extends ControlElement {
  private final InteractiveTrace trace = (InteractiveTrace) getObject();
  private double x = 0, y = 0;

  public ControlTrace() { super(new InteractiveTrace()); }

  @Override
  public void update() {
    super.update();
    trace.addPoint(x, y);
  }

  @Override
  public void initialize() { trace.clear(); }

  @Override
  protected void setValue(String property, Object value) {
    switch (property) {
      case "x" -> x = toDouble(value);
      case "y" -> y = toDouble(value);
      case "norepeat" -> trace.setNoRepeat(toBoolean(value));
      case "connected" -> trace.setConnected(toBoolean(value));
      case "color" -> trace.setColor(toColor(value));
      default -> { }
    }
  }
}
