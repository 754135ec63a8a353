/*
 * Opens a small window whose Free, Force and quit buttons choose which trio of DrawingFunction
 * objects the Screen plots: an input signal, a simulated one and a computed one. A JButton's
 * default action command is its label, so actionPerformed matches the labels directly. Choosing a
 * mode creates fresh objects, then start initialises them and hands them to the Screen.
 */
import java.awt.ComponentOrientation;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;

public class ControlPanel implements ActionListener {
Screen panel;
JButton buttonFree,buttonForce,buttonQuit;
/**
 * All three stay null until Free or Force is pressed.
 */
DrawingFunction fun1=null,fun2=null,func=null;
  public ControlPanel(){
  }
  public void go(Screen p)
  {
    panel=p;
    JFrame frame=new JFrame("bbb");
    buttonFree=new JButton("Free");
    buttonFree.addActionListener(this);
    buttonForce=new JButton("Force");
    buttonForce.addActionListener(this);
    buttonQuit=new JButton("quit");
    buttonQuit.addActionListener(this);
    Container pane=frame.getContentPane();
    pane.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
    pane.setLayout(new GridBagLayout());
    
    GridBagConstraints c=new GridBagConstraints();
    c.gridx=1;
    c.gridy=0;
    pane.add(buttonFree,c);
    c.gridx=2;
    c.gridy=0;
    pane.add(buttonForce,c);
    c.gridx=3;
    c.gridy=0;
    pane.add(buttonQuit,c);    
    
    frame.setLocation(760,400);
    frame.setSize(200,80);
    frame.setVisible(true);
  }

  public void start(){
    // Every init resets the shared clock and may set its step, so func, which is initialised last,
    // decides the step wherever it sets one.
    if(fun1!=null)fun1.init();
    if(fun2!=null)fun2.init();
    if(func!=null)func.init();    
    panel.setFunc(fun1,fun2,func);
  }
  
  public void actionPerformed(ActionEvent e)
  {
    if(e.getActionCommand().equals("Free"))
    {
      fun1=new InputFree();
      fun2=new SimulaFree();
      func=new ComputeFree();
      start();
    }
    if(e.getActionCommand().equals("Force"))
    {
      fun1=new InputForce();
      fun2=new SimulaForce();
      func=new ComputeForce();
      start();
    }
    if("quit".equals(e.getActionCommand())){
    	System.out.println("EXIT!!!");
    	System.exit(0);
    }
    System.out.println("...repaint...");
    panel.setName("zzz");
    panel.repaint();
  }
}
