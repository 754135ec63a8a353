/**
 * Produces the drive V cos(2 pi f t) for the forced case. init resets the shared clock and sets a
 * step of one two-thousandth of a period, capped at timeScale/200. step samples the signal, then
 * advances time.
 */
public class InputForce implements DrawingFunction
{
  public double r,l,c,w,g,v;
  public InputForce()
  {
    r=50.0;
    l=0.33e-3;
    c=1e-9;
  }
  public void init()
  {
    time.t=0;
    time.d=1.0/(2e3*CircuitDescription.f);
    if(time.d>OscilloscopeSettings.timeScale/200.0)
    {
      time.d=OscilloscopeSettings.timeScale/200.0;
    }
    g=CircuitDescription.v;
    w=2.0*Math.PI*CircuitDescription.f;
  }
  public void step()
  {
    double ff=w*time.t;
    while(ff>2*Math.PI)
    {
      ff-=2*Math.PI;
    }
    v=g*Math.cos(ff);
    time.t+=time.d;
  }
  public double val()
  {
    return v;
  }
}
