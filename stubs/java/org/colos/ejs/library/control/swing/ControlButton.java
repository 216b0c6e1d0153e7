// Stand-in for the simulation library's ControlButton: a button with an image that runs its action.
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.tools.ResourceLoader;

public class ControlButton extends ControlElement {
  public ControlButton() {
    super(new JButton());
    ((JButton) getObject()).addActionListener(event -> userAction("action"));
  }

  @Override
  protected void setValue(String property, Object value) {
    if ("image".equals(property)) ((JButton) getObject()).setIcon(ResourceLoader.getIcon(value.toString()));
  }
}
