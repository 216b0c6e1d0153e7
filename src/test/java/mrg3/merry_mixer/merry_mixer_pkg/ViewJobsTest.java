/*
 * Checks what the view does with the model. This covers sliders that set and limit the arm
 * lengths, the F checkbox for the acceleration arrows, the g's checkbox with its trace graph, the
 * right-click menu that opens the intro page, the locale lookup of pages, and the geometric rules
 * the model keeps while it runs. The run helper steps the model by hand rather than through the
 * timer, which keeps results repeatable. Cleanup pauses the model and disposes every window.
 */
package mrg3.merry_mixer.merry_mixer_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.border.TitledBorder;

import org.colos.ejs.library.utils.LocaleItem;
import org.jfree.data.Range;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.drawing3d.ElementArrow;
import org.opensourcephysics.tools.ResourceLoader;

class ViewJobsTest {
  private final merry_mixer model = new merry_mixer(new String[0]);
  private final merry_mixerView view = model._view;

  @AfterEach
  void closeWindows() throws Exception {
    Gui.onEdt(() -> model._pause());
    Gui.closeWindows();
  }

  /**
   * Each pass mirrors one simulation frame with one step per display: a step, then updates of the
   * model and the view.
   */
  private void run(int steps) {
    for (int i = 0; i < steps; i++) {
      model._stepModel();
      model._updateModel();
      view.update();
    }
  }

  @Test
  void draggingR1DownClampsR2AndBothArmsFollow() throws Exception {
    Gui.onEdt(() -> {
      // Slider 0 gives R1c = 2, so R2c must drop from 2 to 1, and the R2 slider and its title must
      // follow. Pushing R2 to its top then still leaves it at 1.
      view.R1_slider.setValue(0);
      assertEquals(2.0, model.R1c);
      assertEquals(1.0, model.R2c);
      assertEquals(1.0, view.R2_slider.getDoubleValue());
      assertEquals("R2= 1.0 m", ((TitledBorder) view.R2_slider.getBorder()).getTitle());
      view.R2_slider.setValue(1000);
      assertEquals(1.0, model.R2c);
      // 1000 steps of 0.05 (t = 50) let both arms settle on their targets, so rider A1 ends near x
      // = 2 + 1 = 3.
      run(1000);
      assertEquals(2.0, model.R1, 0.01);
      assertEquals(1.0, model.R2, 0.01);
      assertEquals(3.0, view.riderA1.x, 0.02);
    });
  }

  @Test
  void theFCheckBoxShowsTheFourArrows() throws Exception {
    ElementArrow[] arrows = {view.accel_vec_A1, view.accel_vec_A2, view.accel_vec_B1, view.accel_vec_B2};
    Gui.onEdt(() -> {
      // Spinning arm 1 for 20 steps first makes the accelerations nonzero by the time the arrows
      // appear.
      model.w1c = 2;
      run(20);
      for (ElementArrow arrow : arrows) assertFalse(arrow.visible);
      view.FcheckBox.doClick();
      assertTrue(model.showF);
      for (ElementArrow arrow : arrows) assertTrue(arrow.visible);
      // Each arrow is its acceleration scaled by 0.1, and B's arrows mirror A's.
      assertEquals(model.pA1_acc[0] * 0.1, view.accel_vec_A1.sizeX);
      assertEquals(-view.accel_vec_A1.sizeY, view.accel_vec_B1.sizeY);
      assertEquals(new Color(220, 0, 0), view.accel_vec_A2.lineColor);
      view.FcheckBox.doClick();
      for (ElementArrow arrow : arrows) assertFalse(arrow.visible);
    });
  }

  @Test
  void theGsCheckBoxOpensTheGraphOfTheTracesUntilItIsClosed() throws Exception {
    JFrame graph = (JFrame) view.graphframe;
    Gui.onEdt(() -> {
      assertFalse(graph.isShowing());
      view.gcheckBox.doClick();
      assertTrue(graph.isShowing());
      assertEquals("graphframe", graph.getTitle());
      model.w1c = 2;
      run(10);
      // After 10 steps the trace must hold 11 points, one per step plus the start; a further
      // update with no step must add no point.
      assertEquals(11, view.gA1trace.getItemCount());
      assertEquals(model.t, view.gA1trace.getX(10).doubleValue());
      assertEquals(model.pA1_gs, view.gA1trace.getY(10).doubleValue());
      assertEquals(model.pA2_gs, view.gA2trace.getY(10).doubleValue());
      assertEquals(Color.BLUE, view.gA1trace.getColor());
      assertEquals(Color.RED, view.gA2trace.getColor());
      view.update();
      assertEquals(11, view.gA1trace.getItemCount());
      // The x axis shows a 15-second span: 0 to 15 early on, and 25 to 40 once t is 40.
      assertEquals(new Range(0, 15), view.plottingPanel.getChart().getXYPlot().getDomainAxis().getRange());
      model.t = 40;
      view.update();
      assertEquals(new Range(25, 40), view.plottingPanel.getChart().getXYPlot().getDomainAxis().getRange());
      // Closing the graph window must clear showgs and untick the checkbox; reset then cuts each
      // trace back to one point.
      graph.dispatchEvent(new WindowEvent(graph, WindowEvent.WINDOW_CLOSING));
      assertFalse(graph.isShowing());
      assertFalse(model.showgs);
      assertFalse(view.gcheckBox.isSelected());
      view.resetButton.doClick();
      assertEquals(1, view.gA1trace.getItemCount());
    });
  }

  @Test
  void rightClickOnTheRideOpensTheIntroPage() throws Exception {
    // A right-button press on the 3D panel is expected to open a popup menu, which is then looked
    // up in the frame's layered pane.
    Gui.onEdt(() -> view.drawingPanel3D.dispatchEvent(new MouseEvent(view.drawingPanel3D, MouseEvent.MOUSE_PRESSED,
        System.currentTimeMillis(), InputEvent.BUTTON3_DOWN_MASK, 50, 50, 1, true, MouseEvent.BUTTON3)));
    JMenuItem item = Gui.find(((JFrame) view.drawingFrame).getLayeredPane(), JMenuItem.class, menu -> true);
    assertEquals("Intro Page", item.getText());
    Gui.onEdt(() -> item.doClick());
    JFrame page = Gui.waitForWindow(JFrame.class, window -> "Intro Page".equals(window.getTitle()));
    assertNotNull(page);
    // The page window is sized to 1071 × 427, the size the page was registered with.
    assertEquals(1071, page.getWidth());
    assertEquals(427, page.getHeight());
    JEditorPane html = Gui.find(page.getContentPane(), JEditorPane.class, pane -> true);
    // %20 is the URL encoding of the space in the page's file name.
    assertTrue(html.getPage().toString().endsWith("mrg3/merry_mixer/merry_mixer_Intro%201.html"));
    // ResourceLoader must find every resource the model lists.
    for (String resource : merry_mixer._getEjsResources()) assertNotNull(ResourceLoader.getResource(resource));
  }

  @Test
  void aPageIsFoundForItsLocaleOrElseForTheDefault() {
    merry_mixer._addHtmlPageInfo("Test Page", "_default_", "Default", "default.html");
    merry_mixer._addHtmlPageInfo("Test Page", "es", "Spanish", "es.html");
    // xx_YY gives no LocaleItem, so that entry never matches. fr falls back to _default_, and an
    // unknown page name gives null.
    merry_mixer._addHtmlPageInfo("Test Page", "xx_YY", "Unknown", "unknown.html");
    assertEquals("es.html", merry_mixer._getHtmlPageClassInfo("Test Page", LocaleItem.getLocaleItem("es")).getFileName());
    assertEquals("default.html", merry_mixer._getHtmlPageClassInfo("Test Page", LocaleItem.getLocaleItem("fr")).getFileName());
    assertNull(LocaleItem.getLocaleItem("xx_YY"));
    assertNull(merry_mixer._getHtmlPageClassInfo("Other Page", LocaleItem.getLocaleItem("_default_")));
  }

  @Test
  void thePagesRulesHoldOnARunningModel() throws Exception {
    Gui.onEdt(() -> {
      // Both arms spin while R1 grows toward 4 and R2 shrinks toward 1, so the rules are checked
      // while the lengths are still changing.
      model.w1c = 1.5;
      model.w2c = -2;
      model.R1c = 4;
      model.R2c = 1;
      run(100);
      assertTrue(model.Q1 != 0 && model.Q2 != 0 && model.R1 != 3);
      // pA lies R1 from the centre and each A rider lies R2 from pA. The B side is the point
      // mirror of the A side, and each g value is 0.1 times its acceleration's size.
      assertEquals(model.R1, Math.hypot(model.pA[0], model.pA[1]), 1e-12);
      assertEquals(model.R2, Math.hypot(model.pA1[0] - model.pA[0], model.pA1[1] - model.pA[1]), 1e-12);
      assertEquals(model.R2, Math.hypot(model.pA2[0] - model.pA[0], model.pA2[1] - model.pA[1]), 1e-12);
      for (int i = 0; i < 2; i++) {
        assertEquals(-model.pA[i], model.pB[i]);
        assertEquals(-model.pA1[i], model.pB1[i]);
        assertEquals(-model.pA2[i], model.pB2[i]);
      }
      assertEquals(0.1 * Math.hypot(model.pA1_acc[0], model.pA1_acc[1]), model.pA1_gs, 1e-12);
      assertEquals(0.1 * Math.hypot(model.pA2_acc[0], model.pA2_acc[1]), model.pA2_gs, 1e-12);
      assertTrue(model.pA1_gs > 0);
      // While the arms change length, each acceleration is still the second difference of its
      // rider's positions over the 0.05 step, Coriolis terms included.
      double[][] pA1 = new double[3][], pA2 = new double[3][], acc = null;
      for (int k = 0; k < 3; k++) {
        run(1);
        pA1[k] = model.pA1.clone();
        pA2[k] = model.pA2.clone();
        // The acceleration is kept from the middle sample, k = 1, the centre of the three-point
        // difference; dividing by 0.0025 is dividing by 0.05².
        if (k == 1) acc = new double[][] {model.pA1_acc.clone(), model.pA2_acc.clone()};
      }
      for (int i = 0; i < 2; i++) {
        assertEquals((pA1[0][i] - 2 * pA1[1][i] + pA1[2][i]) / 0.0025, acc[0][i], 0.005);
        assertEquals((pA2[0][i] - 2 * pA2[1][i] + pA2[2][i]) / 0.0025, acc[1][i], 0.005);
      }
    });
  }
}
