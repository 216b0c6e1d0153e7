// Stand-in for what the simulation library's EjsControl.getValue returns: the value of a variable
// of the view.
package org.colos.ejs.library.control;

public class Value {
  private final Object object;

  Value(Object object) { this.object = object; }

  public Object getObject() { return object; }
}
