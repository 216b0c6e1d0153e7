// Stand-in for the simulation library's Simulation: it runs the model on a javax.swing.Timer (so all
// model work stays on the event thread), resets it, keeps its view updated, and shows its
// description pages.
package org.colos.ejs.library;

import java.awt.Dimension;
import java.awt.Window;
import java.io.InputStream;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.Timer;

import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;
import org.opensourcephysics.tools.ResourceLoader;

public abstract class Simulation {
  private static String pathToLibrary = null;
  protected VideoUtil videoUtil = null;
  private Model model = null;
  private View view = null;
  private URL codebase = null;
  private boolean underEjs = false, autoplay = false;
  private int stepsPerDisplay = 1;
  private LocaleItem localeItem = LocaleItem.getLocaleItem("_default_");
  private final Map<String, Dimension> descriptionPages = new LinkedHashMap<String, Dimension>();
  private final Timer timer = new Timer(50, event -> step());

  public abstract List<String> getWindowsList();

  public abstract String getMainWindow();

  public static void setPathToLibrary(String path) { pathToLibrary = path; }

  /** The text of a key in the library's resource file, or the key itself when it has none */
  public static String getEjsString(String key) {
    try (InputStream input = Simulation.class.getResourceAsStream("/org/colos/ejs/library/resources/ejs_res.properties")) {
      Properties texts = new Properties();
      texts.load(input);
      return texts.getProperty(key, key);
    } catch (Exception exc) { return key; }
  }

  public void setUnderEjs(boolean underEjs) { this.underEjs = underEjs; }

  public void setCodebase(URL codebase) { this.codebase = codebase; }

  public void setModel(Model model) { this.model = model; }

  public Model getModel() { return model; }

  public void setView(View view) { this.view = view; }

  public View getView() { return view; }

  public void setFPS(int fps) { timer.setDelay(1000 / fps); }

  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }

  /** With autoplay on, every reset starts the simulation playing */
  public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }

  /** The options of this program are read by the model before it is built; none is left here */
  public void processArguments(String[] args) { }

  /** Shows the model in the applet that captured its window */
  public void initEmersion() { view.update(); }

  public void reset() {
    pause();
    model._resetModel();
    model._initializeModel();
    model._updateModel();
    view.reset();
    view.update();
    if (autoplay) play();
  }

  public void initialize() {
    model._initializeModel();
    model._updateModel();
    view.update();
  }

  public void play() { timer.start(); }

  public void pause() { timer.stop(); }

  public boolean isPlaying() { return timer.isRunning(); }

  public boolean isPaused() { return !timer.isRunning(); }

  /** One frame: the model steps and updates steps-per-display times, then the view shows it */
  private void step() {
    for (int i = 0; i < stepsPerDisplay; i++) {
      model._stepModel();
      model._updateModel();
    }
    view.update();
  }

  /** What follows a user's change in the view */
  public void updateAfterModelAction() {
    model._resetSolvers();
    model._updateModel();
    view.update();
  }

  /** Pauses, closes the windows when the model runs inside an applet, and frees the model's memory */
  public void onExit() {
    pause();
    if (model._isApplet()) for (String window : getWindowsList()) ((Window) view.getElement(window).getObject()).dispose();
    model._freeMemory();
  }

  public void addDescriptionPage(String name, int width, int height) {
    descriptionPages.put(name, new Dimension(width, height));
  }

  public Set<String> getDescriptionPageNames() { return descriptionPages.keySet(); }

  /** Opens a window with the model's HTML page of that name, found through the resource search paths */
  public void showDescriptionPage(String name) {
    HtmlPageInfo info = model._getHtmlPageInfo(name, localeItem);
    JEditorPane page = new JEditorPane();
    page.setEditable(false);
    try { page.setPage(ResourceLoader.getResource(info.getFileName())); }
    catch (Exception exc) { page.setText("Page not found: " + name); }
    JFrame window = new JFrame(info.getTitle());
    window.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    window.add(new JScrollPane(page));
    window.setSize(descriptionPages.get(name));
    window.setVisible(true);
  }

  public LocaleItem getLocaleItem() { return localeItem; }

  public void setLocaleItem(LocaleItem item, boolean updateView) {
    localeItem = item;
    setViewLocale();
    if (updateView) view.update();
  }

  /** Sets the view's texts for the locale; the subclass sets them, the base has none of its own */
  protected void setViewLocale() { }
}
