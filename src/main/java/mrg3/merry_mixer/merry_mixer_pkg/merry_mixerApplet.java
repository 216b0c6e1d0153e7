/*
 * Starts the merry_mixer model inside an applet. init registers resource search paths and the
 * intro page, builds the model, and keeps its simulation and view. The reset, initialize and stop
 * hooks each forward to the model.
 */
package mrg3.merry_mixer.merry_mixer_pkg;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * Applet launcher for the merry_mixer simulation.
 */

public class merry_mixerApplet extends LauncherApplet
{
    // The optional OSP tools are not loaded
   static { OSPRuntime.loadTranslatorTool = false;OSPRuntime.loadVideoTool = false;OSPRuntime.loadDataTool = false;OSPRuntime.loadFourierTool = false;OSPRuntime.loadExportTool = false;   }

    @Override
    public void init()
    {
        super.init();
        // Resources under mrg3/merry_mixer/ are looked up as an applet path, beneath the code base
        // URL, and as a plain relative path.
        ResourceLoader.addAppletSearchPath("/mrg3/merry_mixer/");
        ResourceLoader.addSearchPath(this.getCodeBase()+"mrg3/merry_mixer/");
        ResourceLoader.addSearchPath("mrg3/merry_mixer/");

        merry_mixer._addHtmlPageInfo("Intro Page", "_default_", "Intro Page", "./merry_mixer_Intro 1.html");

        // With a parent frame, the model is built against the window named drawingFrame and that
        // frame. Without one, both are passed as null.
        if (getParentFrame()!=null) {
          _model = new merry_mixer("drawingFrame", getParentFrame(), getCodeBase(), this, null, true);
          _simulation = _model._getSimulation();
          _view = _model._getView();
        }
else {
  _model = new merry_mixer(null, null, getCodeBase(), this, null, true);
  _simulation = _model._getSimulation();
  _view = _model._getView();
}
        // Runs only after _simulation is assigned by either branch; otherwise this call would fail
        // on null.
        _simulation.initEmersion();
    }

    @Override
    public void _reset()
    {
        _model._reset();
    }


    @Override
    public void _initialize()
    {
        _model._initialize();
    }

    @Override
    public void stop()
    {
        // Leaving the applet ends the model through its exit hook rather than a reset.
        _model._onExit();
    }
}
