/*
 * Models a two-level rotating arm system in 3D. A main cross of half-length R1 turns by angle Q1,
 * and at each end a second cross of half-length R2 turns by the absolute angle Q1+Q2. Point A and
 * its two tips pA1 and pA2 are computed, and the B side is their reflection through the origin.
 * The inner ODE class integrates the angular speeds w1 and w2 and the lengths R1 and R2 with a
 * critically damped pull toward the targets w1c, w2c, R1c and R2c. It copies the public fields
 * into its state array before each step and writes them back afterwards. _updateModel then
 * recomputes positions and accelerations, which the _method_for_ getters hand to view elements.
 * _resetModel must run before stepping or updating, because it allocates the position arrays and
 * the ODE object.
 */
package mrg3.merry_mixer.merry_mixer_pkg;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.external.ExternalApp;
import org.colos.ejs.library.external.ExternalAppsHandler;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.numerics.EJSODE;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODEInterpolatorEventSolver;
import org.opensourcephysics.numerics.ODESolverInterpolator;
import org.opensourcephysics.numerics.rk.CashKarp45;
import org.opensourcephysics.tools.ResourceLoader;

public class merry_mixer extends Model  { 
  
  /**
   * Typed reference to the Simulation of this model.
  */
  public merry_mixerSimulation _simulation = null;
  /**
   * Assigned in the constructor from the simulation's view; the ODE error dialog uses it to find
   * its parent window.
   */
  public merry_mixerView _view = null;
  /**
   * This reference simplifies the access to methods and variables of the class.
  * It is equivalent to this
  */
  public merry_mixer _model = this;
  
  // ----------------------------------------------------------------------------------------------
  // Hypertext manager
  // ----------------------------------------------------------------------------------------------
  
  private static Map<String, Set<HtmlPageInfo>> __htmlPagesMap = new HashMap<String, Set<HtmlPageInfo>>();
  
  /**
   * Groups page entries by page name and creates the set on first use, so the name stays
   * registered even when its set is empty. An item that LocaleItem cannot resolve is silently
   * dropped. For example, _common_initialization registers "Intro Page" under "_default_".
   */
  public static void _addHtmlPageInfo(final String pageName, final String item, final String locTitle, final String fileName) {
    
    Set<HtmlPageInfo> infoSet = __htmlPagesMap.get(pageName);
    
    if (infoSet == null) { infoSet = new HashSet<HtmlPageInfo>(); __htmlPagesMap.put(pageName, infoSet); }
    
    final LocaleItem theLocaleItem = LocaleItem.getLocaleItem(item);
    
    if (theLocaleItem != null) { infoSet.add (new HtmlPageInfo(theLocaleItem, locTitle, fileName)); }
    
  }
  
  /**
   * Returns the entry whose locale equals localeItem, else the last default entry seen during the
   * scan, else null. Because a HashSet has no order, a default entry found after the match is
   * simply never reached.
   */
  public static HtmlPageInfo _getHtmlPageClassInfo(final String pageName, final LocaleItem localeItem) {
    
    final Set<HtmlPageInfo> infoSet = __htmlPagesMap.get(pageName);
    
    if (infoSet == null) { return null; } // No page info for this pageName
    
    HtmlPageInfo defaultInfo = null; // To be used if no language info is available
    
    for (HtmlPageInfo pageInfo : infoSet) {
      
      // The default is remembered, and the loop keeps going so that an exact locale match found
      // later still wins.
      if (pageInfo.getLocaleItem().isDefaultItem()) { // Be sure we have a valid default
        defaultInfo = pageInfo;
      }
      
      if (pageInfo.getLocaleItem().equals(localeItem)) return pageInfo;
      
    }
    
    return defaultInfo; // Must set a default page for each page name, otherwise it returns null for a missing locale item
    
  }
  
  @Override
  public HtmlPageInfo _getHtmlPageInfo(final String pageName, final LocaleItem localeItem) {
    
    return _getHtmlPageClassInfo(pageName, localeItem);
    
  }
  
  // ----------------------------------------------------------------------------------------------
  // Launching methods
  // ----------------------------------------------------------------------------------------------
  
  public static String _getEjsModel() { return "/mrg3/merry_mixer/merry_mixer.ejs"; }
  public static String _getModelDirectory() { return "mrg3/merry_mixer/"; }
  public static Dimension _getEjsAppletDimension() { return new Dimension(453, 438); }
  
  /** Returns a set with the EJS resource paths */
  public static Set<String> _getEjsResources() 
  { Set<String> list = new HashSet<String>(); list.add("/mrg3/merry_mixer/ChaChaBBayBellsFair.png"); return list; }
  
  static {
    // Runs once at class load, before any entry method parses language arguments.
    __translatorUtil = new TranslatorUtil(); // Ensures every _main method recognizes the language options
  }
  
  /** Common initialization to the actions specific to each entry method */
  public static boolean _common_initialization(String [] args) {
    // Scans the arguments: "-_lookAndFeel" consumes the following argument as its value through
    // the extra i++. For the two decoration flags, the last one given wins.
    String _lookAndFeel = null;
    boolean _decorateWindows = true;
    if(args != null) {
       for (int i=0;i<args.length;i++) {
          if(args[i].equals("-_lookAndFeel")) { _lookAndFeel = args[i+1]; i++; } 
          else if (args[i].equals("-_decorateWindows")) _decorateWindows = true;
          else if (args[i].equals("-_doNotDecorateWindows")) _decorateWindows = false;
       }
    }
    // The decoration choice only takes effect together with an explicit look and feel; otherwise
    // both are ignored.
    if (_lookAndFeel!=null) { OSPRuntime.setLookAndFeel(_decorateWindows,_lookAndFeel); }

    // Lets the resource loader find files such as the image listed in _getEjsResources relative to
    // the model directory.
    ResourceLoader.addSearchPath("mrg3/merry_mixer/");
    {
       // The library path ends up set in both cases. When the osp_ejs property exists, it is set
       // inside the try. Otherwise, or if that call threw, it is set below outside any try, so an
       // exception there propagates.
       boolean _pathSet = false;
       String _ejs_path = "C:/Users/user/Documents/ejs/EJS_4.3.3.1_110414/bin/config/";
       try {
         if(System.getProperty("osp_ejs")!=null) {
           Simulation.setPathToLibrary(_ejs_path);
           _pathSet = true;
         }
       } catch (Exception exc) { _pathSet = false; }
       // A missing or non-numeric "screen" property makes parseInt throw, which is ignored, so the
       // default screen is kept.
       try { EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen"))); }
       catch (Exception exc) { }
       if (!_pathSet) Simulation.setPathToLibrary(_ejs_path);
    }
    // Registered under the default item, so _getHtmlPageClassInfo falls back to this page for
    // every locale.
    _addHtmlPageInfo("Intro Page", "_default_", "Intro Page","./merry_mixer_Intro 1.html");
    return true;
  }
  
  public static void main(String[] args) {
      if (!_common_initialization(args)) {
         if(OSPRuntime.isLauncherMode()) return;
         System.exit(-1);
      }
      new merry_mixer(args);
  }
  
  /**
   * Builds a stand-alone model named "drawingFrame" tied to the given frame and returns that view
   * component for embedding. Returns null when initialization fails.
   */
  public static javax.swing.JComponent getModelPane(String [] _args,javax.swing.JFrame _frame) {
      if (!_common_initialization(_args)) return null;
      merry_mixer _model = new merry_mixer("drawingFrame",_frame, null, null, _args, true);
      return (javax.swing.JComponent) _model._getView().getComponent("drawingFrame");
  }
  
  /**
   * No arguments, no frame, and not stand-alone.
   */
  public merry_mixer() {
      this(null,null,null,null,null,false);
  }
  
  public merry_mixer(String [] _args) {
      this(null,null,null,null,_args,true);
  }
  
  /**
   * The arguments and applet are stored before the simulation is built. The simulation creates the
   * view, so _view can only be read afterwards, and the arguments are processed last, once the
   * view exists.
   */
  public merry_mixer(String name,Frame frame,URL codebase,LauncherApplet applet,String [] _args,boolean _isStandAlone) {
    __theArguments = _args;
    __theApplet = applet;
    // Ensure the decimal symbol is a dot and not a comma
    NumberFormat format = NumberFormat.getInstance();
    // Only a DecimalFormat exposes symbols; any other NumberFormat returned here is left
    // unchanged.
    if (format instanceof DecimalFormat) {
      DecimalFormatSymbols symbols = ((DecimalFormat) format).getDecimalFormatSymbols();
      symbols.setDecimalSeparator('.');
      ((DecimalFormat) format).setDecimalFormatSymbols(symbols);
    }
    _simulation = new merry_mixerSimulation(this,name,frame,codebase,_isStandAlone);
    _view = (merry_mixerView) _simulation.getView();
    _simulation.processArguments(_args);
    
  }
  
  @Override
  public Set<String> _getClassEjsResources() { return _getEjsResources(); }
  @Override
  public String _getClassEjsModel() { return _getEjsModel(); }
  @Override
  public String _getClassModelDirectory() { return _getModelDirectory(); }
  @Override
  public View _getView() { return _view; }
  @Override
  public Simulation _getSimulation() { return _simulation; }
  /**
   * One model step per display refresh.
   */
  @Override
  public int _getPreferredStepsPerDisplay() { return 1; }
  
  // ----------------------------------------------------------------------------------------------
  // Variables
  // ----------------------------------------------------------------------------------------------
  
  public  double  R1  =  3.0d ;
  /**
   * R1 is the half-length of the main cross. R1v is its rate of change, and R1c is the target that
   * R1 relaxes toward.
   */
  public  double  R1v;
  public  double  R1c  =  3.0d ;
  /**
   * Same roles as R1, R1v and R1c, for the half-length of each secondary cross.
   */
  public  double  R2  =  2.0d ;
  public  double  R2v;
  public  double  R2c  =  2.0d ;
  /**
   * Q1 is the main angle and w1 its angular speed. Unlike R1v, w1v is the derivative of w1, that
   * is, the angular acceleration. w1c is the target speed.
   */
  public  double  Q1;
  public  double  w1;
  public  double  w1v;
  public  double  w1c;
  /**
   * Q2 is measured relative to Q1; the absolute angle of the secondary cross is Q1+Q2.
   */
  public  double  Q2;
  public  double  w2;
  public  double  w2v;
  public  double  w2c;
  /**
   * Integrated as the last ODE state entry with rate 1.
   */
  public  double  t;
  /**
   * Height of the hubs. The ball joints, drop posts and riders are drawn 0.5, 1.75 and 3.0 below
   * it.
   */
  public  double  h  =  4.0d ;
  /**
   * Point A (x, y, z) at the end of the main arm. pA1 and pA2 are the tips of A's secondary arm,
   * and the pB arrays are their reflections.
   */
  public  double [] pA;
  public  double [] pA1;
  public  double [] pA2;
  public  double [] pB;
  public  double [] pB1;
  public  double [] pB2;
  /**
   * Damping rate shared by the relaxation law in getRate and in
   * compute_positions_and_accelerations.
   */
  public  double  gamma  =  .2d ;
  public  Object  metal_color = new Color (175,175,175);
  public  boolean  showF = false;
  public  boolean  showgs = false;
  /**
   * Three entries, of which only x and y are written.
   */
  public  double [] pA1_acc;
  public  double [] pA2_acc;
  /**
   * 0.1 times the planar acceleration magnitude of pA1, and likewise for pA2 on the next line.
   */
  public  double  pA1_gs = 0.d;
  public  double  pA2_gs = 0.d;
  
  // ----------------------------------------------------------------------------------------------
  // Auxiliar variables
  // ----------------------------------------------------------------------------------------------
  
  private boolean _isEnabled_evolution1 = true;
  private boolean _isEnabled_constraints1 = true;
  /**
   * Created in _resetModel and cleared in _freeMemory.
   */
  private _ODE_evolution1 _ODEi_evolution1;
  
  // ----------------------------------------------------------------------------------------------
  // Reset
  // ----------------------------------------------------------------------------------------------
  
  public void _setPageEnabled(String pageName, boolean enabled) {
    // Matches page names exactly. Toggling the evolution page also resets the solver, so the next
    // step restarts from the current field values. An unknown name only prints a warning.
    boolean found = false;
    if ("Evol Page".equals(pageName)) { found = true; _isEnabled_evolution1 = enabled;  this._resetSolvers();  }
    if ("FixRel Page".equals(pageName)) { found = true; _isEnabled_constraints1 = enabled;  }
    if (!found) System.out.println("_setPageEnabled() warning. Page not found: "+pageName); 
  }
  
  @Override
  public void _resetModel() {
      
      // Scalars are reset before the arrays because the arrays are built from R1, R2 and h. With
      // R1=3, R2=2 and h=4 this gives pA1={5,0,4}, pA2={1,0,4}, pB={-3,0,4} and pB1={-5,0,0}.
      _isEnabled_evolution1 = true;
      _isEnabled_constraints1 = true;
    R1   =  3.0d ; 
    R1v  =   0.0d; 
    R1c   =  3.0d ; 
    R2   =  2.0d ; 
    R2v  =   0.0d; 
    R2c   =  2.0d ; 
    Q1   =   0.0d; 
    w1   =   0.0d; 
    w1v  =   0.0d; 
    w1c  =   0.0d; 
    Q2   =   0.0d; 
    w2   =   0.0d; 
    w2v  =   0.0d; 
    w2c  =   0.0d; 
    t  =   0.0d; 
    h  =  4.0d ; 
    pA   =   new double [] {R1, 0.0d, h}; 
    pA1   =   new double [] {R1+R2, 0.0d, h}; 
    pA2   =   new double [] {R1-R2, 0.0d, h}; 
    pB   =   new double [] {-R1, 0.0d, h}; 
    pB1   =   new double [] {-R1-R2, 0.0d, 0.0d}; 
    pB2   =   new double [] {-R1+R2, 0.0d, 0.0d}; 
    gamma  =  .2d ; 
    metal_color  =   new Color (175,175,175); 
    showF  =   false; 
    showgs  =   false; 
    pA1_acc   =   new double [] {0.0d,0.0d,0.0d}; 
    pA2_acc   =   new double [] {0.0d,0.0d,0.0d}; 
    pA1_gs = 0.d;
    pA2_gs = 0.d;
    
    // The new ODE object registers itself under "Evol Page", replacing any previous entry, and its
    // constructor copies the freshly reset fields into its state.
    _ODEi_evolution1 = new _ODE_evolution1();
  } 
  
  public void _initializeSolvers() {
     // Initializes every ODE registered in _privateOdesList, which here is the one created in
     // _resetModel.
     for (EJSODE e : this._privateOdesList.values()) e.initializeSolver();
  }
  
  @Override
  public void _initializeModel() {
     this._initializeSolvers();
  }
  
  // ----------------------------------------------------------------------------------------------
  // Solvers
  // ----------------------------------------------------------------------------------------------
  
  @Override
  public void _resetSolvers() {
    
    
      // Only flags the solver; the actual reinitialization happens inside the next step.
      _ODEi_evolution1.resetSolver(); 
      
      
    _external.resetIC();
      
  }
  
  @Override
  public void _stepModel() {
    
      // Skips integration when the evolution page is disabled. The ODE object also has its own
      // __isEnabled flag.
      if (_isEnabled_evolution1) 
      _ODEi_evolution1.step();
      
  }
  
  // ----------------------------------------------------------------------------------------------
  // Fix Relationships
  // ----------------------------------------------------------------------------------------------
  
  @Override
  public  void _updateModel() {
      
      if (_isEnabled_constraints1) 
            _constraints1();
   }
  
  @Override
  public void _freeMemory() {
    // After this, _resetModel must run before any step or update, since both dereference these
    // arrays and the ODE object.
    pA = null;
    pA1 = null;
    pA2 = null;
    pB = null;
    pB1 = null;
    pB2 = null;
    pA1_acc = null;
    pA2_acc = null;
    _ODEi_evolution1 = null;
    System.gc();
  }
  
  public  void _constraints1() {
    
    compute_positions_and_accelerations();
    
  }
  
  // ----------------------------------------------------------------------------------------------
  // Methods
  // ----------------------------------------------------------------------------------------------
  
  public void fix_R2() {
    // Keeps the target R2c at least 1 below R1c by only ever lowering it. For example, R1c=3 and
    // R2c=2.5 gives R2c=2, while R1c=3 and R2c=1 is left as is. R2 itself then relaxes toward the
    // new target.
    R2c=Math.min(R1c-1.,R2c);
  }
  
  public void compute_positions_and_accelerations() {
    // Qs is the absolute angle of the secondary cross.
    double  Qs = Q1+Q2;
    // Position 
    pA[0]=R1*Math.cos(Q1); 
    // Only x and y are written; the z entries keep their reset values.
    pA[1]=R1*Math.sin(Q1);
    // The tips lie at A plus or minus R2 along Qs. With Q1=0, Q2=pi/2, R1=3 and R2=2 this gives
    // pA=(3,0), pA1=(3,2) and pA2=(3,-2).
    pA1[0]=pA[0]+R2*Math.cos(Qs); 
    pA1[1]=pA[1]+R2*Math.sin(Qs);
    pA2[0]=pA[0]-R2*Math.cos(Qs);
    pA2[1]=pA[1]-R2*Math.sin(Qs);
    // Reflection through the origin, so each B point is opposite its A point, for example
    // pB1=(-3,-2) in the case above.
    pB[0]=-pA[0]; 
    pB[1]=-pA[1];
    pB1[0]=-pA1[0]; 
    pB1[1]=-pA1[1];
    pB2[0]=-pA2[0];
    pB2[1]=-pA2[1];
    //Acceleration
    double  acc_R1 = -gamma*gamma*(R1-R1c)-2*gamma*R1v;
    // This is the second derivative of R2, in the same form as acc_R1 above.
    double  acc_R2 = -gamma*gamma*(R2-R2c)-2*gamma*R2v;
    // ws is the angular speed and wsv the angular acceleration of Qs, as w1 and w1v are of Q1.
    double  ws = w1+w2, wsv = w1v+w2v;
    
    // pA1 acceleration 
    pA1_acc[0] = (acc_R1-R1*w1*w1)*Math.cos(Q1) - (R1*w1v+2*R1v*w1)*Math.sin(Q1)
        +(acc_R2-R2*ws*ws)*Math.cos(Qs) - (R2*wsv+2*R2v*ws)*Math.sin(Qs);
    // Each term is the second derivative of r(cos theta, sin theta): the radial part is r'' - r
    // theta'^2 and the tangential part is r theta'' + 2 r' theta'. The main arm uses Q1, and the
    // secondary arm uses Qs. The x component above applies cos/-sin, and this y component applies
    // sin/cos.
    pA1_acc[1] = (acc_R1-R1*w1*w1)*Math.sin(Q1) + (R1*w1v+2*R1v*w1)*Math.cos(Q1)
        +(acc_R2-R2*ws*ws)*Math.sin(Qs) + (R2*wsv+2*R2v*ws)*Math.cos(Qs);
    
    // pA2 acceleration
    
    pA2_acc[0] = (acc_R1-R1*w1*w1)*Math.cos(Q1) - (R1*w1v+2*R1v*w1)*Math.sin(Q1)
        -(acc_R2-R2*ws*ws)*Math.cos(Qs) + (R2*wsv+2*R2v*ws)*Math.sin(Qs);
    // pA2 = pA - R2(...), so every R2 term flips sign relative to pA1.
    pA2_acc[1] = (acc_R1-R1*w1*w1)*Math.sin(Q1) + (R1*w1v+2*R1v*w1)*Math.cos(Q1)
        -(acc_R2-R2*ws*ws)*Math.sin(Qs) - (R2*wsv+2*R2v*ws)*Math.cos(Qs);
    
    // A planar acceleration of (6,8) has magnitude 10, which gives 1.0. The acceleration arrows
    // use the same 0.1 factor.
    pA1_gs = 0.1*Math.sqrt(pA1_acc[0]*pA1_acc[0]+pA1_acc[1]*pA1_acc[1]);
    pA2_gs = 0.1*Math.sqrt(pA2_acc[0]*pA2_acc[0]+pA2_acc[1]*pA2_acc[1]);
    
  }
  
  // ----------------------------------------------------------------------------------------------
  // Custom methods
  // ----------------------------------------------------------------------------------------------
  
  public  double _method_for_MainCross_sizeZ() {
      // Full span of the main cross, from tip to tip.
      return 2.0d * ( R1 );
    } 
  
  public  double _method_for_drop_postA_x() {
      return pA[0];
    } 
  
  public  double _method_for_drop_postA_y() {
      return pA[1];
    } 
  
  public  double _method_for_drop_postB_x() {
      return pB[0];
    } 
  
  public  double _method_for_drop_postB_y() {
      return pB[1];
    } 
  
  public  double _method_for_crosspostA_x() {
      return pA[0];
    } 
  
  public  double _method_for_crosspostA_y() {
      return pA[1];
    } 
  
  public  double _method_for_crosspostA_z() {
      // pA[2] equals h only as set in _resetModel. compute_positions_and_accelerations never
      // changes it.
      return (pA[2]) - 0.5d;
    } 
  
  /**
   * Full span of a secondary cross.
   */
  public  double _method_for_crosspostA_sizeZ() {
      return 2.0d * ( R2 );
    } 
  
  public  double _method_for_rotationZ3D2_angle() {
      // Same angle as Qs in compute_positions_and_accelerations.
      return Q2 + Q1;
    } 
  
  public  double _method_for_crosspostB_x() {
      return pB[0];
    } 
  
  public  double _method_for_crosspostB_y() {
      return pB[1];
    } 
  
  public  double _method_for_crosspostB_z() {
      // pB[2] keeps the value h from _resetModel.
      return (pB[2]) - 0.5d;
    } 
  
  public  double _method_for_crosspostB_sizeZ() {
      return 2.0d * ( R2 );
    } 
  
  public  double _method_for_rotationZ3D22_angle() {
      return Q2 + Q1;
    } 
  
  public  double _method_for_balljointA1_x() {
      return pA1[0];
    } 
  
  public  double _method_for_balljointA1_y() {
      return pA1[1];
    } 
  
  public  double _method_for_balljointA1_z() {
      return (h) - 0.5d;
    } 
  
  public  double _method_for_balljointA2_x() {
      return pA2[0];
    } 
  
  public  double _method_for_balljointA2_y() {
      return pA2[1];
    } 
  
  public  double _method_for_balljointA2_z() {
      return (h) - 0.5d;
    } 
  
  public  double _method_for_balljointB1_x() {
      return pB1[0];
    } 
  
  public  double _method_for_balljointB1_y() {
      return pB1[1];
    } 
  
  public  double _method_for_balljointB1_z() {
      return (h) - 0.5d;
    } 
  
  public  double _method_for_balljointB2_x() {
      return pB2[0];
    } 
  
  public  double _method_for_balljointB2_y() {
      return pB2[1];
    } 
  
  public  double _method_for_balljointB2_z() {
      return (h) - 0.5d;
    } 
  
  public  double _method_for_riderA1_x() {
      return pA1[0];
    } 
  
  public  double _method_for_riderA1_y() {
      return pA1[1];
    } 
  
  public  double _method_for_riderA1_z() {
      return (h) - 3.0d;
    } 
  
  public  double _method_for_riderA2_x() {
      return pA2[0];
    } 
  
  public  double _method_for_riderA2_y() {
      return pA2[1];
    } 
  
  public  double _method_for_riderA2_z() {
      return (h) - 3.0d;
    } 
  
  public  double _method_for_riderB1_x() {
      return pB1[0];
    } 
  
  public  double _method_for_riderB1_y() {
      return pB1[1];
    } 
  
  public  double _method_for_riderB1_z() {
      return (h) - 3.0d;
    } 
  
  public  double _method_for_riderB2_x() {
      return pB2[0];
    } 
  
  public  double _method_for_riderB2_y() {
      return pB2[1];
    } 
  
  public  double _method_for_riderB2_z() {
      return (h) - 3.0d;
    } 
  
  public  double _method_for_drop_postA1_x() {
      return pA1[0];
    } 
  
  public  double _method_for_drop_postA1_y() {
      return pA1[1];
    } 
  
  public  double _method_for_drop_postA1_z() {
      return (h) - 1.750d;
    } 
  
  public  double _method_for_drop_postA2_x() {
      return pA2[0];
    } 
  
  public  double _method_for_drop_postA2_y() {
      return pA2[1];
    } 
  
  public  double _method_for_drop_postA2_z() {
      return (h) - 1.750d;
    } 
  
  public  double _method_for_drop_postB1_x() {
      return pB1[0];
    } 
  
  public  double _method_for_drop_postB1_y() {
      return pB1[1];
    } 
  
  public  double _method_for_drop_postB1_z() {
      return (h) - 1.750d;
    } 
  
  public  double _method_for_drop_postB2_x() {
      return pB2[0];
    } 
  
  public  double _method_for_drop_postB2_y() {
      return pB2[1];
    } 
  
  public  double _method_for_drop_postB2_z() {
      return (h) - 1.750d;
    } 
  
  public  double _method_for_RLeg_x() {
      return 0.1250d;
    } 
  
  public  double _method_for_Leg_x() {
      return -0.1400d;
    } 
  
  public  double _method_for_accel_vec_A1_x() {
      return pA1[0];
    } 
  
  public  double _method_for_accel_vec_A1_y() {
      return pA1[1];
    } 
  
  public  double _method_for_accel_vec_A1_z() {
      return (h) - 3.0d;
    } 
  
  /**
   * Because this uses the same 0.1 scale as pA1_gs, the drawn arrow length equals pA1_gs.
   */
  public  double _method_for_accel_vec_A1_sizeX() {
      return (pA1_acc[0]) * 0.1d;
    } 
  
  public  double _method_for_accel_vec_A1_sizeY() {
      return (pA1_acc[1]) * 0.1d;
    } 
  
  public  double _method_for_accel_vec_A2_x() {
      return pA2[0];
    } 
  
  public  double _method_for_accel_vec_A2_y() {
      return pA2[1];
    } 
  
  public  double _method_for_accel_vec_A2_z() {
      return (h) - 3.0d;
    } 
  
  public  double _method_for_accel_vec_A2_sizeX() {
      return (pA2_acc[0]) * 0.1d;
    } 
  
  public  double _method_for_accel_vec_A2_sizeY() {
      return (pA2_acc[1]) * 0.1d;
    } 
  
  public  double _method_for_accel_vec_B1_x() {
      return pB1[0];
    } 
  
  public  double _method_for_accel_vec_B1_y() {
      return pB1[1];
    } 
  
  public  double _method_for_accel_vec_B1_z() {
      return (h) - 3.0d;
    } 
  
  /**
   * Since pB1 = -pA1 at all times, its acceleration is -pA1_acc. That is why no separate B arrays
   * are kept and the getters negate instead.
   */
  public  double _method_for_accel_vec_B1_sizeX() {
      return -((pA1_acc[0]) * 0.1d);
    } 
  
  public  double _method_for_accel_vec_B1_sizeY() {
      return -((pA1_acc[1]) * 0.1d);
    } 
  
  public  double _method_for_accel_vec_B2_x() {
      return pB2[0];
    } 
  
  public  double _method_for_accel_vec_B2_y() {
      return pB2[1];
    } 
  
  public  double _method_for_accel_vec_B2_z() {
      return (h) - 3.0d;
    } 
  
  public  double _method_for_accel_vec_B2_sizeX() {
      return -((pA2_acc[0]) * 0.1d);
    } 
  
  public  double _method_for_accel_vec_B2_sizeY() {
      return -((pA2_acc[1]) * 0.1d);
    } 
  
  public  void _method_for_playPauseButton_actionOn() {
  _play();
  } 
  
  public  void _method_for_playPauseButton_actionOff() {
  _pause();
  } 
  
  public  void _method_for_resetButton_action() {
  _reset();
  } 
  
  /**
   * Both sliders call fix_R2, so the R2c limit is re-applied whichever one is dragged.
   */
  public  void _method_for_R1_slider_dragaction() {
  fix_R2();
  } 
  
  public  void _method_for_R2_slider_dragaction() {
  fix_R2();
  } 
  
  /**
   * Together with the maximum below, this shows the last 15 time units once t passes 15. For t=4
   * the range is [0,15], and for t=20 it is [5,20].
   */
  public  double _method_for_plottingPanel_minimumX() {
      return Math.max(t - 15,0);
    } 
  
  public  double _method_for_plottingPanel_maximumX() {
      return Math.max(15,t);
    } 
  
  
  // ----------------------------------------------------------------------------------------------
  // Privates odes
  // ----------------------------------------------------------------------------------------------
  
  protected Hashtable<String, EJSODE> _privateOdesList = new Hashtable<String, EJSODE>();
  
  /**
   * Hashtable.get returns null for an unknown name.
   */
  public EJSODE _getODE(String name) {
     try { return _privateOdesList.get(name); } catch (Exception exc) { return null; } // Quenches run time error if ODE does not exist
  }
  
  public ODEInterpolatorEventSolver _getEventSolver(String name) {
     // An unknown name makes getEventSolver throw, and the catch turns that into null.
     try { return _privateOdesList.get(name).getEventSolver(); } catch (Exception exc) { return null; } // Quenches run time error if ODE does not exist
  }
  
  /**
   * Replaces the solver, which also discards its initialization until the next step re-initializes
   * it.
   */
  public void _setSolverClass(String name,Class<?> solverClass) {
     try { _privateOdesList.get(name).setSolverClass(solverClass); } 
     catch (Exception exc) { System.err.println("There is no ODE with this name "+name); } 
  }
  
  // ----------------------------------------------------------------------------------------------
  // Custom GroovySnippets
  // ----------------------------------------------------------------------------------------------
  
  public String _externalInitCommand(String command) { return null; }
  public void _externalSetValues(boolean immediate, ExternalApp app) { }
  public void _externalGetValues(boolean immediate, ExternalApp app) { }
  
  // ----------------------------------------------------------------------------------------------
  // End of Custom Groovy Snippets
  // ----------------------------------------------------------------------------------------------
  
  private ExternalAppsHandler _external = new ExternalAppsHandler(this);  
      /**
       * The state layout is Q1, Q2, w1v, w1, w2v, w2, R1v, R1, R2v, R2, t: 11 entries.
       * __pushState, the read-back in __privateStep and getRate must all use this same order.
       */
      private class _ODE_evolution1 implements EJSODE {
        
        private ODESolverInterpolator __solver = null;
        private ODEInterpolatorEventSolver __eventSolver = null;
        private Class<?> __solverClass = null;
        private double [] __state = null;
        private boolean __ignoreErrors = false;
        /**
         * __mustInitialize makes the next step call initializeSolver. __mustReinitialize below
         * makes it call reinitialize on the event solver.
         */
        private boolean __mustInitialize = true;
        private boolean __isEnabled = true;
        private boolean __mustReinitialize = true;
        
        /**
         * Uses CashKarp45 until setSolverClass changes it, and registers itself under the same
         * name that _setPageEnabled uses.
         */
        _ODE_evolution1 () {
          __solverClass = CashKarp45.class;
          __instantiateSolver();
          //++++ Register private ODEs
          _privateOdesList.put("Evol Page",this);
          
        }
        
        public ODEInterpolatorEventSolver getEventSolver() { return __eventSolver; }
        
        public void setSolverClass(Class<?> solverClass) { __solverClass = solverClass; __instantiateSolver(); }
        
        /**
         * Allocates a fresh zeroed state and fills it from the fields. The solver class must have
         * a constructor taking an ODE; if instantiation throws, only a stack trace is printed.
         */
        private void __instantiateSolver() {
          __state = new double [11];
          __pushState();
          try {
            __solver = (ODESolverInterpolator) __solverClass.getDeclaredConstructor(ODE.class).newInstance(this);
          } catch (Exception exc) { 
            exc.printStackTrace();
          }
          
          // Any events on the previous event solver are lost, so the next step reruns
          // initializeSolver.
          __eventSolver = new ODEInterpolatorEventSolver(__solver);
          __mustInitialize = true;
        }
        
        public void setEnabled(boolean enabled) {  __isEnabled = enabled;  }
        
        public double getIndependentVariableValue() { return __eventSolver.getIndependentVariableValue(); }
        
        public double getInternalStepSize() { return __eventSolver.getSolver().getInternalStepSize(); }
        
        public boolean isAccelerationIndependentOfVelocity() { return false; }
        
        /**
         * Clears events and sets a 0.05 step and 1e-5 tolerances. The state is then marked for
         * reinitialization so the first step starts cleanly.
         */
        public void initializeSolver() {
          __pushState();
          
          __eventSolver.removeAllEvents();
          
          __eventSolver.initialize(0.05d);
          __eventSolver.setBestInterpolation(false);
          __eventSolver.setMaximumInternalSteps(10000); 
          __eventSolver.setEstimateFirstStep(false); 
          __eventSolver.setEnableExceptions(false); 
          __eventSolver.setTolerances(1e-05,1e-05);
          
          
          __mustReinitialize = true;
          __mustInitialize = false;
        }
        
        /**
         * Copies the fields into the state in layout order. Any field that differs from its cached
         * value, even slightly, marks the solver for reinitialization, so edits made outside the
         * solver, such as a reset, are picked up instead of the solver's internal history.
         */
        private void __pushState() {
          int idx = 0;
          if (__state[idx] != Q1) __mustReinitialize = true;  __state[idx++] = Q1;
          if (__state[idx] != Q2) __mustReinitialize = true;  __state[idx++] = Q2;
          if (__state[idx] != w1v) __mustReinitialize = true;  __state[idx++] = w1v;
          if (__state[idx] != w1) __mustReinitialize = true;  __state[idx++] = w1;
          if (__state[idx] != w2v) __mustReinitialize = true;  __state[idx++] = w2v;
          if (__state[idx] != w2) __mustReinitialize = true;  __state[idx++] = w2;
          if (__state[idx] != R1v) __mustReinitialize = true;  __state[idx++] = R1v;
          if (__state[idx] != R1) __mustReinitialize = true;  __state[idx++] = R1;
          if (__state[idx] != R2v) __mustReinitialize = true;  __state[idx++] = R2v;
          if (__state[idx] != R2) __mustReinitialize = true;  __state[idx++] = R2;
          if (__state[idx] != t) __mustReinitialize = true;  __state[idx++] = t;
        }
        
        /**
         * Takes effect inside the next step.
         */
        public void resetSolver() { __mustReinitialize = true; }
        
        /**
         * Once the user answers Yes, later errors are only skipped silently. No continues and
         * Cancel pauses; in both cases the solver is reinitialized before the next step.
         */
        private void __errorAction() {
          if  (__ignoreErrors)  return;
          System.err.println(__eventSolver.getErrorMessage());
          int res = javax.swing.JOptionPane.showConfirmDialog(_view.getComponent(_simulation.getMainWindow()), Simulation.getEjsString("ODEError.Continue"), Simulation.getEjsString("Error"), javax.swing.JOptionPane.YES_NO_CANCEL_OPTION);
          if  (res == javax.swing.JOptionPane.YES_OPTION)  __ignoreErrors = true;
          else if  (res == javax.swing.JOptionPane.CANCEL_OPTION)  { _pause(); }
          __mustReinitialize = true;
        }
        
        public double step() {  return __privateStep(false);  }
        
        public double solverStep() {  return __privateStep(true);  }
        
        /**
         * Returns 0 without advancing anything when disabled. The step settings are reapplied on
         * every call, then the fields are pushed, the solver is reinitialized if flagged, one step
         * is taken, and the state is copied back into the fields.
         */
        private double __privateStep(boolean solverstep) {
          if  (!__isEnabled)  return 0.0d;          
          if (__mustInitialize) initializeSolver();
          
          __eventSolver.setStepSize(0.05d);
          __eventSolver.setInternalStepSize(0.05d);
          __eventSolver.setMaximumInternalSteps(10000);
          __eventSolver.setTolerances(1e-05,1e-05);
          __pushState();
          
          if (__mustReinitialize) {
            __eventSolver.reinitialize();
            __mustReinitialize = false;
            if (__eventSolver.getErrorCode() != 0) __errorAction();
          }
          // solverStep uses maxStep, and step uses step. The returned value is passed back to the
          // caller.
          double time = (solverstep?__eventSolver.maxStep():__eventSolver.step());
          int idx = 0;
          // The read-back order must match __pushState, or values would land in the wrong fields.
          Q1 = __state[idx++];
          Q2 = __state[idx++];
          w1v = __state[idx++];
          w1 = __state[idx++];
          w2v = __state[idx++];
          w2 = __state[idx++];
          R1v = __state[idx++];
          R1 = __state[idx++];
          R2v = __state[idx++];
          R2 = __state[idx++];
          t = __state[idx++];
          
          if (__eventSolver.getErrorCode() != 0) __errorAction();
          return time;
        }
        
        public double[] getState() { return __state; }
        
        /**
         * Called by the solver with trial states. The locals shadow the fields so rates use the
         * trial values, while gamma and the targets w1c, w2c, R1c and R2c are still read from the
         * fields.
         */
        public void getRate( double[] _state, double[] _rate) {
           _rate[_rate.length-1] = 0.0d;
           
           
           int i = -1;
           // The locals are read in the same layout order that __pushState writes.
           double Q1 = _state[++i];
           double Q2 = _state[++i];
           double w1v = _state[++i];
           double w1 = _state[++i];
           double w2v = _state[++i];
           double w2 = _state[++i];
           double R1v = _state[++i];
           double R1 = _state[++i];
           double R2v = _state[++i];
           double R2 = _state[++i];
           double t = _state[++i];
           
           i = -1;
           // Each rate is the derivative of the state entry at the same index. So Q1' = w1, Q2' =
           // w2, w1v' and w1' = w1v follow from the relaxation law, and t' = 1, which keeps the
           // last entry equal to elapsed time.
           // Critically damped pull of each variable toward its target: x'' = -gamma^2 (x -
           // target) - 2 gamma x'. Both characteristic roots are -gamma, so there is no overshoot.
           // With gamma = 0.2 the time constant is 1/gamma = 5 time units.
           _rate[++i] = w1;
           _rate[++i] = w2;
           // With w1=0, w1v=0, w1c=1 and gamma=0.2, this gives w1v' = -0.04*(0-1) - 0 = 0.04, so
           // the speed starts rising toward the target.
           _rate[++i] = -gamma * gamma*(w1-w1c) -2.*gamma  *w1v;
           _rate[++i] = w1v;
           _rate[++i] = -gamma * gamma*(w2-w2c) -2.*gamma  *w2v;
           _rate[++i] = w2v;
           _rate[++i] = -gamma * gamma*(R1-R1c) -2.*gamma  *R1v;
           _rate[++i] = R1v;
           _rate[++i] = -gamma * gamma*(R2-R2c) -2.*gamma  *R2v;
           _rate[++i] = R2v;
           _rate[++i] = 1;
           
        }
      }
    
  } // End of class merry_mixer
