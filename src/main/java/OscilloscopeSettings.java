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
     * Screen draws its graduations with fixed counts of 10 and 8. Changing these counts rescales
     * the traces but not the grid.
     */
    public static int xNdiv=10, yNdiv=8;

}
