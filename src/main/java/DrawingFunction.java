/**
 * Contract for plotted signals, which all share one static Time clock.
 */
public interface DrawingFunction
{
Time time=new Time();
 public void init();
 public void step();
 public double val();
}
