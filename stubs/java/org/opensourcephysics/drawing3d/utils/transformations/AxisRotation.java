// Stand-in for the 3D library's AxisRotation: a rotation about an axis by an angle. The plain top
// view keeps it and does not draw it.
package org.opensourcephysics.drawing3d.utils.transformations;

public class AxisRotation {
  private double angle = 0;

  public void setAngle(double angle) { this.angle = angle; }
}
