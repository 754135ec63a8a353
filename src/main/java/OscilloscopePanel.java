/*
 * Builds a small settings window with three fixed drop-downs, one for the horizontal time scale
 * and one each for the two channels' vertical scales, and writes each choice into the static
 * fields of OscilloscopeSettings. go keeps the Screen first, because every set method ends by
 * asking it to repaint. Each box gets this object as its listener and its own action command, and
 * actionPerformed routes that command to the matching set method. Each set method is also called
 * once right after its box is built, so the shared settings match the preselected entries before
 * the user touches anything. The screen picks up the new values on its next paint.
 */
import java.awt.ComponentOrientation;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JFrame;

//---------------------------------------------------------------
//
//  class OscilloscopePanel
//
//---------------------------------------------------------------

public class OscilloscopePanel implements ActionListener {

// field
    Screen panel;
    /**
     * The set methods read these boxes, so each box must be created in go before its set method
     * runs; otherwise the call throws a NullPointerException.
     */
    JComboBox timeBox, cha1Box, cha2Box;

    /**
     * Meant to be called once with a non-null screen; with null, the first setTime call throws at
     * panel.repaint().
     */
    public void go(Screen screen) {
    
        // Must be assigned before setTime below, since every set method repaints this panel.
        panel = screen;
      
      // make frame 
      JFrame frame=new JFrame("Oscilloscope Setting");

      //
      //  time setting
      //
      String[] str1={"1 ns","2 ns","5 ns",
                     "10 ns","20 ns","50 ns",
                     "100 ns","200 ns","500 ns",
                     "1 us","2 us","5 us",
                     "10 us","20 us","50 us",
                     "100 us","200 us","500 us",
                     "1 ms","2 ms","5 ms",
                     "10 ms","20 ms","50 ms",
                     "100 ms","200 ms","500 ms"};
      // The labels must match the strings tested in setTime exactly; a label with no matching
      // branch would leave timeScale unchanged.
      timeBox=new JComboBox(str1);
      // str1[12] is "10 us", which maps to 1e-5 s, the same as the 10e-6 default in
      // OscilloscopeSettings.
      timeBox.setSelectedItem(str1[12]);
      timeBox.setEditable(false);
      // The listener is added after the initial selection, so preselecting fires no event; setTime
      // is called explicitly below to apply it.
      timeBox.addActionListener(this);
      timeBox.setActionCommand("setTime");
      setTime();  
      
      //
      //  chanel 1
      //       
      String[] str2={"1 mV","2 mV","5 mV",
                     "10 mV","20 mV","50 mV",
                     "100 mV","200 mV","500 mV",
                     "1 V","2 V","5 V",
                     "10 V","20 V","50 V"};
      cha1Box=new JComboBox(str2);
      // str2[9] is "1 V", so cha1Scale becomes 1 and the default of 5 from OscilloscopeSettings is
      // overridden when the window opens.
      cha1Box.setSelectedItem(str2[9]);
      cha1Box.setEditable(false);
      cha1Box.addActionListener(this);
      cha1Box.setActionCommand("setCha1");
      setCha1();
      
      //
      //  chanel 2
      //        
      String[] str3={"1 mV","2 mV","5 mV",
                     "10 mV","20 mV","50 mV",
                     "100 mV","200 mV","500 mV",
                     "1 V","2 V","5 V",
                     "10 V","20 V","50 V"};  
      cha2Box=new JComboBox(str3);
      // Same preselection of "1 V" for channel 2, replacing the default cha2Scale of 5.
      cha2Box.setSelectedItem(str3[9]);
      cha2Box.setEditable(false);
      cha2Box.addActionListener(this);
      cha2Box.setActionCommand("setCha2");
      setCha2();
      
      //
      //  add components
      //
      Container contentPane=frame.getContentPane();
      contentPane.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
      contentPane.setLayout(new GridBagLayout());
      // GridBagLayout stores its own copy of the constraints on each add, so this one object is
      // reused and only gridy changes, stacking the boxes in one column with time on top.
      GridBagConstraints gridBagConstraints=new GridBagConstraints();
      
      gridBagConstraints.gridx=0;
      gridBagConstraints.gridy=0;
      contentPane.add(timeBox,gridBagConstraints);
      
      gridBagConstraints.gridx=0;
      gridBagConstraints.gridy=1;
      contentPane.add(cha1Box,gridBagConstraints);
      
      gridBagConstraints.gridx=0;
      gridBagConstraints.gridy=2;
      contentPane.add(cha2Box,gridBagConstraints);      
      
      
      frame.setLocation(760,0);
      frame.setSize(220,150);
      // No default close operation is set, so closing this window only hides it (Swing's default)
      // and the program keeps running.
      frame.setVisible(true);
 
    }

//
//  timeBox method
//    
    
    public void setTime() {
      
       // The boxes hold only Strings, so the cast holds. The labels are distinct, so at most one
       // branch matches. The value is seconds per division: Screen spreads xNdiv times this over
       // the panel width, so "20 us" gives 2e-5 and a 10-division width of 200 µs.
       String str=(String) timeBox.getSelectedItem();
       
       if (str.equals("1 ns")) {
        OscilloscopeSettings.timeScale=1e-9;
       }      
       if (str.equals("2 ns")) {
        OscilloscopeSettings.timeScale=2e-9;
       }
       if (str.equals("5 ns")) {
        OscilloscopeSettings.timeScale=5e-9;
       }       
       if (str.equals("10 ns")) {
        OscilloscopeSettings.timeScale=1e-8;
       }
       if (str.equals("20 ns")) {
        OscilloscopeSettings.timeScale=2e-8;
       }
       if (str.equals("50 ns")) {
        OscilloscopeSettings.timeScale=5e-8;
       }
       if (str.equals("100 ns")) {
        OscilloscopeSettings.timeScale=1e-7;
       }
       if (str.equals("200 ns")) {
        OscilloscopeSettings.timeScale=2e-7;
       }
       if (str.equals("500 ns")) {
        OscilloscopeSettings.timeScale=5e-7;
       } 
       if (str.equals("1 us")) {
        OscilloscopeSettings.timeScale=1e-6;
       }
       if (str.equals("2 us")) {
        OscilloscopeSettings.timeScale=2e-6;
       }
       if (str.equals("5 us")) {
        OscilloscopeSettings.timeScale=5e-6;
       }       
       if (str.equals("10 us")) {
        OscilloscopeSettings.timeScale=1e-5;
       }
       if (str.equals("20 us")) {
        OscilloscopeSettings.timeScale=2e-5;
       }
       if (str.equals("50 us")) {
        OscilloscopeSettings.timeScale=5e-5;
       }
       if (str.equals("100 us")) {
        OscilloscopeSettings.timeScale=1e-4;
       }
       if (str.equals("200 us")) {
        OscilloscopeSettings.timeScale=2e-4;
       }
       if (str.equals("500 us")) {
        OscilloscopeSettings.timeScale=5e-4;
       } 
       if (str.equals("1 ms")) {
        OscilloscopeSettings.timeScale=1e-3;
       }
       if (str.equals("2 ms")) {
        OscilloscopeSettings.timeScale=2e-3;
       }
       if (str.equals("5 ms")) {
        OscilloscopeSettings.timeScale=5e-3;
       }       
       if (str.equals("10 ms")) {
        OscilloscopeSettings.timeScale=1e-2;
       }
       if (str.equals("20 ms")) {
        OscilloscopeSettings.timeScale=2e-2;
       }
       if (str.equals("50 ms")) {
        OscilloscopeSettings.timeScale=5e-2;
       }
       if (str.equals("100 ms")) {
        OscilloscopeSettings.timeScale=1e-1;
       }
       if (str.equals("200 ms")) {
        OscilloscopeSettings.timeScale=2e-1;
       }
       if (str.equals("500 ms")) {
        OscilloscopeSettings.timeScale=5e-1;
       }       

       // A repaint is needed because Screen reads timeScale only while painting.
       panel.repaint(); 
    
    }
    

//
//  cha1 method
//       
    
    public void setCha1() {
      
       // The value is volts per division: Screen maps yNdiv times cha1Scale volts onto the panel
       // height. For example, "5 V" gives 5, so 8 divisions span 40 V, half of it above the center
       // line.
       String str=(String) cha1Box.getSelectedItem();
       
       if (str.equals("1 mV")) {
        OscilloscopeSettings.cha1Scale=1e-3;
       }      
       if (str.equals("2 mV")) {
        OscilloscopeSettings.cha1Scale=2e-3;
       }
       if (str.equals("5 mV")) {
        OscilloscopeSettings.cha1Scale=5e-3;
       }
       if (str.equals("10 mV")) {
        OscilloscopeSettings.cha1Scale=1e-2;
       }
       if (str.equals("20 mV")) {
        OscilloscopeSettings.cha1Scale=2e-2;
       }
       if (str.equals("50 mV")) {
        OscilloscopeSettings.cha1Scale=5e-2;
       }
       if (str.equals("100 mV")) {
        OscilloscopeSettings.cha1Scale=1e-1;
       }
       if (str.equals("200 mV")) {
        OscilloscopeSettings.cha1Scale=2e-1;
       }
       if (str.equals("500 mV")) {
        OscilloscopeSettings.cha1Scale=5e-1;
       } 
       if (str.equals("1 V")) {
        OscilloscopeSettings.cha1Scale=1;
       }
       if (str.equals("2 V")) {
        OscilloscopeSettings.cha1Scale=2;
       }
       if (str.equals("5 V")) {
        OscilloscopeSettings.cha1Scale=5;
       }
       if (str.equals("10 V")) {
        OscilloscopeSettings.cha1Scale=10;
       }
       if (str.equals("20 V")) {
        OscilloscopeSettings.cha1Scale=20;
       }
       if (str.equals("50 V")) {
        OscilloscopeSettings.cha1Scale=50;
       }      
      
       panel.repaint();
      
    }

//
//  cha2 method
//       
    
    public void setCha2() {
      
       // Same mapping as setCha1. Screen uses cha2Scale for both the red trace and the blue third
       // trace.
       String str=(String) cha2Box.getSelectedItem();
       
       if (str.equals("1 mV")) {
        OscilloscopeSettings.cha2Scale=1e-3;
       }      
       if (str.equals("2 mV")) {
        OscilloscopeSettings.cha2Scale=2e-3;
       }
       if (str.equals("5 mV")) {
        OscilloscopeSettings.cha2Scale=5e-3;
       }
       if (str.equals("10 mV")) {
        OscilloscopeSettings.cha2Scale=1e-2;
       }
       if (str.equals("20 mV")) {
        OscilloscopeSettings.cha2Scale=2e-2;
       }
       if (str.equals("50 mV")) {
        OscilloscopeSettings.cha2Scale=5e-2;
       }
       if (str.equals("100 mV")) {
        OscilloscopeSettings.cha2Scale=1e-1;
       }
       if (str.equals("200 mV")) {
        OscilloscopeSettings.cha2Scale=2e-1;
       }
       if (str.equals("500 mV")) {
        OscilloscopeSettings.cha2Scale=5e-1;
       } 
       if (str.equals("1 V")) {
        OscilloscopeSettings.cha2Scale=1;
       }
       if (str.equals("2 V")) {
        OscilloscopeSettings.cha2Scale=2;
       }
       if (str.equals("5 V")) {
        OscilloscopeSettings.cha2Scale=5;
       }
       if (str.equals("10 V")) {
        OscilloscopeSettings.cha2Scale=10;
       }
       if (str.equals("20 V")) {
        OscilloscopeSettings.cha2Scale=20;
       }
       if (str.equals("50 V")) {
        OscilloscopeSettings.cha2Scale=50;
       }      
      
       panel.repaint();
      
    }
    

//
//  Action listener method
//     

  public void actionPerformed(ActionEvent e) {

     // The commands are the strings set in go; any other command falls through to return without
     // changing a setting or repainting.
     if ("setTime" .equals(e.getActionCommand())) {
      setTime();
     } else 
     if ("setCha1" .equals(e.getActionCommand())) {
      setCha1();
     } else     
     if ("setCha2" .equals(e.getActionCommand())) {
      setCha2();
     } else
      return;

 }


}
