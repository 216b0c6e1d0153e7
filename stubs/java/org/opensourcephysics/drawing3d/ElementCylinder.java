// Stand-in for the 3D library's ElementCylinder: seen from above, a disc (its transformations are
// not drawn).
package org.opensourcephysics.drawing3d;

public class ElementCylinder extends Element {
}
