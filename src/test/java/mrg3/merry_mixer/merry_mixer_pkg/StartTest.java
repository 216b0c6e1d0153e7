/*
 * Starts the program as main does and checks the first frame: its title, size and place, the ride
 * in the centre with the control strip below, the slider and checkbox labels, and the riders'
 * starting positions.
 */
package mrg3.merry_mixer.merry_mixer_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.BorderLayout;
import java.awt.Point;

import javax.swing.JFrame;
import javax.swing.JSlider;
import javax.swing.border.TitledBorder;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class StartTest {
  @AfterEach
  void closeWindows() throws Exception { Gui.closeWindows(); }

  /**
   * Each slider shows its label and current value in its titled border.
   */
  private static String text(JSlider slider) { return ((TitledBorder) slider.getBorder()).getTitle(); }

  @Test
  void mainOpensTheFrameWithTheRideAndTheControlStrip() throws Exception {
    String[] args = {};
    // For empty arguments _common_initialization must return true before the model is built.
    assertTrue(merry_mixer._common_initialization(args));
    merry_mixer model = new merry_mixer(args);
    merry_mixerView view = model._view;
    Gui.onEdt(() -> {
      JFrame frame = (JFrame) view.drawingFrame;
      assertTrue(frame.isShowing());
      assertEquals("Frame", frame.getTitle());
      assertEquals(453, frame.getWidth());
      assertEquals(415, frame.getHeight());
      assertEquals(new Point(54, 13), frame.getLocation());
      BorderLayout layout = (BorderLayout) frame.getContentPane().getLayout();
      assertSame(view.drawingPanel3D, layout.getLayoutComponent(BorderLayout.CENTER));
      assertSame(view.buttonsPanel, layout.getLayoutComponent(BorderLayout.SOUTH));
      assertEquals("\u03c91= 0.0 rad/sec", text(view.omega1_slider));
      assertEquals("\u03c92= 0.0 rad/sec", text(view.omega2_slider));
      assertEquals("R1= 3.0 m", text(view.R1_slider));
      assertEquals("R2= 2.0 m", text(view.R2_slider));
      assertEquals("F", view.FcheckBox.getText());
      assertEquals("g's", view.gcheckBox.getText());
      assertTrue(view.playPauseButton.isShowing() && view.resetButton.isShowing());
      // Rider A1 starts at x = 5, which is R1 + R2 for the starting 3 m and 2 m arms at angle 0,
      // and rider B1 is its mirror at −5.
      assertEquals(5.0, view.riderA1.x);
      assertEquals(0.0, view.riderA1.y);
      assertEquals(-5.0, view.riderB1.x);
    });
  }
}
