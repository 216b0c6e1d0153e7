// Stand-in for the physics library's CashKarp45: the Cash-Karp embedded Runge-Kutta pair of orders
// 4 and 5. The difference of the two estimates gives the error, and the step size is adapted to
// keep it within the tolerances.
package org.opensourcephysics.numerics.rk;

import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODESolverInterpolator;

public class CashKarp45 implements ODESolverInterpolator {
  private static final double[][] A = {{}, {1 / 5.0}, {3 / 40.0, 9 / 40.0}, {3 / 10.0, -9 / 10.0, 6 / 5.0},
      {-11 / 54.0, 5 / 2.0, -70 / 27.0, 35 / 27.0},
      {1631 / 55296.0, 175 / 512.0, 575 / 13824.0, 44275 / 110592.0, 253 / 4096.0}};
  private static final double[] FIFTH_ORDER = {37 / 378.0, 0, 250 / 621.0, 125 / 594.0, 0, 512 / 1771.0};
  private static final double[] FOURTH_ORDER = {2825 / 27648.0, 0, 18575 / 48384.0, 13525 / 55296.0, 277 / 14336.0, 1 / 4.0};
  private final ODE ode;
  private double stepSize = 0.1, absoluteTolerance = 1e-6, relativeTolerance = 1e-6;

  public CashKarp45(ODE ode) { this.ode = ode; }

  public ODE getODE() { return ode; }

  public double getInternalStepSize() { return stepSize; }

  public void setInternalStepSize(double stepSize) { this.stepSize = stepSize; }

  public void setTolerances(double absoluteTolerance, double relativeTolerance) {
    this.absoluteTolerance = absoluteTolerance;
    this.relativeTolerance = relativeTolerance;
  }

  public double internalStep(double limit) {
    double[] state = ode.getState();
    int n = state.length;
    double h = Math.min(stepSize, limit), error = 0;
    double[][] rates = new double[6][n];
    double[] trial = new double[n];
    for (int stage = 0; stage < 6; stage++) {
      for (int i = 0; i < n; i++) {
        trial[i] = state[i];
        for (int j = 0; j < stage; j++) trial[i] += h * A[stage][j] * rates[j][i];
      }
      ode.getRate(trial, rates[stage]);
    }
    for (int i = 0; i < n; i++) {
      double fifth = state[i], fourth = state[i];
      for (int j = 0; j < 6; j++) {
        fifth += h * FIFTH_ORDER[j] * rates[j][i];
        fourth += h * FOURTH_ORDER[j] * rates[j][i];
      }
      trial[i] = fifth;
      error = Math.max(error, Math.abs(fifth - fourth) / (absoluteTolerance + relativeTolerance * Math.abs(fifth)));
    }
    if (Double.isNaN(error)) error = Double.POSITIVE_INFINITY;
    double factor = Math.max(0.2, Math.min(5, 0.9 * Math.pow(error, -0.2)));
    if (error > 1) {
      stepSize = h * factor;
      return 0;
    }
    System.arraycopy(trial, 0, state, 0, n);
    // A step cut short by the limit says nothing of a larger step: it only makes the step smaller
    if (h == stepSize || factor < 1) stepSize = h * factor;
    return h;
  }
}
