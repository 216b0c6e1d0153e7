// Stand-in for the simulation library's ControlRotationZ3DTransformation: the control of a
// rotation about the z axis by "angle".
package org.colos.ejs.library.control.drawing3d.utils;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing3d.utils.transformations.AxisRotation;

public class ControlRotationZ3DTransformation extends ControlElement {
  public ControlRotationZ3DTransformation() { super(new AxisRotation()); }

  @Override
  protected void setValue(String property, Object value) {
    if ("angle".equals(property)) ((AxisRotation) getObject()).setAngle(toDouble(value));
  }
}
