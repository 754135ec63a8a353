//---------------------------------------------------------------
//
//  class Time
//
//---------------------------------------------------------------

public class Time {
   /**
    * t is the simulation time; each step() adds d to it.
    */
   public double t=0, d=0.02e-6;

// constructor
   
   public Time(){}
   
} // Time
