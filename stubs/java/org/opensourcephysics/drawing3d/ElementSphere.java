// Stand-in for the 3D library's ElementSphere: seen from above, a disc.
package org.opensourcephysics.drawing3d;

public class ElementSphere extends Element {
}
