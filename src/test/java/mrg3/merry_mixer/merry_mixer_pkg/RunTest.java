/*
 * Runs the model over time through the play, pause and reset buttons, step by step against a
 * closed-form solution, and through the dialog shown when the ODE solver fails. Each test gets a
 * fresh model from the field initializer. The @AfterEach hook pauses it on the event thread before
 * disposing windows, so no timer keeps stepping after a test. Swing work goes through Gui.onEdt,
 * and the waits are real sleeps because playing advances the model on a Swing timer.
 */
package mrg3.merry_mixer.merry_mixer_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.Duration;
import java.util.concurrent.CompletableFuture;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.colos.ejs.library.Simulation;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class RunTest {
  private final merry_mixer model = new merry_mixer(new String[0]);

  @AfterEach
  void closeWindows() throws Exception {
    Gui.onEdt(() -> model._pause());
    Gui.closeWindows();
  }

  /**
   * The icon's description holds its file name, so endsWith tells which image the button shows.
   */
  private String icon() { return ((ImageIcon) model._view.playPauseButton.getIcon()).getDescription(); }

  @Test
  void playPauseAndResetThroughTheButtons() throws Exception {
    Gui.onEdt(() -> {
      assertTrue(icon().endsWith("play.gif"));
      // Slider value 1000 is expected to set the target speed w1c to 3.0.
      model._view.omega1_slider.setValue(1000);
      assertEquals(3.0, model.w1c);
      model._view.playPauseButton.doClick();
      assertTrue(model._simulation.isPlaying());
      assertTrue(icon().endsWith("pause.gif"));
    });
    // A second of real time lets several timer frames run, so t, w1 and Q1 all grow past 0.
    Thread.sleep(1000);
    double pausedAt = Gui.onEdt(() -> {
      assertTrue(model.t > 0 && model.w1 > 0 && model.Q1 > 0);
      assertTrue(model._view.riderA1.y > 0);
      model._view.playPauseButton.doClick();
      assertTrue(model._simulation.isPaused());
      assertTrue(icon().endsWith("play.gif"));
      return model.t;
    });
    // After the pause, 300 more milliseconds must leave t unchanged, which shows the timer
    // stopped.
    Thread.sleep(300);
    Gui.onEdt(() -> {
      assertEquals(pausedAt, model.t);
      // Play is pressed again, so reset must itself pause the model, zero the state and both
      // sliders, and put rider A1 back at x = 5.
      model._view.playPauseButton.doClick();
      model._view.omega2_slider.setValue(0);
      model._view.resetButton.doClick();
      assertTrue(model._simulation.isPaused());
      assertEquals(0.0, model.t);
      assertEquals(0.0, model.Q1 + model.Q2 + model.w1 + model.w2 + model.w1c + model.w2c);
      assertEquals(0.0, model._view.omega1_slider.getDoubleValue());
      assertEquals(0.0, model._view.omega2_slider.getDoubleValue());
      assertEquals(5.0, model._view.riderA1.x);
    });
  }

  @Test
  void integrationFollowsTheCriticallyDampedRelaxation() {
    // Starting from rest with target 2, w1 must follow w1c(1 − (1 + γt)e^(−γt)), and its rate w1v
    // must follow w1c·γ²·t·e^(−γt). Both are checked after each of 400 steps of 0.05, up to t =
    // 20.
    model.w1c = 2;
    for (int step = 1; step <= 400; step++) {
      model._stepModel();
      assertEquals(step * 0.05, model.t, 1e-9);
      double decay = Math.exp(-model.gamma * model.t);
      assertEquals(model.w1c * (1 - (1 + model.gamma * model.t) * decay), model.w1, 1e-5);
      assertEquals(model.w1c * model.gamma * model.gamma * model.t * decay, model.w1v, 1e-5);
    }
    // Arm 2 has no target, so w2 stays 0, and R1 keeps its starting 3.0.
    assertEquals(0.0, model.w2);
    assertEquals(3.0, model.R1, 1e-12);
  }

  /**
   * Waits for the error dialog, checks its title and message against the library's resource texts,
   * and returns its button with the given text.
   */
  private JButton answer(String text) throws Exception {
    JDialog shown = Gui.waitForWindow(JDialog.class, window -> true);
    assertNotNull(shown);
    assertEquals(Simulation.getEjsString("Error"), shown.getTitle());
    JOptionPane pane = Gui.find(shown.getContentPane(), JOptionPane.class, option -> true);
    assertEquals(Simulation.getEjsString("ODEError.Continue"), pane.getMessage());
    // getEjsString returns the key itself when the resource file is missing, so the message must
    // differ from its key.
    assertFalse(pane.getMessage().equals("ODEError.Continue"));
    return Gui.find(shown.getContentPane(), JButton.class, button -> button.getText().equals(text));
  }

  @Test
  void anOdeErrorShowsTheDialogWhereCancelPausesAndYesIgnoresFurtherErrors() throws Exception {
    // A very large gamma is expected to make the solver report an error while the model plays.
    model.gamma = 1e7;
    model.w1c = 1;
    Gui.onEdt(() -> model._play());
    JButton cancel = answer("Cancel");
    Gui.onEdt(() -> cancel.doClick());
    // Polls for up to five seconds until Cancel has stopped the timer.
    for (int i = 0; i < 50 && Gui.onEdt(() -> model._simulation.isPlaying()); i++) Thread.sleep(100);
    assertTrue(model._simulation.isPaused());
    // This step runs off the event thread because it waits for the dialog to be answered; clicking
    // Yes must let it return.
    CompletableFuture<Void> step = CompletableFuture.runAsync(model::_stepModel);
    JButton yes = answer("Yes");
    Gui.onEdt(() -> yes.doClick());
    step.get();
    // After Yes, further errors are ignored, so another step must finish within 20 seconds with no
    // dialog, while the solver still reports error code 1.
    assertTimeoutPreemptively(Duration.ofSeconds(20), () -> model._stepModel());
    assertEquals(1, model._getEventSolver("Evol Page").getErrorCode());
  }
}
