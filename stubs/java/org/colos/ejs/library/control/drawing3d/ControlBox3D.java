// Stand-in for the simulation library's ControlBox3D: the control of an ElementBox.
package org.colos.ejs.library.control.drawing3d;

import org.opensourcephysics.drawing3d.ElementBox;

public class ControlBox3D extends ControlElement3D {
  public ControlBox3D() { super(new ElementBox()); }
}
