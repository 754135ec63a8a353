/*
 * Builds a settings window whose text fields, unit box and step buttons write circuit values into
 * CircuitDescription's static fields, then repaint the shared Screen. Each field fires its own
 * action command, and actionPerformed routes it to a setter that parses the text, scales it to SI
 * units, stores it and repaints. Step buttons read the current value, adjust and clamp it, write
 * it back into the field and then call the same setter, so the field text and the stored value
 * stay matched. go must run before any setter, because the setters read the fields and repaint
 * panel.
 */
import java.awt.ComponentOrientation;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class CircuitPanel 
  implements ActionListener, MouseListener
{
/**
 * Screen repainted after every change; it is assigned in go and is null until then.
 */
Screen panel;
JTextField rField,lField,cField,vField,fField;
JLabel rLabel,lLabel,cLabel,vLabel;
JComboBox f_Unit;
/**
 * Four step buttons per array, where index i steps by ten to the power i: R by 1, 10, 100 or 1000
 * Ohm, f by 1 kHz, 10 kHz, 100 kHz or 1 MHz.
 */
JButton incRes[]={null,null,null,null};
JButton decRes[]={null,null,null,null};
JButton incFre[]={null,null,null,null};
JButton decFre[]={null,null,null,null};
  public CircuitPanel(){
  }
  public void go(Screen p){
   panel=p;
   JFrame frame=new JFrame("Circuit Setting");

   // Each field's starting text is parsed at once by its setter, so opening this window overwrites
   // the CircuitDescription defaults, for example R becomes 20 Ohm and L becomes 330 uH, that is
   // 3.3e-4 H.
   rField=new JTextField(9);
   rField.setText("20");
   rField.addActionListener(this);
   rField.setActionCommand("setR");
   rLabel=new JLabel();
   rLabel.setText("Ohm");
   setR();
   
   lField=new JTextField(9);
   lField.setText("330");
   lField.addActionListener(this);
   lField.setActionCommand("setL");
   lLabel=new JLabel();
   lLabel.setText("uH");
   setL();
   
   cField=new JTextField(9);
   cField.setText("2");
   cField.addActionListener(this);
   cField.setActionCommand("setC");
   cLabel=new JLabel();
   cLabel.setText("nF");
   setC();

   vField=new JTextField(9);
   vField.setText("1.5");
   vField.addActionListener(this);
   vField.setActionCommand("setV");
   vLabel=new JLabel();
   vLabel.setText("V");
   setV();
   
   fField=new JTextField(9);
   fField.setText("100.0");
   fField.addActionListener(this);
   fField.setActionCommand("setF");   
   String units[]={"Hz","kHz","MHz"};
   f_Unit=new JComboBox(units);
   // kHz is selected before setF runs, so the starting text 100.0 is read as 100 kHz, which is 1e5
   // Hz.
   f_Unit.setSelectedItem(units[1]);
   f_Unit.setEditable(false);
   f_Unit.addActionListener(this);
   // Choosing a unit runs setF() through actionPerformed.
   f_Unit.setActionCommand("setF");     
   f_Unit.addMouseListener(this);
   setF();
   
   // res grows tenfold on each pass, so labels and commands come out as R+1, R+10, R+100 and
   // R+1000, exactly the strings actionPerformed compares against.
   int res=1;
   for(int i=0;i<4;i++){
     incRes[i]=new JButton("R+"+res);
     incRes[i].addActionListener(this);
     incRes[i].setActionCommand("R+"+res);
     decRes[i]=new JButton("R-"+res);
     decRes[i].addActionListener(this);
     decRes[i].setActionCommand("R-"+res);
     res*=10;
   }
   incFre[0]=new JButton("f+1kHz");
   incFre[0].addActionListener(this);
   incFre[0].setActionCommand("f+1kHz");
   incFre[1]=new JButton("f+10kHz");
   incFre[1].addActionListener(this);
   incFre[1].setActionCommand("f+10kHz");   
   incFre[2]=new JButton("f+100kHz");
   incFre[2].addActionListener(this);
   incFre[2].setActionCommand("f+100kHz");
   incFre[3]=new JButton("f+1MHz");
   incFre[3].addActionListener(this);
   incFre[3].setActionCommand("f+1MHz");
   decFre[0]=new JButton("f-1kHz");
   decFre[0].addActionListener(this);
   decFre[0].setActionCommand("f-1kHz");
   decFre[1]=new JButton("f-10kHz");
   decFre[1].addActionListener(this);
   decFre[1].setActionCommand("f-10kHz");   
   decFre[2]=new JButton("f-100kHz");
   decFre[2].addActionListener(this);
   decFre[2].setActionCommand("f-100kHz");
   decFre[3]=new JButton("f-1MHz");
   decFre[3].addActionListener(this);
   decFre[3].setActionCommand("f-1MHz");   
   
   Container pane=frame.getContentPane();
   pane.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
   pane.setLayout(new GridBagLayout());   
   // Columns 0 and 1 hold the R, L and C fields with their unit labels, columns 2 and 3 hold V and
   // f with theirs, and columns 4 to 7 hold the button arrays, with row i holding the ten to the
   // power i step.
   GridBagConstraints c = new GridBagConstraints();
   c.gridx=0;
   c.gridy=0;
   pane.add(rField, c);
   c.gridx=0;
   c.gridy=1;
   pane.add(lField, c);
   c.gridx=0;
   c.gridy=2;
   pane.add(cField, c);   

   c.gridx=1;
   c.gridy=0;
   pane.add(rLabel, c);
   c.gridx=1;
   c.gridy=1;
   pane.add(lLabel, c);
   c.gridx=1;
   c.gridy=2;
   pane.add(cLabel, c);
   
   c.gridx=2;
   c.gridy=0;
   pane.add(vField, c);
   c.gridx=2;
   c.gridy=1;
   pane.add(fField, c);   
   
   c.gridx=3;
   c.gridy=0;
   pane.add(vLabel, c);
   c.gridx=3;
   c.gridy=1;
   pane.add(f_Unit, c);    
  
   for(int i=0;i<4;i++){
     c.gridy=i;
     c.gridx=4;
     pane.add(decRes[i], c);  
   }
   for(int i=0;i<4;i++){
   c.gridy=i;
   c.gridx=5;
   pane.add(incRes[i], c);
   }
   for(int i=0;i<4;i++){
     c.gridy=i;
     c.gridx=6;
     pane.add(decFre[i], c);  
   }
   for(int i=0;i<4;i++){
     c.gridy=i;
     c.gridx=7;
     pane.add(incFre[i], c);  
   }   
   
   frame.setLocation(0,700);
   frame.setSize(800,150);
   frame.setVisible(true);
  }
  
  public void setR(){
   // Ohms need no scaling; text that is not a number makes parseDouble throw
   // NumberFormatException, so the stored value and the picture stay as they were.
   CircuitDescription.r=Double.parseDouble(rField.getText());
   panel.repaint();
  }
  
  public void setL(){
   // Microhenry to henry, for example 330 becomes 3.3e-4.
   CircuitDescription.l=1e-6*Double.parseDouble(lField.getText());
   panel.repaint();
  }
  
  public void setC(){
   // Nanofarad to farad, for example 2 becomes 2e-9.
   CircuitDescription.c=1e-9*Double.parseDouble(cField.getText());
   panel.repaint();
  }  
    
  public void setV(){
   CircuitDescription.v=Double.parseDouble(vField.getText());
   panel.repaint();
  }  
  
  /**
   * Combines the number with the selected unit, for example 2.5 with MHz gives 2.5e6 Hz, and caps
   * the result at 1e7 Hz.
   */
  public void setF(){
    double val=Double.parseDouble(fField.getText());
    String s=(String) f_Unit.getSelectedItem();    
    // At most one branch matches, because the box is not editable and lists only these three
    // units.
    if(s.equals("Hz"))CircuitDescription.f=val;
    if(s.equals("kHz"))CircuitDescription.f=val*1.0e3;
    if(s.equals("MHz"))CircuitDescription.f=val*1.0e6;    
    // Past the cap, both the field and the box are reset to show 10 MHz. Changing the box
    // selection fires its action listener, which reenters setF once; 10 MHz is exactly 1e7 Hz and
    // does not exceed the cap, so the reentry ends there.
    if(CircuitDescription.f>1e7){
    	CircuitDescription.f=1e7;
    	fField.setText("10");
    	f_Unit.setSelectedItem("MHz");
    }
   System.out.println("*************f = "+fField.getText()+" "+CircuitDescription.f);
   panel.repaint();
  }
  
  /**
   * Text fields and the unit box send the set commands, and the step buttons send their own
   * labels; any other command does nothing.
   */
  public void actionPerformed(ActionEvent e){
    if(e.getActionCommand().equals("setR")){
     setR();
    }
    else if(e.getActionCommand().equals("setL")){
     setL();
    }    
    else if(e.getActionCommand().equals("setC")){
     setC();
    }       
    else if(e.getActionCommand().equals("setV")){
     setV();
    }    
    else if(e.getActionCommand().equals("setF")){
     setF();
    }      
    else if(e.getActionCommand().equals("R+1")){
    	// The new number goes into the field first and setR parses it back, for example 20 with
    	// R+10 becomes the text 30.0 and R becomes 30 Ohm.
    	double val=Double.parseDouble(rField.getText())+1.0;
    	rField.setText(Double.toString(val));
        setR();
       }      
    else if(e.getActionCommand().equals("R+10")){
    	double val=Double.parseDouble(rField.getText())+10.0;
    	rField.setText(Double.toString(val));
        setR();
       }   
    else if(e.getActionCommand().equals("R+100")){
    	double val=Double.parseDouble(rField.getText())+100.0;
    	rField.setText(Double.toString(val));
        setR();
       }   
    else if(e.getActionCommand().equals("R+1000")){
    	double val=Double.parseDouble(rField.getText())+1000.0;
    	rField.setText(Double.toString(val));
        setR();
       }                 
    else if(e.getActionCommand().equals("R-1")){
    	double val=Double.parseDouble(rField.getText())-1.0;
    	// Resistance never drops below 1 Ohm: 20 with R-100 gives -80, which is clamped to 1.0.
    	if(val<1.0)val=1.0;
    	rField.setText(Double.toString(val));
        setR();
       }      
    else if(e.getActionCommand().equals("R-10")){
    	double val=Double.parseDouble(rField.getText())-10.0;
    	if(val<1.0)val=1.0;    	
    	rField.setText(Double.toString(val));
        setR();
       }   
    else if(e.getActionCommand().equals("R-100")){
    	double val=Double.parseDouble(rField.getText())-100.0;
    	if(val<1.0)val=1.0;    	
    	rField.setText(Double.toString(val));
        setR();
       }   
    else if(e.getActionCommand().equals("R-1000")){
    	double val=Double.parseDouble(rField.getText())-1000.0;
    	if(val<1.0)val=1.0;    	
    	rField.setText(Double.toString(val));
        setR();
       }  
    else if(e.getActionCommand().equals("f+1kHz")){	    			
    	// Steps start from the stored value in Hz, are capped at 1e7 and are then divided by the
    	// selected unit so the text fits it: 190 kHz plus 10 kHz gives 2e5 Hz, written as 200.0
    	// while kHz is selected.
    	double val=CircuitDescription.f+1000.0;
    	if(val>1.0e7)val=1.0e7;
        String s=(String)f_Unit.getSelectedItem();
        if(s.equals("kHz"))val=val/1.0e3;
        if(s.equals("MHz"))val=val/1.0e6;   	
    	fField.setText(Double.toString(val));	        
        setF();
       }         
    else if(e.getActionCommand().equals("f+10kHz")){	
    	double val=CircuitDescription.f+10000.0;
    	if(val>1.0e7)val=1.0e7;
        String s=(String)f_Unit.getSelectedItem();
        if(s.equals("kHz"))val=val/1.0e3;
        if(s.equals("MHz"))val=val/1.0e6;    	    	
    	fField.setText(Double.toString(val));
        setF();
       }    
    else if(e.getActionCommand().equals("f+100kHz")){	
    	double val=CircuitDescription.f+100000.0;
    	if(val>1.0e7)val=1.0e7;
        String s=(String)f_Unit.getSelectedItem();
        if(s.equals("kHz"))val=val/1.0e3;
        if(s.equals("MHz"))val=val/1.0e6;    	    	
    	fField.setText(Double.toString(val));
        setF();
       }     
    else if(e.getActionCommand().equals("f+1MHz")){	
    	double val=CircuitDescription.f+1000000.0;
    	if(val>1.0e7)val=1.0e7;
        String s=(String)f_Unit.getSelectedItem();
        if(s.equals("kHz"))val=val/1.0e3;
        if(s.equals("MHz"))val=val/1.0e6;    	    	
    	fField.setText(Double.toString(val));
        setF();
       }       
    else if(e.getActionCommand().equals("f-1kHz")){	
    	// Frequency never drops below 1 Hz: 50 kHz with f-100kHz gives -5e4, which becomes 1.0 Hz
    	// and is written as 0.001 while kHz is selected.
    	double val=CircuitDescription.f-1000.0;
        if(val<1.0)val=1.0;
        String s=(String)f_Unit.getSelectedItem();
        if(s.equals("kHz"))val=val/1.0e3;
        if(s.equals("MHz"))val=val/1.0e6;    	    	
    	fField.setText(Double.toString(val));
        setF();
     }        
    else if(e.getActionCommand().equals("f-10kHz")){
    	double val=CircuitDescription.f-10000.0;
        if(val<1.0)val=1.0;
        String s=(String)f_Unit.getSelectedItem();
        if(s.equals("kHz"))val=val/1.0e3;
        if(s.equals("MHz"))val=val/1.0e6;    	    	
    	fField.setText(Double.toString(val));	        
        setF();
     }    
    else if(e.getActionCommand().equals("f-100kHz")){
    	double val=CircuitDescription.f-100000.0;
        if(val<1.0)val=1.0;
        String s=(String)f_Unit.getSelectedItem();
        if(s.equals("kHz"))val=val/1.0e3;
        if(s.equals("MHz"))val=val/1.0e6;    	    	
    	fField.setText(Double.toString(val));	        
        setF();
     }    
    else if(e.getActionCommand().equals("f-1MHz")){
    	double val=CircuitDescription.f-1000000.0;
        if(val<1.0)val=1.0;
        String s=(String)f_Unit.getSelectedItem();
        if(s.equals("kHz"))val=val/1.0e3;
        if(s.equals("MHz"))val=val/1.0e6;    	    	
    	fField.setText(Double.toString(val));	        
        setF();
     }       
  }
  
  /**
   * Every mouse event on the unit box, even entering or leaving it, reruns setF() and repaints.
   */
  public void mousePressed(MouseEvent e) {
	  setF();
  }


  public void mouseClicked(MouseEvent e) {
	  setF();
  }

  public void mouseReleased(MouseEvent e) {
	  setF();
  }

  public void mouseEntered(MouseEvent e) {
	  setF();
  }

  public void mouseExited(MouseEvent e) {
	  setF();	  
  }    
}
