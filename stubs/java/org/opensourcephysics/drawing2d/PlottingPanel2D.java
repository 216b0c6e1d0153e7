// Stand-in for the physics library's PlottingPanel2D: a plot of traces, handed on to JFreeChart.
// Each trace is drawn in its own colour, as a line when connected and as points otherwise.
package org.opensourcephysics.drawing2d;

import java.awt.Paint;
import java.util.ArrayList;
import java.util.List;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.xy.XYSeriesCollection;
import org.opensourcephysics.displayejs.InteractiveTrace;

public class PlottingPanel2D extends ChartPanel {
  private final List<InteractiveTrace> traces = new ArrayList<InteractiveTrace>();
  private final XYSeriesCollection data = new XYSeriesCollection();

  public PlottingPanel2D() {
    super(ChartFactory.createXYLineChart(null, null, null, null, PlotOrientation.VERTICAL, false, false, false));
    getChart().getXYPlot().setDataset(data);
    getChart().getXYPlot().setRenderer(new XYLineAndShapeRenderer() {
      @Override
      public Paint getItemPaint(int series, int item) { return traces.get(series).getColor(); }

      @Override
      public boolean getItemLineVisible(int series, int item) { return traces.get(series).isConnected(); }

      @Override
      public boolean getItemShapeVisible(int series, int item) { return !traces.get(series).isConnected(); }
    });
  }

  public void setTitle(String title) { getChart().setTitle(title); }

  /** Sets the x or the y axis: autoscaled to the data, or shown from minimum to maximum */
  public void setAxis(boolean xAxis, boolean autoscale, double minimum, double maximum) {
    ValueAxis axis = xAxis ? getChart().getXYPlot().getDomainAxis() : getChart().getXYPlot().getRangeAxis();
    if (autoscale) axis.setAutoRange(true);
    else if (minimum < maximum) axis.setRange(minimum, maximum);
  }

  public void addTrace(InteractiveTrace trace) {
    traces.add(trace);
    data.addSeries(trace);
  }
}
