//---------------------------------------------------------------
//
//  class OscilloscopeSettings
//
//---------------------------------------------------------------

public class OscilloscopeSettings {

// field

    public static double timeScale=10e-6;
    public static double cha1Scale=5, cha2Scale=5;
    /**
     * Screen spaces its graduations by these counts but always draws the lines of a 10 by 8 grid.
     */
    public static int xNdiv=10, yNdiv=8;

}
