// Stand-in for the simulation library's ControlSlider: a slider bound to a double variable. Each
// change that the user makes writes the variable and runs the dragaction.
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;

public class ControlSlider extends ControlElement {
  private final JSliderDouble slider = (JSliderDouble) getObject();

  public ControlSlider() {
    super(new JSliderDouble());
    slider.addChangeListener(event -> {
      if (isSettingValue()) return;
      slider.setDoubleValue(slider.getPositionValue());
      userChange("variable", slider.getDoubleValue());
      userAction("dragaction");
    });
  }

  @Override
  protected void setValue(String property, Object value) {
    switch (property) {
      case "variable" -> slider.setDoubleValue(toDouble(value));
      case "minimum" -> slider.setDoubleMinimum(toDouble(value));
      case "maximum" -> slider.setDoubleMaximum(toDouble(value));
      case "format" -> slider.setFormat(value.toString());
      default -> { }
    }
  }
}
