/*
 * Builds and configures the simulation run for a merry_mixer model. The constructor links model
 * and simulation both ways and creates the view, storing it on the model. It then sets frame rate
 * and steps per display, and resets with autoplay off. setViewLocale applies window titles, sizes,
 * button images, slider formats and checkbox labels to named view elements. The window list names
 * two frames, with drawingFrame as the main one.
 */
package mrg3.merry_mixer.merry_mixer_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.VideoUtil;

class merry_mixerSimulation extends Simulation {
  public merry_mixerSimulation( merry_mixer model, String templateName,
  Frame    parent, URL _codebase, boolean _autoplay) {
    super();
 videoUtil = new VideoUtil();
    // Under-EJS mode is on only when the system property osp_ejs equals "true". If reading the
    // property throws, for instance with a SecurityException, it falls back to false.
    try{ setUnderEjs("true".equals(System.getProperty("osp_ejs")));}
    catch(Exception _ex) { this.setUnderEjs(false); }
    setCodebase(_codebase);
    setModel(model);
    model._simulation = this;  // The model keeps a reference to its simulation
    // One expression creates the view and stores it in the model's _view field, so model and
    // simulation share the same view object.
    this.setView( model._view = new  merry_mixerView(this,templateName,parent));
    // Only as an applet is the drawingFrame window captured by the applet for this model.
    if (model._isApplet()) model._getApplet().captureWindow( model, "drawingFrame");
    this.setFPS(20);
    this.setStepsPerDisplay( model._getPreferredStepsPerDisplay());
    // Both branches end with autoplay off and a reset, differing only in order. Without autoplay,
    // reset runs before the flag is set; with autoplay, the flag is cleared first.
    if (!_autoplay) {
      reset();
      this.setAutoplay(false);
    } else {
      this.setAutoplay(false);
    reset();
    }
    // The page name matches the "Intro Page" entry the applet registers with its HTML file.
    this.addDescriptionPage("Intro Page",1071,427);
    // Reapplies the current locale item once the view and description page exist.
    this.setLocaleItem(this.getLocaleItem(),false);
  }

  @Override
  protected void setViewLocale()  {
    this.getView().getElement("drawingFrame").setProperty("title", "Frame").setProperty("size", "453,415");
    // Elements with no localized property are only looked up by name, and nothing is set on them.
    this.getView().getElement("drawingPanel3D");
    this.getView().getElement("MainCross");
    this.getView().getElement("rotationZ3D");
    this.getView().getElement("BallJointA");
    this.getView().getElement("drop_postA");
    this.getView().getElement("drop_postB");
    this.getView().getElement("BallJointB");
    this.getView().getElement("crosspostA");
    this.getView().getElement("rotationZ3D2");
    this.getView().getElement("centerpost");
    this.getView().getElement("crosspostB");
    this.getView().getElement("rotationZ3D22");
    this.getView().getElement("balljointA1");
    this.getView().getElement("balljointA2");
    this.getView().getElement("balljointB1");
    this.getView().getElement("balljointB2");
    this.getView().getElement("riderA1");
    this.getView().getElement("riderA2");
    this.getView().getElement("riderB1");
    this.getView().getElement("riderB2");
    this.getView().getElement("drop_postA1");
    this.getView().getElement("drop_postA2");
    this.getView().getElement("drop_postB1");
    this.getView().getElement("drop_postB2");
    this.getView().getElement("floor");
    this.getView().getElement("head");
    this.getView().getElement("torso");
    this.getView().getElement("arms");
    this.getView().getElement("RLeg");
    this.getView().getElement("Leg");
    this.getView().getElement("accel_vec_A1");
    this.getView().getElement("accel_vec_A2");
    this.getView().getElement("accel_vec_B1");
    this.getView().getElement("accel_vec_B2");
    this.getView().getElement("buttonsPanel");
    this.getView().getElement("buttons");
    this.getView().getElement("playPauseButton").setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif").setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif");
    this.getView().getElement("resetButton").setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif");
    this.getView().getElement("omegas");
    // The 0.0 pattern shows the slider value with one decimal place after the label text.
    this.getView().getElement("omega1_slider").setProperty("format","$\\omega$1= 0.0 rad/sec");
    this.getView().getElement("omega2_slider").setProperty("format","$\\omega$2= 0.0 rad/sec");
    this.getView().getElement("Rss");
    this.getView().getElement("R1_slider").setProperty("format","R1= 0.0 m");
    this.getView().getElement("R2_slider").setProperty("format","R2= 0.0 m");
    this.getView().getElement("checkpanel");
    this.getView().getElement("FcheckBox").setProperty("text", "F");
    this.getView().getElement("gcheckBox").setProperty("text", "g's");
    this.getView().getElement("graphframe").setProperty("title", "graphframe").setProperty("size", "300,300");
    this.getView().getElement("plottingPanel").setProperty("title","g-forces");
    this.getView().getElement("gA1trace");
    this.getView().getElement("gA2trace");
    // The superclass version runs last, after every element-specific property above is set.
    super.setViewLocale();
  }

  @Override
  public List<String> getWindowsList()  {
    List<String> res = new ArrayList<String>();
    // The list holds exactly two windows, drawingFrame and graphframe. getMainWindow picks
    // drawingFrame.
    res.add("drawingFrame"); 
    res.add("graphframe"); 
    return res;
  }
  @Override
  public String getMainWindow() {
    return "drawingFrame";
  }
}
