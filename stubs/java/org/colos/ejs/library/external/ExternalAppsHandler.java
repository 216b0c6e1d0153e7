// Stand-in for the simulation library's ExternalAppsHandler: it keeps a model's external
// applications. This program links none.
package org.colos.ejs.library.external;

public class ExternalAppsHandler {
  public ExternalAppsHandler(Object model) { }

  /** Resets the initial conditions of the linked applications: with none linked, there is nothing to reset */
  public void resetIC() { }
}
