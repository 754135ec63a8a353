/*
 * Tests the oscillator program's Swing windows end to end. Each test runs its body on the event
 * thread through edt, drives the panels' buttons, combo boxes and text fields, then checks the
 * static values in CircuitDescription and OscilloscopeSettings or compares the traces func and
 * fun2. open gives every test a Screen with the three panels attached, and close disposes every
 * frame afterwards, so the next test starts from new windows.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Frame;
import java.awt.image.BufferedImage;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;

/**
 * Builds the windows with the classes' own go(...) as OscillatorSteering does, then presses their
 * buttons and boxes. Everything runs on the event thread, where the Screen steps the shared Time.
 */
public class OscillatorTest {
  Screen screen;
  ControlPanel control;
  OscilloscopePanel scope;
  CircuitPanel circuit;

  /** A hung event thread fails the test instead of stalling the run. */
  @Rule
  public Timeout timeout=Timeout.seconds(60);

  /**
   * Runs r on the event thread and waits for it. It rethrows the lambda's own exception or
   * assertion error, so a failure reports its message instead of InvocationTargetException.
   */
  static void edt(Runnable r) throws Throwable {
    try {
      SwingUtilities.invokeAndWait(r);
    } catch (InvocationTargetException e) {
      throw e.getCause();
    }
  }

  @Before
  public void open() throws Throwable {
    // Each panel's go receives the same screen, so all three panels drive one display.
    edt(() -> {
      screen=new Screen();
      control=new ControlPanel();
      control.go(screen);
      scope=new OscilloscopePanel();
      scope.go(screen);
      circuit=new CircuitPanel();
      circuit.go(screen);
    });
  }

  @After
  public void close() throws Throwable {
    edt(() -> {
      for(Frame f : Frame.getFrames()) f.dispose();
    });
  }

  /**
   * postActionEvent calls the field's action listeners as Enter would, so the value is applied
   * before enter returns.
   */
  static void enter(JTextField field, String text) {
    field.setText(text);
    field.postActionEvent();
  }

  @Test
  public void startOpensTheFourWindows() throws Throwable {
    // The windows from open are disposed first, so only the frames that main creates are counted.
    close();
    edt(() -> {
      OscillatorSteering.main(new String[0]);
      List<String> shown=new ArrayList<>();
      for(Frame f : Frame.getFrames()) if(f.isVisible()) shown.add(f.getTitle());
      assertEquals(4, shown.size());
      assertTrue(shown.contains("Oscilloscope Screen"));
      assertTrue(shown.contains("Oscilloscope Setting"));
      assertTrue(shown.contains("Circuit Setting"));
    });
  }

  /** Largest difference between the red and the blue trace over the screen's ten divisions. */
  double freeGap(String r, String l, String c) {
    enter(circuit.rField, r);
    enter(circuit.lField, l);
    enter(circuit.cField, c);
    // Switches to free oscillation. fun2 is then reset so both traces start together.
    control.buttonFree.doClick();
    control.fun2.init();
    double gap=0;
    // The loop runs until the shared time covers ten divisions. Only fun2.step is called, and both
    // val calls are read at the same instant before each step.
    while(DrawingFunction.time.t<10*OscilloscopeSettings.timeScale) {
      gap=Math.max(gap, Math.abs(control.fun2.val()-control.func.val()));
      control.fun2.step();
    }
    return gap;
  }

  @Test
  public void freeOscillationAgreesInEachDampingMode() throws Throwable {
    edt(() -> {
      assertEquals("weak", 0, freeGap("20", "330", "2"), 0.02);
      assertEquals("strong", 0, freeGap("2000", "330", "2"), 0.02);
      // With 1 H and 1 F the time constant 2L/R is 1 s, so ten divisions of 500 ms cover 5 s.
      scope.timeBox.setSelectedItem("500 ms");
      // 1 H and 1 F with 2 Ohm: g*g equals 1/LC exactly
      assertEquals("critical", 0, freeGap("2", "1000000", "1000000000"), 0.02);
    });
  }

  /** Largest value over one drive period, and the phase at t=0 that its time gives. */
  static double[] wave(DrawingFunction f) {
    // Samples one drive period from the current time. If the peak falls a quarter period in, at
    // t=1/(4f), then phase is -w*t = -pi/2.
    double w=2*Math.PI*CircuitDescription.f, end=DrawingFunction.time.t+1/CircuitDescription.f;
    double top=-1e9, phase=0;
    while(DrawingFunction.time.t<end) {
      if(f.val()>top) {
        top=f.val();
        phase=-w*DrawingFunction.time.t;
      }
      f.step();
    }
    return new double[] {top, phase};
  }

  @Test
  public void forcedOscillationAgreesBelowAndAboveResonance() throws Throwable {
    edt(() -> {
      // resonance of 330 uH and 2 nF is near 196 kHz
      for(String f : new String[] {"100", "250"}) {
        enter(circuit.fField, f);
        control.buttonForce.doClick();
        // The blue trace is measured first. fun2 is then reset so the red trace is measured over
        // its own period.
        double[] blue=wave(control.func);
        control.fun2.init();
        double[] red=wave(control.fun2);
        assertEquals(f+" kHz amplitude", blue[0], red[0], 0.1*blue[0]);
        // IEEEremainder wraps the phase difference into [-pi, pi], so a difference of 2*pi-0.05
        // counts as -0.05.
        assertEquals(f+" kHz phase", 0, Math.IEEEremainder(blue[1]-red[1], 2*Math.PI), 0.1);
      }
      // a lossless circuit never settles, and above resonance it answers in antiphase
      enter(circuit.rField, "0");
      control.buttonForce.doClick();
      // Adding pi and wrapping gives 0 only when the phase is plus or minus pi, which is
      // antiphase.
      assertEquals("0 Ohm phase", 0, Math.IEEEremainder(wave(control.func)[1]+Math.PI, 2*Math.PI), 0.1);
    });
  }

  @Test
  public void oscilloscopeBoxesSetTheScales() throws Throwable {
    edt(() -> {
      scope.timeBox.setSelectedItem("2 ms");
      scope.cha1Box.setSelectedItem("50 mV");
      scope.cha2Box.setSelectedItem("5 V");
      // Each box label becomes a value in seconds or volts: "2 ms" gives 2e-3 and "50 mV" gives
      // 0.05.
      assertEquals(2e-3, OscilloscopeSettings.timeScale, 1e-15);
      assertEquals(0.05, OscilloscopeSettings.cha1Scale, 1e-15);
      assertEquals(5, OscilloscopeSettings.cha2Scale, 1e-15);
    });
  }

  @Test
  public void circuitFieldsAndButtonsSetTheCircuit() throws Throwable {
    edt(() -> {
      enter(circuit.rField, "47");
      enter(circuit.lField, "100");
      enter(circuit.cField, "3");
      enter(circuit.vField, "2.5");
      enter(circuit.fField, "50");
      // The fields take ohms, microhenries, nanofarads, volts and kilohertz: 100 gives 1e-4 H, 3
      // gives 3e-9 F and 50 gives 5e4 Hz.
      assertEquals(47, CircuitDescription.r, 1e-12);
      assertEquals(1e-4, CircuitDescription.l, 1e-16);
      assertEquals(3e-9, CircuitDescription.c, 1e-21);
      assertEquals(2.5, CircuitDescription.v, 1e-12);
      assertEquals(5e4, CircuitDescription.f, 1e-6);
      // 20000 kHz would be 2e7 Hz, but the expected 1e7 Hz and the text "10" in MHz show that the
      // frequency is held at 10 MHz.
      enter(circuit.fField, "20000");
      assertEquals(1e7, CircuitDescription.f, 1e-6);
      assertEquals("10", circuit.fField.getText());
      assertEquals("MHz", circuit.f_Unit.getSelectedItem());
      circuit.decRes[3].doClick();
      assertEquals(1, CircuitDescription.r, 1e-12);
      enter(circuit.fField, "9.5");
      // From 9.5 MHz, pressing the increase button is also expected to stop at 10 MHz.
      circuit.incFre[3].doClick();
      assertEquals(1e7, CircuitDescription.f, 1e-6);
    });
  }

  @Test
  public void choosingAUnitRecomputesTheFrequency() throws Throwable {
    edt(() -> {
      // Picking a unit reads the current text again in that unit. The expected 100 Hz, then 10
      // MHz, show the same limit applying.
      circuit.f_Unit.setSelectedItem("Hz");
      assertEquals(100, CircuitDescription.f, 1e-9);
      circuit.f_Unit.setSelectedItem("MHz");
      assertEquals(1e7, CircuitDescription.f, 1e-6);
      assertEquals("10", circuit.fField.getText());
    });
  }

  @Test
  public void screenPaintsTracesAndGraduationDots() throws Throwable {
    edt(() -> {
      screen.setSize(8+60*OscilloscopeSettings.xNdiv-40, 25+60*OscilloscopeSettings.yNdiv-40);
      screen.setFunc(new InputForce(), new SimulaForce(), new ComputeForce());
      // The graduation spacing assumes ten horizontal and eight vertical divisions.
      int vw=screen.getWidth(), vh=screen.getHeight(), xgr=vw/10, ygr=vh/8;
      BufferedImage image=new BufferedImage(vw, vh, BufferedImage.TYPE_INT_RGB);
      screen.paint(image.getGraphics());
      int black=0, red=0, blue=0;
      for(int x=0;x<vw;x++) for(int y=0;y<vh;y++) {
        int rgb=image.getRGB(x, y)&0xffffff;
        // away from the graduation lines, black is the input trace
        if(rgb==0 && x%xgr!=0 && y%ygr!=0) black++;
        if(rgb==(Color.red.getRGB()&0xffffff)) red++;
        if(rgb==(Color.blue.getRGB()&0xffffff)) blue++;
      }
      assertTrue(black>0 && red>0 && blue>0);
      // Pixels on a graduation line, at the left edge and on the top row, are expected to be
      // black.
      assertEquals(0, image.getRGB(0, ygr)&0xffffff);
      assertEquals(0, image.getRGB(xgr*3, 0)&0xffffff);
    });
  }
}
