/*
 * Paints the oscilloscope face on a white panel: solid center axes and dashed grid lines, then up
 * to three DrawingFunction traces in black, red and blue. Each trace is initialized, then sampled
 * and stepped until its plotted x reaches the panel width. Time is converted to pixels with the
 * time scale and values with a channel scale, all read from OscilloscopeSettings on every paint.
 * Until setFunc supplies non-null functions, only the grid is drawn.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.JPanel;

//----------------------------------------------------------
//
//  class Screen
//
//----------------------------------------------------------

public class Screen extends JPanel {

    private String imageFile=null;
    private Color qColor=Color.black;

    private DrawingFunction fun1=null, fun2=null, func=null;

    public void setFunc(DrawingFunction fu1, DrawingFunction fu2, DrawingFunction fu) {
        System.out.println("function set ");
        fun1=fu1;
        fun2=fu2;
        func=fu;
    }

// paint and drawing
    public void paint(Graphics g) {
        float colors[]=new float[3];
        System.out.println("color: " + colors[0] +" " + colors[1] + " " + colors[2]);
        draw(g);
    }

    public void draw(Graphics g){
        System.out.println("draw " + g.hashCode());
        Dimension dim=getSize(null);
        int vw=dim.width;
        int vh=dim.height;
        System.out.println("size " + vw + " " + vh);

        int x;

        g.setFont(new Font("SANS_SERIF", Font.BOLD, 20));
        g.setColor(Color.white);
        g.fillRect(0,0,vw,vh);
        g.setColor(qColor);

//
//   draw graduations
//
        double xdiv=vw;
        double ydiv1=vh;
        double ydiv2=vh;
        // Pixels per second. With vw=500, xNdiv=10 and timeScale=1e-5, this is 500/1e-4 = 5e6, so
        // t=2e-5 s lands at x=100.
        xdiv/=(OscilloscopeSettings.xNdiv*OscilloscopeSettings.timeScale);
        ydiv1/=(OscilloscopeSettings.yNdiv* OscilloscopeSettings.cha1Scale);
        ydiv2/=(OscilloscopeSettings.yNdiv*OscilloscopeSettings.cha2Scale);
        // Zero volts sits at mid-height. Screen y grows downward, so values are subtracted from
        // yhalf.
        int yhalf=vh/2;
        // Integer division drops the remainder. For vh=300, ygr is 37, so the horizontal axis
        // drawn at ygr*4=148 sits slightly above yhalf=150.
        int xgr=vw/OscilloscopeSettings.xNdiv, ygr=vh/OscilloscopeSettings.yNdiv;
        g.drawLine(0,ygr*4,vw,ygr*4);
        g.drawLine(xgr*5,0,xgr*5,vh);
        //--------------------
        dashedLine(0,ygr,vw,ygr,g);
        dashedLine(0,ygr*2,vw,ygr*2,g);
        dashedLine(0,ygr*3,vw,ygr*3,g);
        dashedLine(0,ygr*5,vw,ygr*5,g);
        dashedLine(0,ygr*6,vw,ygr*6,g);
        dashedLine(0, ygr*7,vw,ygr*7,g);

        dashedLine(xgr,0,xgr,vh,g);
        dashedLine(xgr*2,0,xgr*2,vh,g);
        dashedLine(xgr*3,0,xgr*3,vh,g);
        dashedLine(xgr*4,0,xgr*4,vh,g);
        dashedLine(xgr*6,0,xgr*6,vh,g);
        dashedLine(xgr*7,0,xgr*7,vh,g);
        dashedLine(xgr*8,0,xgr*8,vh,g);
        dashedLine(xgr*9,0,xgr*9,vh,g);

//
//   draw function
//
        x=0;
        int h;
        int d=1;
        int loop=0;

        g.setColor(Color.black);

        if(fun1 != null) fun1.init();

        while( x<vw && fun1 != null) {
            loop++;
            h=(int)(yhalf-ydiv1*fun1.val());
            // x comes from the time before step advances it, so the loop ends only after a sample
            // that falls at or past the panel width.
            x=(int)(xdiv*fun1.time.t);
            fun1.step();
            g.fillRect(x,h,d,d);
        }
        System.out.println("calls: " + loop);

        x=0;
        g.setColor(Color.red);

        if(fun2 != null) fun2.init();
        while(x<vw && fun2 != null) {
            loop++;
            h=(int)(yhalf-ydiv2*fun2.val());
            x=(int)(xdiv*fun2.time.t);
            fun2.step();
            g.fillRect(x,h,d,d);
        }
        x=0;

        g.setColor(Color.blue);
        if(func != null) func.init();
        while(x<vw && func != null) {
            loop++;
            // The third trace uses channel 2's vertical scale.
            h=(int)(yhalf-ydiv2*func.val());
            x=(int)(xdiv*func.time.t);
            func.step();
            g.fillRect(x+1,h,d,d);
        }

    } // draw

    /**
     * The dot spacing is the line length divided by 5 times the division count. A 500 px
     * horizontal line with xNdiv=10 gets a dot every 10 px, while ygr stays 0 so y never moves.
     */
    private void dashedLine(int x1, int y1, int x2, int y2,Graphics g){
        int xgr=(x2-x1)/(5*OscilloscopeSettings.xNdiv),
            ygr=(y2-y1)/(5*OscilloscopeSettings.yNdiv);
        int xx1=x1, yy1=y1;

        // a line too short for one dash step would never advance
        if(xgr==0 && ygr==0) return;

        while(xx1<=x2 && yy1<=y2) {
            g.fillRect(xx1,yy1,1,1);
            xx1+=xgr;
            yy1+=ygr;
        }
    }

} //Screen
