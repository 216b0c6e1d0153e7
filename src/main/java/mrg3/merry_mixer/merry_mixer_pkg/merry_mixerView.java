/*
 * Builds and runs the window of an EJS simulation: a 3D scene of posts, joints, rider spheres, a
 * small figure and acceleration arrows, a control strip of buttons, sliders and check boxes, and a
 * separate g-force graph window. Elements are bound by name either to model variables or to model
 * methods. Values move both ways: propagateValues publishes model fields under those names, and
 * read(String) copies one named view value back into the model field. blockVariable stops one name
 * from being republished until read of that name or reset opens it again. The constructor must run
 * first, because it links model and view, resets the model and builds every control.
 */
package mrg3.merry_mixer.merry_mixer_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlTrace;
import org.colos.ejs.library.control.drawing3d.ControlArrow3D;
import org.colos.ejs.library.control.drawing3d.ControlBox3D;
import org.colos.ejs.library.control.drawing3d.ControlCylinder3D;
import org.colos.ejs.library.control.drawing3d.ControlDrawingPanel3D;
import org.colos.ejs.library.control.drawing3d.ControlSphere3D;
import org.colos.ejs.library.control.drawing3d.utils.ControlRotationZ3DTransformation;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.drawing2d.PlottingPanel2D;
import org.opensourcephysics.drawing3d.DrawingPanel3D;
import org.opensourcephysics.drawing3d.ElementArrow;
import org.opensourcephysics.drawing3d.ElementBox;
import org.opensourcephysics.drawing3d.ElementCylinder;
import org.opensourcephysics.drawing3d.ElementSphere;
import org.opensourcephysics.drawing3d.utils.transformations.AxisRotation;

/**
 * Holds thirty boolean gates, one per published variable name, and public fields holding the
 * library object of each built element, so those objects can be reached without a getElement
 * lookup by name.
 */
class merry_mixerView extends EjsControl implements View {

	// Private variables
	private merry_mixerSimulation _simulation = null;
	/**
	 * The model taken from the simulation. The constructor casts getModel() to merry_mixer and
	 * stores this view in the model's _view field, so model and view refer to each other for their
	 * whole lifetime.
	 */
	private merry_mixer _model = null;

	// Target Elements
	public Component drawingFrame;
	/**
	 * Root of the 3D scene. Each 3D shape below names drawingPanel3D as its parent, and the three
	 * rotation elements hang under MainCross, crosspostA and crosspostB instead.
	 */
	public DrawingPanel3D drawingPanel3D;
	public ElementCylinder MainCross;
	/**
	 * rotationZ3D, rotationZ3D2 and rotationZ3D22 are rotation transformations attached to a
	 * cylinder in createControl, not shapes drawn on their own.
	 */
	public AxisRotation rotationZ3D;
	public ElementSphere BallJointA;
	public ElementCylinder drop_postA;
	public ElementCylinder drop_postB;
	public ElementSphere BallJointB;
	public ElementCylinder crosspostA;
	public AxisRotation rotationZ3D2;
	public ElementCylinder centerpost;
	public ElementCylinder crosspostB;
	public AxisRotation rotationZ3D22;
	public ElementSphere balljointA1;
	public ElementSphere balljointA2;
	public ElementSphere balljointB1;
	public ElementSphere balljointB2;
	/**
	 * The four riders use two colours: A1 and B1 are blue (0,0,220) and A2 and B2 are red
	 * (220,0,0). The arrows and the two graph traces repeat the same pairing, so a colour
	 * identifies the rider across the scene and the graph.
	 */
	public ElementSphere riderA1;
	public ElementSphere riderA2;
	public ElementSphere riderB1;
	public ElementSphere riderB2;
	public ElementCylinder drop_postA1;
	public ElementCylinder drop_postA2;
	public ElementCylinder drop_postB1;
	public ElementCylinder drop_postB2;
	public ElementBox floor;
	public ElementSphere head;
	public ElementCylinder torso;
	public ElementCylinder arms;
	public ElementCylinder RLeg;
	public ElementCylinder Leg;
	/**
	 * All four arrows share the showF visibility binding, so the F check box shows or hides them
	 * together rather than one at a time.
	 */
	public ElementArrow accel_vec_A1;
	public ElementArrow accel_vec_A2;
	public ElementArrow accel_vec_B1;
	public ElementArrow accel_vec_B2;
	public JPanel buttonsPanel;
	public JPanel buttons;
	public JButton playPauseButton;
	public JButton resetButton;
	public JPanel omegas;
	/**
	 * Each slider writes a c-suffixed model variable: omega1_slider writes w1c, omega2_slider
	 * writes w2c, R1_slider writes R1c and R2_slider writes R2c. None of them writes w1, w2, R1 or
	 * R2 directly.
	 */
	public JSliderDouble omega1_slider;
	public JSliderDouble omega2_slider;
	/**
	 * Rss holds the two radius sliders, omegas holds the two omega sliders and checkpanel holds
	 * the two check boxes, each stacked vertically.
	 */
	public JPanel Rss;
	public JSliderDouble R1_slider;
	public JSliderDouble R2_slider;
	public JPanel checkpanel;
	/**
	 * FcheckBox writes showF and gcheckBox writes showgs. These same two flags also control the
	 * visibility of the arrows and of the graph window.
	 */
	public JCheckBox FcheckBox;
	public JCheckBox gcheckBox;
	public Component graphframe;
	public PlottingPanel2D plottingPanel;
	/**
	 * Two traces plot pA1_gs and pA2_gs against t. No trace is built for the B riders.
	 */
	public InteractiveTrace gA1trace;
	public InteractiveTrace gA2trace;

	// Variables to control which elements can be modified
	private boolean __R1_canBeChanged__ = true;
	/**
	 * Gate flags, one per name, with the R1 flag above included. While a flag is true,
	 * propagateValues pushes the model value into the view. blockVariable sets it false, and read
	 * of the same name or reset sets it true again. All thirty flags start true.
	 */
	private boolean __R1v_canBeChanged__ = true;
	private boolean __R1c_canBeChanged__ = true;
	private boolean __R2_canBeChanged__ = true;
	private boolean __R2v_canBeChanged__ = true;
	private boolean __R2c_canBeChanged__ = true;
	private boolean __Q1_canBeChanged__ = true;
	private boolean __w1_canBeChanged__ = true;
	private boolean __w1v_canBeChanged__ = true;
	private boolean __w1c_canBeChanged__ = true;
	private boolean __Q2_canBeChanged__ = true;
	private boolean __w2_canBeChanged__ = true;
	private boolean __w2v_canBeChanged__ = true;
	private boolean __w2c_canBeChanged__ = true;
	private boolean __t_canBeChanged__ = true;
	private boolean __h_canBeChanged__ = true;
	private boolean __pA_canBeChanged__ = true;
	private boolean __pA1_canBeChanged__ = true;
	private boolean __pA2_canBeChanged__ = true;
	private boolean __pB_canBeChanged__ = true;
	private boolean __pB1_canBeChanged__ = true;
	private boolean __pB2_canBeChanged__ = true;
	private boolean __gamma_canBeChanged__ = true;
	private boolean __metal_color_canBeChanged__ = true;
	private boolean __showF_canBeChanged__ = true;
	private boolean __showgs_canBeChanged__ = true;
	private boolean __pA1_acc_canBeChanged__ = true;
	private boolean __pA2_acc_canBeChanged__ = true;
	private boolean __pA1_gs_canBeChanged__ = true;
	private boolean __pA2_gs_canBeChanged__ = true;

	// Constructor
	public merry_mixerView(merry_mixerSimulation _simulation, String _name, Frame _frame) {
		// The superclass is set up with the simulation, name and frame first. Every field of this
		// class is assigned only after that call returns.
		super(_simulation,_name,_frame);
		this._simulation = _simulation;
		// The cast fails with ClassCastException if the simulation holds any other model type. The
		// rest of the class reads and writes that model's fields directly by name, so the cast is
		// needed.
		_model = (merry_mixer) _simulation.getModel();
		// The back reference is stored before _resetModel and initialize run, so it is already in
		// place for any model code they call.
		_model._view = this;
		// Registers the simulation and the model under the names _simulation and _model. Action
		// strings in createControl, such as _model._onExit() and the _model._method_for_... calls,
		// begin with these registered names.
		addTarget("_simulation",_simulation);
		addTarget("_model",_model);
		// The model is reset before initialize and before the first update. The model fields
		// therefore hold their reset values by the time the view first reads them.
		_model._resetModel();
		initialize();
		// Simulation updating stays switched off while the view is assembled. It is turned back on
		// only after the second update, once every element exists.
		setUpdateSimulation(false);
		// The codebase comes from the jnlp.codebase system property. When that property is absent,
		// getProperty returns null and the URL constructor throws. The empty catch then skips
		// setUserCodebase, and construction goes on without a codebase set by this call.
		try { setUserCodebase(new URL(System.getProperty("jnlp.codebase"))); }
		catch(Exception e) {}
		// The first update runs before any control is built. The second update, after
		// createControl, then reaches the new elements as well.
		update();
		// The GUI is always built on the event dispatch thread
		if(SwingUtilities.isEventDispatchThread()) { createControl(); }
		else { try { SwingUtilities.invokeAndWait( new Runnable() { public void run() { createControl(); } } ); } catch( InvocationTargetException e ) { e.printStackTrace(); } catch( InterruptedException e ) { e.printStackTrace(); } }
		// On the event dispatch thread, createControl has finished before this line, because
		// invokeAndWait blocks until it returns. If createControl throws, the
		// InvocationTargetException stack trace is printed and construction continues with
		// whatever elements were already added.
		addElementsMenuEntries();
		// Second update, now with all controls in place. Only after it is simulation updating
		// switched back on.
		update();
		setUpdateSimulation(true);
		// Registers one listener per published name, thirty in all. Each gets the action string
		// apply("name") for its own name. They are registered last, after the controls exist and
		// both updates have run.
		addListener("R1", "apply(\"R1\")");
		addListener("R1v", "apply(\"R1v\")");
		addListener("R1c", "apply(\"R1c\")");
		addListener("R2", "apply(\"R2\")");
		addListener("R2v", "apply(\"R2v\")");
		addListener("R2c", "apply(\"R2c\")");
		addListener("Q1", "apply(\"Q1\")");
		addListener("w1", "apply(\"w1\")");
		addListener("w1v", "apply(\"w1v\")");
		addListener("w1c", "apply(\"w1c\")");
		addListener("Q2", "apply(\"Q2\")");
		addListener("w2", "apply(\"w2\")");
		addListener("w2v", "apply(\"w2v\")");
		addListener("w2c", "apply(\"w2c\")");
		addListener("t", "apply(\"t\")");
		addListener("h", "apply(\"h\")");
		addListener("pA", "apply(\"pA\")");
		addListener("pA1", "apply(\"pA1\")");
		addListener("pA2", "apply(\"pA2\")");
		addListener("pB", "apply(\"pB\")");
		addListener("pB1", "apply(\"pB1\")");
		addListener("pB2", "apply(\"pB2\")");
		addListener("gamma", "apply(\"gamma\")");
		addListener("metal_color", "apply(\"metal_color\")");
		addListener("showF", "apply(\"showF\")");
		addListener("showgs", "apply(\"showgs\")");
		addListener("pA1_acc", "apply(\"pA1_acc\")");
		addListener("pA2_acc", "apply(\"pA2_acc\")");
		addListener("pA1_gs", "apply(\"pA1_gs\")");
		addListener("pA2_gs", "apply(\"pA2_gs\")");
	}

	/**
	 * Copies nothing. Every copy from the view into the model goes through read(String), one name
	 * at a time.
	 */
	public void read() {
	}

	// Method to copy a value from the view back into the model variable
	public void read(String _variableName) {
		// Each name is tested by its own if, not else-if, so every call runs all thirty
		// comparisons. The names are distinct, so at most one branch runs. A null or unknown name
		// matches none, because equals on a string literal returns false for null, and then
		// nothing changes.
		if("R1".equals(_variableName)) {
			// getDouble reads the view's current value for R1. The gate is then set true, so the
			// next propagateValues publishes the model value again even if R1 had been blocked.
			_model.R1 = getDouble("R1");
			__R1_canBeChanged__ = true;
		}
		if("R1v".equals(_variableName)) {
			_model.R1v = getDouble("R1v");
			__R1v_canBeChanged__ = true;
		}
		if("R1c".equals(_variableName)) {
			_model.R1c = getDouble("R1c");
			__R1c_canBeChanged__ = true;
		}
		if("R2".equals(_variableName)) {
			_model.R2 = getDouble("R2");
			__R2_canBeChanged__ = true;
		}
		if("R2v".equals(_variableName)) {
			_model.R2v = getDouble("R2v");
			__R2v_canBeChanged__ = true;
		}
		if("R2c".equals(_variableName)) {
			_model.R2c = getDouble("R2c");
			__R2c_canBeChanged__ = true;
		}
		if("Q1".equals(_variableName)) {
			_model.Q1 = getDouble("Q1");
			__Q1_canBeChanged__ = true;
		}
		// w1 and w1c are separate model fields. The omega slider writes w1c, and this branch
		// copies w1 only when called with the name w1.
		if("w1".equals(_variableName)) {
			_model.w1 = getDouble("w1");
			__w1_canBeChanged__ = true;
		}
		if("w1v".equals(_variableName)) {
			_model.w1v = getDouble("w1v");
			__w1v_canBeChanged__ = true;
		}
		if("w1c".equals(_variableName)) {
			_model.w1c = getDouble("w1c");
			__w1c_canBeChanged__ = true;
		}
		if("Q2".equals(_variableName)) {
			_model.Q2 = getDouble("Q2");
			__Q2_canBeChanged__ = true;
		}
		if("w2".equals(_variableName)) {
			_model.w2 = getDouble("w2");
			__w2_canBeChanged__ = true;
		}
		if("w2v".equals(_variableName)) {
			_model.w2v = getDouble("w2v");
			__w2v_canBeChanged__ = true;
		}
		if("w2c".equals(_variableName)) {
			_model.w2c = getDouble("w2c");
			__w2c_canBeChanged__ = true;
		}
		// t is the x value of both graph traces, so copying it back changes where the next trace
		// points are placed.
		if("t".equals(_variableName)) {
			_model.t = getDouble("t");
			__t_canBeChanged__ = true;
		}
		if("h".equals(_variableName)) {
			_model.h = getDouble("h");
			__h_canBeChanged__ = true;
		}
		if("pA".equals(_variableName)) {
			// getValue("pA") must hold a double[]. Any other type throws ClassCastException, and a
			// null object throws NullPointerException at array.length.
			double[] array = (double[]) getValue("pA").getObject();
			int n0 = array.length;
			// Copies only as many elements as both arrays hold. Example: if the view array has 5
			// entries and pA has 3, n0 is capped at 3 and view entries 3 and 4 are dropped. If the
			// view array has 2 entries, only pA[0] and pA[1] change and pA[2] keeps its old value.
			// pA is written in place, never replaced, so its length never changes here.
			n0 = n0 > _model.pA.length? _model.pA.length: n0;
			for(int i0 = 0; i0<n0; i0++) _model.pA[i0] = array[i0];
			__pA_canBeChanged__ = true;
		}
		if("pA1".equals(_variableName)) {
			// Same bounded in-place copy as pA, with the same cast and the same exceptions on a
			// wrong type or a null object.
			double[] array = (double[]) getValue("pA1").getObject();
			int n0 = array.length;
			n0 = n0 > _model.pA1.length? _model.pA1.length: n0;
			for(int i0 = 0; i0<n0; i0++) _model.pA1[i0] = array[i0];
			__pA1_canBeChanged__ = true;
		}
		if("pA2".equals(_variableName)) {
			double[] array = (double[]) getValue("pA2").getObject();
			int n0 = array.length;
			n0 = n0 > _model.pA2.length? _model.pA2.length: n0;
			for(int i0 = 0; i0<n0; i0++) _model.pA2[i0] = array[i0];
			__pA2_canBeChanged__ = true;
		}
		if("pB".equals(_variableName)) {
			// Same bounded copy for pB. pB is the position array of BallJointB, as pA is for
			// BallJointA.
			double[] array = (double[]) getValue("pB").getObject();
			int n0 = array.length;
			n0 = n0 > _model.pB.length? _model.pB.length: n0;
			for(int i0 = 0; i0<n0; i0++) _model.pB[i0] = array[i0];
			__pB_canBeChanged__ = true;
		}
		if("pB1".equals(_variableName)) {
			double[] array = (double[]) getValue("pB1").getObject();
			int n0 = array.length;
			n0 = n0 > _model.pB1.length? _model.pB1.length: n0;
			for(int i0 = 0; i0<n0; i0++) _model.pB1[i0] = array[i0];
			__pB1_canBeChanged__ = true;
		}
		if("pB2".equals(_variableName)) {
			double[] array = (double[]) getValue("pB2").getObject();
			int n0 = array.length;
			n0 = n0 > _model.pB2.length? _model.pB2.length: n0;
			for(int i0 = 0; i0<n0; i0++) _model.pB2[i0] = array[i0];
			__pB2_canBeChanged__ = true;
		}
		if("gamma".equals(_variableName)) {
			_model.gamma = getDouble("gamma");
			__gamma_canBeChanged__ = true;
		}
		if("metal_color".equals(_variableName)) {
			// metal_color is read with getObject and assigned to the model field without any
			// conversion. The same name is the fillColor binding of every metal-coloured part in
			// createControl.
			_model.metal_color = getObject("metal_color");
			__metal_color_canBeChanged__ = true;
		}
		if("showF".equals(_variableName)) {
			// showF and showgs are booleans written by the two check boxes. showF also drives the
			// arrows' visibility, and showgs drives the graph window's visibility.
			_model.showF = getBoolean("showF");
			__showF_canBeChanged__ = true;
		}
		if("showgs".equals(_variableName)) {
			_model.showgs = getBoolean("showgs");
			__showgs_canBeChanged__ = true;
		}
		if("pA1_acc".equals(_variableName)) {
			// Same bounded copy for the acceleration arrays. A view array longer than pA1_acc is
			// truncated, and a shorter one leaves the tail of pA1_acc unchanged.
			double[] array = (double[]) getValue("pA1_acc").getObject();
			int n0 = array.length;
			n0 = n0 > _model.pA1_acc.length? _model.pA1_acc.length: n0;
			for(int i0 = 0; i0<n0; i0++) _model.pA1_acc[i0] = array[i0];
			__pA1_acc_canBeChanged__ = true;
		}
		if("pA2_acc".equals(_variableName)) {
			double[] array = (double[]) getValue("pA2_acc").getObject();
			int n0 = array.length;
			n0 = n0 > _model.pA2_acc.length? _model.pA2_acc.length: n0;
			for(int i0 = 0; i0<n0; i0++) _model.pA2_acc[i0] = array[i0];
			__pA2_acc_canBeChanged__ = true;
		}
		if("pA1_gs".equals(_variableName)) {
			// pA1_gs and pA2_gs are single doubles, copied like R1. They are the y values of the
			// two graph traces.
			_model.pA1_gs = getDouble("pA1_gs");
			__pA1_gs_canBeChanged__ = true;
		}
		if("pA2_gs".equals(_variableName)) {
			_model.pA2_gs = getDouble("pA2_gs");
			__pA2_gs_canBeChanged__ = true;
		}
	}

	// Method to project into the view
	@Override
	public void propagateValues() {
		// Play and pause state are published first on every pass, with no gate. The
		// playPauseButton, which is bound to _isPaused, therefore always follows the simulation
		// state.
		setValue("_isPlaying", _simulation.isPlaying());
		setValue("_isPaused", _simulation.isPaused());
		// Each remaining name is published only while its flag is true. A blocked name keeps
		// whatever the view holds, so that view value is not overwritten by the model. Example:
		// after blockVariable("R1c"), R1c is skipped here while R1, R2c and the rest are still
		// published.
		if(__R1_canBeChanged__) {
			setValue("R1", _model.R1);
		}
		if(__R1v_canBeChanged__) {
			setValue("R1v", _model.R1v);
		}
		if(__R1c_canBeChanged__) {
			setValue("R1c", _model.R1c);
		}
		if(__R2_canBeChanged__) {
			setValue("R2", _model.R2);
		}
		if(__R2v_canBeChanged__) {
			setValue("R2v", _model.R2v);
		}
		if(__R2c_canBeChanged__) {
			setValue("R2c", _model.R2c);
		}
		if(__Q1_canBeChanged__) {
			setValue("Q1", _model.Q1);
		}
		if(__w1_canBeChanged__) {
			setValue("w1", _model.w1);
		}
		if(__w1v_canBeChanged__) {
			setValue("w1v", _model.w1v);
		}
		if(__w1c_canBeChanged__) {
			setValue("w1c", _model.w1c);
		}
		if(__Q2_canBeChanged__) {
			setValue("Q2", _model.Q2);
		}
		if(__w2_canBeChanged__) {
			setValue("w2", _model.w2);
		}
		if(__w2v_canBeChanged__) {
			setValue("w2v", _model.w2v);
		}
		if(__w2c_canBeChanged__) {
			setValue("w2c", _model.w2c);
		}
		if(__t_canBeChanged__) {
			setValue("t", _model.t);
		}
		if(__h_canBeChanged__) {
			setValue("h", _model.h);
		}
		if(__pA_canBeChanged__) {
			// pA and pB are published as whole arrays. BallJointA and BallJointB take their
			// positions from these two names.
			setValue("pA", _model.pA);
		}
		if(__pA1_canBeChanged__) {
			setValue("pA1", _model.pA1);
		}
		if(__pA2_canBeChanged__) {
			setValue("pA2", _model.pA2);
		}
		if(__pB_canBeChanged__) {
			setValue("pB", _model.pB);
		}
		if(__pB1_canBeChanged__) {
			setValue("pB1", _model.pB1);
		}
		if(__pB2_canBeChanged__) {
			setValue("pB2", _model.pB2);
		}
		if(__gamma_canBeChanged__) {
			setValue("gamma", _model.gamma);
		}
		if(__metal_color_canBeChanged__) {
			// metal_color is published on each unblocked pass. The cylinders and joints in
			// createControl read their fillColor from it.
			setValue("metal_color", _model.metal_color);
		}
		if(__showF_canBeChanged__) {
			// showF feeds both FcheckBox and the visible property of all four arrows.
			setValue("showF", _model.showF);
		}
		if(__showgs_canBeChanged__) {
			// showgs feeds both gcheckBox and the visible property of graphframe.
			setValue("showgs", _model.showgs);
		}
		if(__pA1_acc_canBeChanged__) {
			setValue("pA1_acc", _model.pA1_acc);
		}
		if(__pA2_acc_canBeChanged__) {
			setValue("pA2_acc", _model.pA2_acc);
		}
		if(__pA1_gs_canBeChanged__) {
			// pA1_gs and pA2_gs are the y inputs of gA1trace and gA2trace, plotted against the t
			// published above.
			setValue("pA1_gs", _model.pA1_gs);
		}
		if(__pA2_gs_canBeChanged__) {
			setValue("pA2_gs", _model.pA2_gs);
		}
	}

	// Method to block variables
	public void blockVariable(String _varName) {
		// Setting a flag false only stops propagateValues from publishing that name. The model
		// field and the view value are left as they are. The block lasts until read of the same
		// name, or reset, sets the flag true again. A null or unknown name changes nothing, and a
		// repeat call on an already blocked name has no further effect.
		if("R1".equals(_varName)) {
			__R1_canBeChanged__ = false;
		}
		if("R1v".equals(_varName)) {
			__R1v_canBeChanged__ = false;
		}
		if("R1c".equals(_varName)) {
			__R1c_canBeChanged__ = false;
		}
		if("R2".equals(_varName)) {
			__R2_canBeChanged__ = false;
		}
		if("R2v".equals(_varName)) {
			__R2v_canBeChanged__ = false;
		}
		if("R2c".equals(_varName)) {
			__R2c_canBeChanged__ = false;
		}
		if("Q1".equals(_varName)) {
			__Q1_canBeChanged__ = false;
		}
		if("w1".equals(_varName)) {
			__w1_canBeChanged__ = false;
		}
		if("w1v".equals(_varName)) {
			__w1v_canBeChanged__ = false;
		}
		if("w1c".equals(_varName)) {
			__w1c_canBeChanged__ = false;
		}
		if("Q2".equals(_varName)) {
			__Q2_canBeChanged__ = false;
		}
		if("w2".equals(_varName)) {
			__w2_canBeChanged__ = false;
		}
		if("w2v".equals(_varName)) {
			__w2v_canBeChanged__ = false;
		}
		if("w2c".equals(_varName)) {
			__w2c_canBeChanged__ = false;
		}
		if("t".equals(_varName)) {
			__t_canBeChanged__ = false;
		}
		if("h".equals(_varName)) {
			__h_canBeChanged__ = false;
		}
		if("pA".equals(_varName)) {
			__pA_canBeChanged__ = false;
		}
		if("pA1".equals(_varName)) {
			__pA1_canBeChanged__ = false;
		}
		if("pA2".equals(_varName)) {
			__pA2_canBeChanged__ = false;
		}
		if("pB".equals(_varName)) {
			__pB_canBeChanged__ = false;
		}
		if("pB1".equals(_varName)) {
			__pB1_canBeChanged__ = false;
		}
		if("pB2".equals(_varName)) {
			__pB2_canBeChanged__ = false;
		}
		if("gamma".equals(_varName)) {
			__gamma_canBeChanged__ = false;
		}
		if("metal_color".equals(_varName)) {
			__metal_color_canBeChanged__ = false;
		}
		if("showF".equals(_varName)) {
			__showF_canBeChanged__ = false;
		}
		if("showgs".equals(_varName)) {
			__showgs_canBeChanged__ = false;
		}
		if("pA1_acc".equals(_varName)) {
			__pA1_acc_canBeChanged__ = false;
		}
		if("pA2_acc".equals(_varName)) {
			__pA2_acc_canBeChanged__ = false;
		}
		if("pA1_gs".equals(_varName)) {
			__pA1_gs_canBeChanged__ = false;
		}
		if("pA2_gs".equals(_varName)) {
			__pA2_gs_canBeChanged__ = false;
		}
	}

	// Method used to build the view's elements
	private void createControl() {
		// A hidden frame is the first element added, set invisible with a green background and a
		// fixed 100 by 100 size. No other element in this view names it as parent.
		addElement(new ControlFrame(),"_TOP_SECRET_").setProperty("waitForReset", "true").setProperty("visible", "false").setProperty("background", "green").setProperty("size", "100,100");

		// Main window. Closing it exits, with _model._onExit() as the exit action. It holds the 3D
		// panel in its centre and buttonsPanel on its south side. Every element built in this
		// method and in createGraphControl carries the same second action,
		// updateAfterModelAction().
		drawingFrame = (Component) addElement(new ControlFrame(),"drawingFrame").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("exit", "true").setProperty("onExit", "_model._onExit()").setProperty("waitForReset", "true").setProperty("title", "Frame").setProperty("layout", "border").setProperty("visible", "true").setProperty("location", "54,13").setProperty("size", "453,415").getObject();

		// The scene spans -8 to 8 in x and y and 0 to 16 in z. The 16 by 16 floor at z 0 covers
		// exactly the x and y range. All element positions and sizes below use these same units.
		drawingPanel3D = (DrawingPanel3D) addElement(new ControlDrawingPanel3D(),"drawingPanel3D").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center").setProperty("parent","drawingFrame").setProperty("minimumX","-8").setProperty("maximumX","8").setProperty("minimumY","-8").setProperty("maximumY","8").setProperty("minimumZ","0").setProperty("maximumZ","16").setProperty("projectionMode","PERSPECTIVE_ON").setProperty("cameraAzimuth","1.5700000000000003").setProperty("cameraAltitude",".3").setProperty("cameraFocusX","0.0").setProperty("cameraFocusY","0.0").setProperty("cameraFocusZ","0").setProperty("cameraRotation","0.0").setProperty("cameraDistanceToScreen","60").setProperty("illumination","true").setProperty("decorationType","NONE").setProperty("useColorDepth","true").setProperty("squareAspect","true").setProperty("background","100,150,200,255").getObject();

		// Values wrapped in percent signs name model methods rather than variables, so sizeZ
		// follows what _method_for_MainCross_sizeZ returns. The transformation string combines a
		// fixed turn of 90 about y with a turn about z given by Q1, both written with a d suffix.
		// The rotationZ3D element added next also takes Q1 as its angle.
		MainCross = (ElementCylinder) addElement(new ControlCylinder3D(),"MainCross").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent","drawingPanel3D").setProperty("x","0").setProperty("y","0").setProperty("z","4").setProperty("sizeX",".2").setProperty("sizeY",".2").setProperty("sizeZ","%_model._method_for_MainCross_sizeZ()%").setProperty("transformation","y:90d & z:Q1d").setProperty("closedTop","true").setProperty("fillColor","metal_color").setProperty("drawingLines","false").getObject();

		rotationZ3D = (AxisRotation) addElement(new ControlRotationZ3DTransformation(),"rotationZ3D").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent","MainCross").setProperty("angle","Q1").getObject();

		// BallJointA sits at the point held in pA, and BallJointB further down sits at pB. Both
		// use the metal_color fill and radius 0.1.
		BallJointA = (ElementSphere) addElement(new ControlSphere3D(),"BallJointA").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent","drawingPanel3D").setProperty("position","pA").setProperty("radius",".1").setProperty("fillColor","metal_color").setProperty("drawingLines","false").getObject();

		// For the two short drop posts, only x and y come from model methods. Height 3.75,
		// thickness 0.25 and length 0.5 are fixed, and reset restores the same fixed values.
		drop_postA = (ElementCylinder) addElement(new ControlCylinder3D(),"drop_postA").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent","drawingPanel3D").setProperty("x","%_model._method_for_drop_postA_x()%").setProperty("y","%_model._method_for_drop_postA_y()%").setProperty("z","3.75").setProperty("sizeX",".25").setProperty("sizeY",".25").setProperty("sizeZ",".5").setProperty("fillColor","metal_color").setProperty("drawingLines","false").getObject();

		drop_postB = (ElementCylinder) addElement(new ControlCylinder3D(),"drop_postB").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent","drawingPanel3D").setProperty("x","%_model._method_for_drop_postB_x()%").setProperty("y","%_model._method_for_drop_postB_y()%").setProperty("z","3.75").setProperty("sizeX",".25").setProperty("sizeY",".25").setProperty("sizeZ",".5").setProperty("fillColor","metal_color").setProperty("drawingLines","false").getObject();

		BallJointB = (ElementSphere) addElement(new ControlSphere3D(),"BallJointB").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent","drawingPanel3D").setProperty("position","pB").setProperty("radius",".1").setProperty("fillColor","metal_color").setProperty("drawingLines","false").getObject();

		// The cross posts take position and length from model methods and a fixed turn of 90 about
		// y. Their child rotations, rotationZ3D2 and rotationZ3D22, take their angles from model
		// methods as well.
		crosspostA = (ElementCylinder) addElement(new ControlCylinder3D(),"crosspostA").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent","drawingPanel3D").setProperty("x","%_model._method_for_crosspostA_x()%").setProperty("y","%_model._method_for_crosspostA_y()%").setProperty("z","%_model._method_for_crosspostA_z()%").setProperty("sizeX",".2").setProperty("sizeY",".2").setProperty("sizeZ","%_model._method_for_crosspostA_sizeZ()%").setProperty("transformation","y:90d").setProperty("fillColor","metal_color").setProperty("drawingLines","false").getObject();

		rotationZ3D2 = (AxisRotation) addElement(new ControlRotationZ3DTransformation(),"rotationZ3D2").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent","crosspostA").setProperty("angle","%_model._method_for_rotationZ3D2_angle()%").getObject();

		// The centre post has no model binding apart from the shared metal_color fill. It is fixed
		// at x 0, y 0, z 2, with thickness 0.3 and sizeZ 4.
		centerpost = (ElementCylinder) addElement(new ControlCylinder3D(),"centerpost").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent","drawingPanel3D").setProperty("x","0").setProperty("y","0").setProperty("z","2").setProperty("sizeX",".3").setProperty("sizeY",".3").setProperty("sizeZ","4").setProperty("fillColor","metal_color").setProperty("drawingLines","false").getObject();

		crosspostB = (ElementCylinder) addElement(new ControlCylinder3D(),"crosspostB").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent","drawingPanel3D").setProperty("x","%_model._method_for_crosspostB_x()%").setProperty("y","%_model._method_for_crosspostB_y()%").setProperty("z","%_model._method_for_crosspostB_z()%").setProperty("sizeX",".2").setProperty("sizeY",".2").setProperty("sizeZ","%_model._method_for_crosspostB_sizeZ()%").setProperty("transformation","y:90d").setProperty("fillColor","metal_color").setProperty("drawingLines","false").getObject();

		rotationZ3D22 = (AxisRotation) addElement(new ControlRotationZ3DTransformation(),"rotationZ3D22").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent","crosspostB").setProperty("angle","%_model._method_for_rotationZ3D22_angle()%").getObject();

		// These four small joints take all three coordinates from model methods. So do the four
		// riders, the four long drop posts and the four arrow start points below.
		balljointA1 = (ElementSphere) addElement(new ControlSphere3D(),"balljointA1").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent","drawingPanel3D").setProperty("x","%_model._method_for_balljointA1_x()%").setProperty("y","%_model._method_for_balljointA1_y()%").setProperty("z","%_model._method_for_balljointA1_z()%").setProperty("radius",".1").setProperty("fillColor","metal_color").setProperty("drawingLines","false").getObject();

		balljointA2 = (ElementSphere) addElement(new ControlSphere3D(),"balljointA2").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent","drawingPanel3D").setProperty("x","%_model._method_for_balljointA2_x()%").setProperty("y","%_model._method_for_balljointA2_y()%").setProperty("z","%_model._method_for_balljointA2_z()%").setProperty("radius",".1").setProperty("fillColor","metal_color").setProperty("drawingLines","false").getObject();

		balljointB1 = (ElementSphere) addElement(new ControlSphere3D(),"balljointB1").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent","drawingPanel3D").setProperty("x","%_model._method_for_balljointB1_x()%").setProperty("y","%_model._method_for_balljointB1_y()%").setProperty("z","%_model._method_for_balljointB1_z()%").setProperty("radius",".1").setProperty("fillColor","metal_color").setProperty("drawingLines","false").getObject();

		balljointB2 = (ElementSphere) addElement(new ControlSphere3D(),"balljointB2").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent","drawingPanel3D").setProperty("x","%_model._method_for_balljointB2_x()%").setProperty("y","%_model._method_for_balljointB2_y()%").setProperty("z","%_model._method_for_balljointB2_z()%").setProperty("radius",".1").setProperty("fillColor","metal_color").setProperty("drawingLines","false").getObject();

		// Riders have radius 0.4, four times the 0.1 of the joints. Of the four riders, only
		// riderA1 sets a resolution, and reset repeats the same choice.
		riderA1 = (ElementSphere) addElement(new ControlSphere3D(),"riderA1").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent","drawingPanel3D").setProperty("x","%_model._method_for_riderA1_x()%").setProperty("y","%_model._method_for_riderA1_y()%").setProperty("z","%_model._method_for_riderA1_z()%").setProperty("radius",".4").setProperty("fillColor","0,0,220,255").setProperty("drawingLines","false").setProperty("resolution","10,10,10").getObject();

		riderA2 = (ElementSphere) addElement(new ControlSphere3D(),"riderA2").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent","drawingPanel3D").setProperty("x","%_model._method_for_riderA2_x()%").setProperty("y","%_model._method_for_riderA2_y()%").setProperty("z","%_model._method_for_riderA2_z()%").setProperty("radius",".4").setProperty("fillColor","220,0,0,255").setProperty("drawingLines","false").getObject();

		riderB1 = (ElementSphere) addElement(new ControlSphere3D(),"riderB1").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent","drawingPanel3D").setProperty("x","%_model._method_for_riderB1_x()%").setProperty("y","%_model._method_for_riderB1_y()%").setProperty("z","%_model._method_for_riderB1_z()%").setProperty("radius",".4").setProperty("fillColor","0,0,220,255").setProperty("drawingLines","false").getObject();

		riderB2 = (ElementSphere) addElement(new ControlSphere3D(),"riderB2").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent","drawingPanel3D").setProperty("x","%_model._method_for_riderB2_x()%").setProperty("y","%_model._method_for_riderB2_y()%").setProperty("z","%_model._method_for_riderB2_z()%").setProperty("radius",".4").setProperty("fillColor","220,0,0,255").setProperty("drawingLines","false").getObject();

		// The long drop posts each have a fixed length of 2.5 and thickness 0.2, with all three
		// coordinates from model methods.
		drop_postA1 = (ElementCylinder) addElement(new ControlCylinder3D(),"drop_postA1").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent","drawingPanel3D").setProperty("x","%_model._method_for_drop_postA1_x()%").setProperty("y","%_model._method_for_drop_postA1_y()%").setProperty("z","%_model._method_for_drop_postA1_z()%").setProperty("sizeX",".2").setProperty("sizeY",".2").setProperty("sizeZ","2.5").setProperty("fillColor","metal_color").setProperty("drawingLines","false").setProperty("resolution","10,10,10").getObject();

		drop_postA2 = (ElementCylinder) addElement(new ControlCylinder3D(),"drop_postA2").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent","drawingPanel3D").setProperty("x","%_model._method_for_drop_postA2_x()%").setProperty("y","%_model._method_for_drop_postA2_y()%").setProperty("z","%_model._method_for_drop_postA2_z()%").setProperty("sizeX",".2").setProperty("sizeY",".2").setProperty("sizeZ","2.5").setProperty("fillColor","metal_color").setProperty("drawingLines","false").setProperty("resolution","10,10,10").getObject();

		drop_postB1 = (ElementCylinder) addElement(new ControlCylinder3D(),"drop_postB1").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent","drawingPanel3D").setProperty("x","%_model._method_for_drop_postB1_x()%").setProperty("y","%_model._method_for_drop_postB1_y()%").setProperty("z","%_model._method_for_drop_postB1_z()%").setProperty("sizeX",".2").setProperty("sizeY",".2").setProperty("sizeZ","2.5").setProperty("fillColor","metal_color").setProperty("drawingLines","false").setProperty("resolution","10,10,10").getObject();

		drop_postB2 = (ElementCylinder) addElement(new ControlCylinder3D(),"drop_postB2").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent","drawingPanel3D").setProperty("x","%_model._method_for_drop_postB2_x()%").setProperty("y","%_model._method_for_drop_postB2_y()%").setProperty("z","%_model._method_for_drop_postB2_z()%").setProperty("sizeX",".2").setProperty("sizeY",".2").setProperty("sizeZ","2.5").setProperty("fillColor","metal_color").setProperty("drawingLines","false").setProperty("resolution","10,10,10").getObject();

		floor = (ElementBox) addElement(new ControlBox3D(),"floor").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent","drawingPanel3D").setProperty("x","0").setProperty("y","0").setProperty("z","0").setProperty("sizeX","16").setProperty("sizeY","16").setProperty("sizeZ","-.1").setProperty("fillColor","150,150,75,255").setProperty("drawingLines","false").setProperty("resolution","20,20").getObject();

		// The standing figure has its head, torso and arms fixed at y 0.35. Only the two leg x
		// positions come from model methods, and the legs are tilted by opposite turns about y,
		// -20d and 20d.
		head = (ElementSphere) addElement(new ControlSphere3D(),"head").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent","drawingPanel3D").setProperty("x","0").setProperty("y",".35").setProperty("z","1.6").setProperty("radius",".2").setProperty("fillColor","ORANGE").setProperty("drawingLines","false").getObject();

		torso = (ElementCylinder) addElement(new ControlCylinder3D(),"torso").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent","drawingPanel3D").setProperty("x","0").setProperty("y",".350").setProperty("z","1.10").setProperty("sizeX",".06").setProperty("sizeY",".06").setProperty("sizeZ",".8").setProperty("drawingLines","false").getObject();

		arms = (ElementCylinder) addElement(new ControlCylinder3D(),"arms").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent","drawingPanel3D").setProperty("x","0").setProperty("y",".35").setProperty("z","1.25").setProperty("sizeX",".06").setProperty("sizeY",".06").setProperty("sizeZ",".8").setProperty("transformation","y:90d").setProperty("drawingLines","false").getObject();

		RLeg = (ElementCylinder) addElement(new ControlCylinder3D(),"RLeg").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent","drawingPanel3D").setProperty("x","%_model._method_for_RLeg_x()%").setProperty("y",".35").setProperty("z",".37").setProperty("sizeX",".06").setProperty("sizeY",".06").setProperty("sizeZ",".692").setProperty("transformation","y:-20d").setProperty("drawingLines","false").getObject();

		Leg = (ElementCylinder) addElement(new ControlCylinder3D(),"Leg").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent","drawingPanel3D").setProperty("x","%_model._method_for_Leg_x()%").setProperty("y",".35").setProperty("z",".365").setProperty("sizeX",".06").setProperty("sizeY",".06").setProperty("sizeZ",".688").setProperty("transformation","y:20d").setProperty("drawingLines","false").getObject();

		// Each arrow starts at a point computed by the model and extends by model-computed sizeX
		// and sizeY. sizeZ is fixed at 0, so the arrow has no vertical component. All four are
		// visible only while showF is true.
		accel_vec_A1 = (ElementArrow) addElement(new ControlArrow3D(),"accel_vec_A1").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent","drawingPanel3D").setProperty("x","%_model._method_for_accel_vec_A1_x()%").setProperty("y","%_model._method_for_accel_vec_A1_y()%").setProperty("z","%_model._method_for_accel_vec_A1_z()%").setProperty("sizeX","%_model._method_for_accel_vec_A1_sizeX()%").setProperty("sizeY","%_model._method_for_accel_vec_A1_sizeY()%").setProperty("sizeZ","0").setProperty("visible","showF").setProperty("lineColor","0,0,220,255").setProperty("fillColor","0,0,220,255").setProperty("lineWidth","2").getObject();

		accel_vec_A2 = (ElementArrow) addElement(new ControlArrow3D(),"accel_vec_A2").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent","drawingPanel3D").setProperty("x","%_model._method_for_accel_vec_A2_x()%").setProperty("y","%_model._method_for_accel_vec_A2_y()%").setProperty("z","%_model._method_for_accel_vec_A2_z()%").setProperty("sizeX","%_model._method_for_accel_vec_A2_sizeX()%").setProperty("sizeY","%_model._method_for_accel_vec_A2_sizeY()%").setProperty("sizeZ","0").setProperty("visible","showF").setProperty("lineColor","220,0,0,255").setProperty("fillColor","220,0,0,255").setProperty("lineWidth","2").getObject();

		accel_vec_B1 = (ElementArrow) addElement(new ControlArrow3D(),"accel_vec_B1").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent","drawingPanel3D").setProperty("x","%_model._method_for_accel_vec_B1_x()%").setProperty("y","%_model._method_for_accel_vec_B1_y()%").setProperty("z","%_model._method_for_accel_vec_B1_z()%").setProperty("sizeX","%_model._method_for_accel_vec_B1_sizeX()%").setProperty("sizeY","%_model._method_for_accel_vec_B1_sizeY()%").setProperty("sizeZ","0").setProperty("visible","showF").setProperty("lineColor","0,0,220,255").setProperty("fillColor","0,0,220,255").setProperty("lineWidth","2").getObject();

		accel_vec_B2 = (ElementArrow) addElement(new ControlArrow3D(),"accel_vec_B2").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent","drawingPanel3D").setProperty("x","%_model._method_for_accel_vec_B2_x()%").setProperty("y","%_model._method_for_accel_vec_B2_y()%").setProperty("z","%_model._method_for_accel_vec_B2_z()%").setProperty("sizeX","%_model._method_for_accel_vec_B2_sizeX()%").setProperty("sizeY","%_model._method_for_accel_vec_B2_sizeY()%").setProperty("sizeZ","0").setProperty("visible","showF").setProperty("lineColor","220,0,0,255").setProperty("fillColor","220,0,0,255").setProperty("lineWidth","2").getObject();

		// The control strip lays out four vertical columns side by side: the play and reset
		// buttons, the two omega sliders, the two radius sliders and the two check boxes.
		buttonsPanel = (JPanel) addElement(new ControlPanel(),"buttonsPanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "south").setProperty("parent","drawingFrame").setProperty("layout","HBOX").setProperty("border","2").setProperty("borderType","EMPTY").getObject();

		buttons = (JPanel) addElement(new ControlPanel(),"buttons").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent","buttonsPanel").setProperty("layout","VBOX").setProperty("border","2").setProperty("borderType","EMPTY").getObject();

		// This two-state button is bound to _isPaused. The play image and the actionOn method go
		// with one state, and the pause image and actionOff go with the other. propagateValues
		// keeps the state in step with the simulation on every pass.
		playPauseButton = (JButton) addElement(new ControlTwoStateButton(),"playPauseButton").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "north").setProperty("parent","buttons").setProperty("variable","_isPaused").setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif").setProperty("actionOn","_model._method_for_playPauseButton_actionOn()").setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif").setProperty("actionOff","_model._method_for_playPauseButton_actionOff()").getObject();

		// The reset button runs a model method on each click. That method, not this view, decides
		// what is reset in the model.
		resetButton = (JButton) addElement(new ControlButton(),"resetButton").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "south").setProperty("parent","buttons").setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif").setProperty("action","_model._method_for_resetButton_action()").getObject();

		omegas = (JPanel) addElement(new ControlPanel(),"omegas").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent","buttonsPanel").setProperty("layout","VBOX").setProperty("border","2").setProperty("borderType","EMPTY").getObject();

		// omega1_slider writes w1c over 0 to 3, so it cannot go negative. omega2_slider writes w2c
		// over -3 to 3, so the second rotation can be set either way. The format string is the
		// label pattern shown alongside the slider value.
		omega1_slider = (JSliderDouble) addElement(new ControlSlider(),"omega1_slider").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "north").setProperty("parent","omegas").setProperty("variable","w1c").setProperty("minimum","0.0").setProperty("maximum","3").setProperty("format","$\\omega$1= 0.0 rad/sec").getObject();

		omega2_slider = (JSliderDouble) addElement(new ControlSlider(),"omega2_slider").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "south").setProperty("parent","omegas").setProperty("variable","w2c").setProperty("minimum","-3").setProperty("maximum","3").setProperty("format","$\\omega$2= 0.0 rad/sec").getObject();

		Rss = (JPanel) addElement(new ControlPanel(),"Rss").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent","buttonsPanel").setProperty("layout","VBOX").setProperty("border","2").setProperty("borderType","EMPTY").getObject();

		// R1_slider covers R1c from 2 to 5, and R2_slider covers R2c from 0.5 to 4. Each also
		// calls a model drag method while being dragged, not only when released.
		R1_slider = (JSliderDouble) addElement(new ControlSlider(),"R1_slider").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "north").setProperty("parent","Rss").setProperty("variable","R1c").setProperty("minimum","2").setProperty("maximum","5").setProperty("format","R1= 0.0 m").setProperty("dragaction","_model._method_for_R1_slider_dragaction()").getObject();

		R2_slider = (JSliderDouble) addElement(new ControlSlider(),"R2_slider").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "south").setProperty("parent","Rss").setProperty("variable","R2c").setProperty("minimum",".5").setProperty("maximum","4").setProperty("format","R2= 0.0 m").setProperty("dragaction","_model._method_for_R2_slider_dragaction()").getObject();

		checkpanel = (JPanel) addElement(new ControlPanel(),"checkpanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent","buttonsPanel").setProperty("layout","VBOX").getObject();

		// Each check box writes its bound boolean straight into the view. read(String) is what
		// copies showF or showgs back into the model fields.
		FcheckBox = (JCheckBox) addElement(new ControlCheckBox(),"FcheckBox").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent","checkpanel").setProperty("variable","showF").setProperty("text","F").getObject();

		gcheckBox = (JCheckBox) addElement(new ControlCheckBox(),"gcheckBox").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent","checkpanel").setProperty("variable","showgs").setProperty("text","g's").getObject();

		// The graph window is built last, inside the same createControl call, so it too is created
		// on the event dispatch thread.
		createGraphControl();
	}

	// Builds the g-force graph window and its traces
	private void createGraphControl() {


		// The graph window's visible property is bound to showgs, so gcheckBox opens and closes
		// it. The main window starts at x 54 and is 453 wide, so its right edge is at 507. This
		// window starts at x 526, leaving a 19 pixel gap between the two.
		graphframe = (Component) addElement(new ControlFrame(),"graphframe").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("waitForReset", "true").setProperty("title", "graphframe").setProperty("layout", "border").setProperty("visible", "showgs").setProperty("location", "526,15").setProperty("size", "300,300").getObject();

		// The x range comes from two model methods with autoscale off. The y range starts at 0 to
		// 1 with autoscale on, so it grows to fit larger g values.
		plottingPanel = (PlottingPanel2D) addElement(new ControlPlottingPanel(),"plottingPanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center").setProperty("parent","graphframe").setProperty("autoscaleX","false").setProperty("autoscaleY","true").setProperty("minimumX","%_model._method_for_plottingPanel_minimumX()%").setProperty("maximumX","%_model._method_for_plottingPanel_maximumX()%").setProperty("minimumY","0").setProperty("maximumY","1").setProperty("title","g-forces").getObject();

		// gA1trace plots pA1_gs against t in blue, and gA2trace plots pA2_gs against t in red,
		// matching the A1 and A2 rider colours. Both traces join their points with lines.
		gA1trace = (InteractiveTrace) addElement(new ControlTrace(),"gA1trace").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent","plottingPanel").setProperty("x","t").setProperty("y","pA1_gs").setProperty("norepeat","true").setProperty("connected","true").setProperty("color","BLUE").getObject();

		gA2trace = (InteractiveTrace) addElement(new ControlTrace(),"gA2trace").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent","plottingPanel").setProperty("x","t").setProperty("y","pA2_gs").setProperty("norepeat","true").setProperty("connected","true").setProperty("color","RED").getObject();
	}

	// Method called by EJS when the simulation is reset
	@Override
	public void reset() {
		// Reset restores only the fixed property values, repeating those given in createControl.
		// Properties bound to model variables or methods, such as positions, metal_color fills and
		// the visible bindings, are left to the next propagation.
		getElement("drawingFrame").setProperty("title", "Frame").setProperty("visible", "true");
		getElement("drawingPanel3D").setProperty("minimumX","-8").setProperty("maximumX","8").setProperty("minimumY","-8").setProperty("maximumY","8").setProperty("minimumZ","0").setProperty("maximumZ","16").setProperty("projectionMode","PERSPECTIVE_ON").setProperty("cameraAzimuth","1.5700000000000003").setProperty("cameraAltitude",".3").setProperty("cameraFocusX","0.0").setProperty("cameraFocusY","0.0").setProperty("cameraFocusZ","0").setProperty("cameraRotation","0.0").setProperty("cameraDistanceToScreen","60").setProperty("illumination","true").setProperty("decorationType","NONE").setProperty("useColorDepth","true").setProperty("squareAspect","true").setProperty("background","100,150,200,255");
		getElement("MainCross").setProperty("x","0").setProperty("y","0").setProperty("z","4").setProperty("sizeX",".2").setProperty("sizeY",".2").setProperty("transformation","y:90d & z:Q1d").setProperty("closedTop","true").setProperty("drawingLines","false");
		// A getElement call with no setProperty, as for the three rotations and checkpanel, has no
		// fixed property to restore.
		getElement("rotationZ3D");
		getElement("BallJointA").setProperty("radius",".1").setProperty("drawingLines","false");
		getElement("drop_postA").setProperty("z","3.75").setProperty("sizeX",".25").setProperty("sizeY",".25").setProperty("sizeZ",".5").setProperty("drawingLines","false");
		getElement("drop_postB").setProperty("z","3.75").setProperty("sizeX",".25").setProperty("sizeY",".25").setProperty("sizeZ",".5").setProperty("drawingLines","false");
		getElement("BallJointB").setProperty("radius",".1").setProperty("drawingLines","false");
		getElement("crosspostA").setProperty("sizeX",".2").setProperty("sizeY",".2").setProperty("transformation","y:90d").setProperty("drawingLines","false");
		getElement("rotationZ3D2");
		getElement("centerpost").setProperty("x","0").setProperty("y","0").setProperty("z","2").setProperty("sizeX",".3").setProperty("sizeY",".3").setProperty("sizeZ","4").setProperty("drawingLines","false");
		getElement("crosspostB").setProperty("sizeX",".2").setProperty("sizeY",".2").setProperty("transformation","y:90d").setProperty("drawingLines","false");
		getElement("rotationZ3D22");
		getElement("balljointA1").setProperty("radius",".1").setProperty("drawingLines","false");
		getElement("balljointA2").setProperty("radius",".1").setProperty("drawingLines","false");
		getElement("balljointB1").setProperty("radius",".1").setProperty("drawingLines","false");
		getElement("balljointB2").setProperty("radius",".1").setProperty("drawingLines","false");
		getElement("riderA1").setProperty("radius",".4").setProperty("fillColor","0,0,220,255").setProperty("drawingLines","false").setProperty("resolution","10,10,10");
		getElement("riderA2").setProperty("radius",".4").setProperty("fillColor","220,0,0,255").setProperty("drawingLines","false");
		getElement("riderB1").setProperty("radius",".4").setProperty("fillColor","0,0,220,255").setProperty("drawingLines","false");
		getElement("riderB2").setProperty("radius",".4").setProperty("fillColor","220,0,0,255").setProperty("drawingLines","false");
		getElement("drop_postA1").setProperty("sizeX",".2").setProperty("sizeY",".2").setProperty("sizeZ","2.5").setProperty("drawingLines","false").setProperty("resolution","10,10,10");
		getElement("drop_postA2").setProperty("sizeX",".2").setProperty("sizeY",".2").setProperty("sizeZ","2.5").setProperty("drawingLines","false").setProperty("resolution","10,10,10");
		getElement("drop_postB1").setProperty("sizeX",".2").setProperty("sizeY",".2").setProperty("sizeZ","2.5").setProperty("drawingLines","false").setProperty("resolution","10,10,10");
		getElement("drop_postB2").setProperty("sizeX",".2").setProperty("sizeY",".2").setProperty("sizeZ","2.5").setProperty("drawingLines","false").setProperty("resolution","10,10,10");
		getElement("floor").setProperty("x","0").setProperty("y","0").setProperty("z","0").setProperty("sizeX","16").setProperty("sizeY","16").setProperty("sizeZ","-.1").setProperty("fillColor","150,150,75,255").setProperty("drawingLines","false").setProperty("resolution","20,20");
		getElement("head").setProperty("x","0").setProperty("y",".35").setProperty("z","1.6").setProperty("radius",".2").setProperty("fillColor","ORANGE").setProperty("drawingLines","false");
		getElement("torso").setProperty("x","0").setProperty("y",".350").setProperty("z","1.10").setProperty("sizeX",".06").setProperty("sizeY",".06").setProperty("sizeZ",".8").setProperty("drawingLines","false");
		getElement("arms").setProperty("x","0").setProperty("y",".35").setProperty("z","1.25").setProperty("sizeX",".06").setProperty("sizeY",".06").setProperty("sizeZ",".8").setProperty("transformation","y:90d").setProperty("drawingLines","false");
		getElement("RLeg").setProperty("y",".35").setProperty("z",".37").setProperty("sizeX",".06").setProperty("sizeY",".06").setProperty("sizeZ",".692").setProperty("transformation","y:-20d").setProperty("drawingLines","false");
		getElement("Leg").setProperty("y",".35").setProperty("z",".365").setProperty("sizeX",".06").setProperty("sizeY",".06").setProperty("sizeZ",".688").setProperty("transformation","y:20d").setProperty("drawingLines","false");
		getElement("accel_vec_A1").setProperty("sizeZ","0").setProperty("lineColor","0,0,220,255").setProperty("fillColor","0,0,220,255").setProperty("lineWidth","2");
		getElement("accel_vec_A2").setProperty("sizeZ","0").setProperty("lineColor","220,0,0,255").setProperty("fillColor","220,0,0,255").setProperty("lineWidth","2");
		getElement("accel_vec_B1").setProperty("sizeZ","0").setProperty("lineColor","0,0,220,255").setProperty("fillColor","0,0,220,255").setProperty("lineWidth","2");
		getElement("accel_vec_B2").setProperty("sizeZ","0").setProperty("lineColor","220,0,0,255").setProperty("fillColor","220,0,0,255").setProperty("lineWidth","2");
		getElement("buttonsPanel").setProperty("border","2").setProperty("borderType","EMPTY");
		getElement("buttons").setProperty("border","2").setProperty("borderType","EMPTY");
		getElement("playPauseButton").setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif").setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif");
		getElement("resetButton").setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif");
		getElement("omegas").setProperty("border","2").setProperty("borderType","EMPTY");
		getElement("omega1_slider").setProperty("minimum","0.0").setProperty("maximum","3").setProperty("format","$\\omega$1= 0.0 rad/sec");
		getElement("omega2_slider").setProperty("minimum","-3").setProperty("maximum","3").setProperty("format","$\\omega$2= 0.0 rad/sec");
		getElement("Rss").setProperty("border","2").setProperty("borderType","EMPTY");
		getElement("R1_slider").setProperty("minimum","2").setProperty("maximum","5").setProperty("format","R1= 0.0 m");
		getElement("R2_slider").setProperty("minimum",".5").setProperty("maximum","4").setProperty("format","R2= 0.0 m");
		getElement("checkpanel");
		getElement("FcheckBox").setProperty("text","F");
		getElement("gcheckBox").setProperty("text","g's");
		getElement("graphframe").setProperty("title", "graphframe");
		getElement("plottingPanel").setProperty("autoscaleX","false").setProperty("autoscaleY","true").setProperty("minimumY","0").setProperty("maximumY","1").setProperty("title","g-forces");
		getElement("gA1trace").setProperty("norepeat","true").setProperty("connected","true").setProperty("color","BLUE");
		getElement("gA2trace").setProperty("norepeat","true").setProperty("connected","true").setProperty("color","RED");
		// All thirty gates are reopened here, so any blockVariable call made before the reset no
		// longer stops a name from being published.
		__R1_canBeChanged__ = true;
		__R1v_canBeChanged__ = true;
		__R1c_canBeChanged__ = true;
		__R2_canBeChanged__ = true;
		__R2v_canBeChanged__ = true;
		__R2c_canBeChanged__ = true;
		__Q1_canBeChanged__ = true;
		__w1_canBeChanged__ = true;
		__w1v_canBeChanged__ = true;
		__w1c_canBeChanged__ = true;
		__Q2_canBeChanged__ = true;
		__w2_canBeChanged__ = true;
		__w2v_canBeChanged__ = true;
		__w2c_canBeChanged__ = true;
		__t_canBeChanged__ = true;
		__h_canBeChanged__ = true;
		__pA_canBeChanged__ = true;
		__pA1_canBeChanged__ = true;
		__pA2_canBeChanged__ = true;
		__pB_canBeChanged__ = true;
		__pB1_canBeChanged__ = true;
		__pB2_canBeChanged__ = true;
		__gamma_canBeChanged__ = true;
		__metal_color_canBeChanged__ = true;
		__showF_canBeChanged__ = true;
		__showgs_canBeChanged__ = true;
		__pA1_acc_canBeChanged__ = true;
		__pA2_acc_canBeChanged__ = true;
		__pA1_gs_canBeChanged__ = true;
		__pA2_gs_canBeChanged__ = true;
		// The superclass reset runs last, after the fixed properties and all thirty gates have
		// been restored.
		super.reset();
	}

}
