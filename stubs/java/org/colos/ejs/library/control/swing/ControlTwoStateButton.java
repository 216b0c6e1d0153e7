// Stand-in for the simulation library's ControlTwoStateButton: a button bound to a boolean
// variable. While it is true the button shows imageOn and a click runs actionOn; while false,
// imageOff and actionOff. A click also turns the variable over.
package org.colos.ejs.library.control.swing;

import javax.swing.Icon;
import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.tools.ResourceLoader;

public class ControlTwoStateButton extends ControlElement {
  private final JButton button = (JButton) getObject();
  private boolean state = true;
  private Icon imageOn = null, imageOff = null;

  public ControlTwoStateButton() {
    super(new JButton());
    button.addActionListener(event -> {
      boolean wasOn = state;
      userChange("variable", !wasOn);
      userAction(wasOn ? "actionOn" : "actionOff");
    });
  }

  @Override
  protected void setValue(String property, Object value) {
    switch (property) {
      case "variable" -> state = toBoolean(value);
      case "imageOn" -> imageOn = ResourceLoader.getIcon(value.toString());
      case "imageOff" -> imageOff = ResourceLoader.getIcon(value.toString());
      default -> { return; }
    }
    button.setIcon(state ? imageOn : imageOff);
  }
}
