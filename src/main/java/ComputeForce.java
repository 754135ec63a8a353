public class ComputeForce implements DrawingFunction{
  private double r,l,c,w,g,a,s,v;
  public void init(){
    time.t=0;	  
	r=CircuitDescription.r;
	l=CircuitDescription.l;
	c=CircuitDescription.c;
    // This gives 2000 time steps per drive period, capped at one two-hundredth of the time scale.
    time.d=1.0/(2e3*CircuitDescription.f);
    if(time.d>OscilloscopeSettings.timeScale/200.0){
      time.d=OscilloscopeSettings.timeScale/200.0;
    }
    g=CircuitDescription.v;
    w=2.0*Math.PI*CircuitDescription.f;
    double z=1.0/(l*c);
    double q=r/(2.0*l);
    a=z/Math.sqrt(Math.pow((w*w-z),2)+Math.pow(2.0*q*w,2));
    s=Math.atan(2.0*q*w/(w*w-z));
    // Keeps the phase in [-pi, 0], so the response lags the drive; with R=0 above resonance it is -pi.
    if(s>0 || w*w>z)s=s-Math.PI;
    System.out.println("pulses: "+w*w+" "+z);
    System.out.println("out par: "+a+" "+s+" "+2.0*q*w/(w*w-z));
  }
  public void step(){
    double ff=w*time.t+s;
    while(ff>2*Math.PI)ff-=2*Math.PI;
    v=a*g*Math.cos(ff);
    time.t+=time.d;
  }
  public double val(){
   return v;	  
  }    
}
