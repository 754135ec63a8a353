/**
 * Shared static circuit parameters in SI units, read and written globally.
 */
public class CircuitDescription {
	public static double r=812.41;
	public static double l=0.33e-3;
	public static double c=2.0e-9;
	public static double v=1.5;
	public static double i=0.0;
	public static double f=1.9e5;
}
