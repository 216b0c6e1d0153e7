// Stand-in for the simulation library's ControlPanel: a panel of the view, laid out as "border"
// (children placed by their "position": center, north, south...), "HBOX" or "VBOX", with an empty
// border of the given width.
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.LayoutManager;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

import org.colos.ejs.library.control.ControlElement;

public class ControlPanel extends ControlElement {
  private final JPanel panel = (JPanel) getObject();

  public ControlPanel() { super(new JPanel(new BorderLayout())); }

  static LayoutManager createLayout(String name, Container container) {
    return switch (name) {
      case "HBOX" -> new BoxLayout(container, BoxLayout.X_AXIS);
      case "VBOX" -> new BoxLayout(container, BoxLayout.Y_AXIS);
      default -> new BorderLayout();
    };
  }

  /** Adds the child's component, at its "position" when the container has a border layout */
  static void add(Container container, ControlElement child) {
    String position = child.getProperty("position");
    if (!(container.getLayout() instanceof BorderLayout)) container.add(child.getComponent());
    else if (position == null) container.add(child.getComponent(), BorderLayout.CENTER);
    else container.add(child.getComponent(), Character.toUpperCase(position.charAt(0)) + position.substring(1));
    container.revalidate();
  }

  @Override
  protected void addChild(ControlElement child) { add(panel, child); }

  @Override
  protected void setValue(String property, Object value) {
    if ("layout".equals(property)) panel.setLayout(createLayout(value.toString(), panel));
    else if ("border".equals(property)) {
      int width = (int) toDouble(value);
      panel.setBorder(BorderFactory.createEmptyBorder(width, width, width, width));
    }
    // borderType: EMPTY, the one kind used, is the border made above
  }
}
