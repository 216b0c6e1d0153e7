// Stand-in for the simulation library's ControlCylinder3D: the control of an ElementCylinder.
package org.colos.ejs.library.control.drawing3d;

import org.opensourcephysics.drawing3d.ElementCylinder;

public class ControlCylinder3D extends ControlElement3D {
  public ControlCylinder3D() { super(new ElementCylinder()); }
}
