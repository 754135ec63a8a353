/*
 * Ends the whole program when a window it watches starts closing.
 */
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class ResultAdapter extends WindowAdapter {
    public void windowClosing(WindowEvent we) {
      System.exit(0);
    }
}
