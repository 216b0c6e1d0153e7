// Stand-in for the simulation library's ControlSphere3D: the control of an ElementSphere.
package org.colos.ejs.library.control.drawing3d;

import org.opensourcephysics.drawing3d.ElementSphere;

public class ControlSphere3D extends ControlElement3D {
  public ControlSphere3D() { super(new ElementSphere()); }
}
