// Stand-in for the physics library's ODESolverInterpolator: an adaptive solver of an ODE, as the
// event solver drives it, one internal step at a time.
package org.opensourcephysics.numerics;

public interface ODESolverInterpolator {
  ODE getODE();

  double getInternalStepSize();

  void setInternalStepSize(double stepSize);

  void setTolerances(double absoluteTolerance, double relativeTolerance);

  /**
   * Tries one internal step of at most limit: when its error is within the tolerances, advances
   * the ODE's state and returns the step taken, else returns 0. Either way it adapts the step size.
   */
  double internalStep(double limit);
}
