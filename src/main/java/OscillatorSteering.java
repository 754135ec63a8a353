/*
 * Opens the oscilloscope Screen window, then three control windows that all act on that same
 * Screen.
 */
import javax.swing.JFrame;

public class OscillatorSteering
{
  public static void main(String[] args)
  {
    JFrame frame=new JFrame("Oscilloscope Screen");
    frame.addWindowListener(new ResultAdapter());
    Screen panel=new Screen();
    frame.getContentPane().add("Center",panel);
    // Each division takes 60 pixels, plus a fixed border.
    int width=8+60*OscilloscopeSettings.xNdiv,
      height=25+60*OscilloscopeSettings.yNdiv;
    panel.setSize(width-40,height-40);
    frame.setSize(width,height);
    frame.setVisible(true);
    frame.repaint();
    (new ControlPanel()).go(panel);
    (new OscilloscopePanel()).go(panel);
    (new CircuitPanel()).go(panel);
    System.out.println("done");
  }
}
