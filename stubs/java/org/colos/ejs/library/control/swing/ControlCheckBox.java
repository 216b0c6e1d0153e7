// Stand-in for the simulation library's ControlCheckBox: a check box bound to a boolean variable.
package org.colos.ejs.library.control.swing;

import javax.swing.JCheckBox;

import org.colos.ejs.library.control.ControlElement;

public class ControlCheckBox extends ControlElement {
  private final JCheckBox checkBox = (JCheckBox) getObject();

  public ControlCheckBox() {
    super(new JCheckBox());
    checkBox.addActionListener(event -> {
      userChange("variable", checkBox.isSelected());
      userAction("action");
    });
  }

  @Override
  protected void setValue(String property, Object value) {
    if ("variable".equals(property)) checkBox.setSelected(toBoolean(value));
    else if ("text".equals(property)) checkBox.setText(value.toString());
  }
}
