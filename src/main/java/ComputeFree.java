/**
 * Computes the free, undriven response of the series RLC circuit in closed form. init reads R, L
 * and C, forms z=1/(LC) and g=R/(2L), and chooses a mode from the sign of g*g-z: two decaying
 * exponentials, a damped cosine and sine, or the critical (fc1+fc2 t)e^(-gt). In every mode the
 * coefficients make the value equal V at t=0. val evaluates at the shared time.t, and step
 * advances it.
 */
public class ComputeFree implements DrawingFunction
{
  private double r,l,c,g,z,w,tc1,tc2,fc1,fc2;

  private char mode; //s-strong; c-critical; w-weak;

  public void init(){
    time.t=0;
    r=CircuitDescription.r;
    l=CircuitDescription.l;
    c=CircuitDescription.c;
    z=1.0/(l*c);
    g=r/(2.0*l);
    w=g*g-z;
    if(w>0)
    {
      System.out.println("strong");
      mode='s';
      tc1=-g+Math.sqrt(g*g-z);
      tc2=-g-Math.sqrt(g*g-z);
      fc1=CircuitDescription.v*tc2/(tc2-tc1);
      fc2=CircuitDescription.v*tc1/(tc1-tc2);
      time.d=-0.01/tc2;
      if(time.d>OscilloscopeSettings.timeScale/200.0)
      {
        time.d=OscilloscopeSettings.timeScale/200.0;
      }
    }
    if(w<0)
    {
      System.out.println("weak");
      mode='w';
      w=Math.sqrt(-w);
      fc1=CircuitDescription.v;
      fc2=CircuitDescription.v*g/w;
    }
    if(w==0)
    {
      System.out.println("critical");
      mode='c';
      fc1=CircuitDescription.v;
      fc2=CircuitDescription.v*g;
    }
  }

  public void step(){
    time.t+=time.d;
  }
  public double val(){
    if(mode=='s'){
      return fc1*Math.exp(tc1*time.t)+fc2*Math.exp(tc2*time.t);
    }
    if (mode=='w'){
      return Math.exp(-g*time.t)*(fc1*Math.cos(w*time.t)+fc2*Math.sin(w*time.t));
    }  
    if (mode=='c'){
      return Math.exp(-g*time.t)*(fc1+fc2*time.t);
    }
    return 0;
  }
}
