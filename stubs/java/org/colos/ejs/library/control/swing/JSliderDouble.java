// Stand-in for the simulation library's JSliderDouble: a slider over a range of doubles that shows
// its format with the value, e.g. "R1= 3.0 m". In a format, "$\omega$" stands for the letter ω.
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.BorderFactory;
import javax.swing.JSlider;
import javax.swing.border.TitledBorder;

public class JSliderDouble extends JSlider {
  private static final int STEPS = 1000;
  private final TitledBorder border = BorderFactory.createTitledBorder("");
  private double minimum = 0, maximum = 1, value = 0;
  private DecimalFormat format = null;

  public JSliderDouble() {
    super(0, STEPS, 0);
    setBorder(border);
  }

  public void setDoubleMinimum(double minimum) {
    this.minimum = minimum;
    setDoubleValue(value);
  }

  public void setDoubleMaximum(double maximum) {
    this.maximum = maximum;
    setDoubleValue(value);
  }

  public void setFormat(String pattern) {
    Matcher greek = Pattern.compile("\\$\\\\(\\w+)\\$").matcher(pattern);
    StringBuilder text = new StringBuilder();
    while (greek.find()) {
      String name = greek.group(1);
      String letter = (Character.isUpperCase(name.charAt(0)) ? "GREEK CAPITAL LETTER " : "GREEK SMALL LETTER ") + name;
      greek.appendReplacement(text, Character.toString(Character.codePointOf(letter)));
    }
    format = new DecimalFormat(greek.appendTail(text).toString());
    format.setNegativePrefix(format.getPositivePrefix() + "-"); // "R1= -1.0 m", not "-R1= 1.0 m"
    setDoubleValue(value);
  }

  public void setDoubleValue(double value) {
    this.value = value;
    setValue((int) Math.round((value - minimum) / (maximum - minimum) * STEPS));
    if (format != null) border.setTitle(format.format(value));
    repaint();
  }

  public double getDoubleValue() { return value; }

  /** The value at the knob's position */
  public double getPositionValue() { return minimum + getValue() * (maximum - minimum) / STEPS; }
}
