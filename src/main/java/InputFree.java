/**
 * Zero input for the free case; each step advances time by timeScale/200.
 */
public class InputFree implements DrawingFunction
{
  public void init()
  {
    time.t=0;
    time.d=OscilloscopeSettings.timeScale/200.0;
  }
  public void step()
  {
    time.t+=time.d;
  }
  public double val()
  {
    return 0;
  }
}
