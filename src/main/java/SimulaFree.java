//----------------------------------------------------------
//
//  class SimulaFree
//
//----------------------------------------------------------

public class SimulaFree implements DrawingFunction{
    private double r,l,c,q,i;
    public void init(){
        time.t=0;
        r=CircuitDescription.r;
        l=CircuitDescription.l;
        c=CircuitDescription.c;
        // The capacitor starts charged to C·V with the given current, so val() first returns v.
        q=CircuitDescription.c*CircuitDescription.v;
        i=CircuitDescription.i;
        double xx=Math.sqrt(l*c)/100;
        double d2=OscilloscopeSettings.timeScale/200;
        // The step is the smaller of sqrt(LC)/100 and timeScale/200, giving at least 200 steps per
        // division.
        time.d=xx<d2 ? xx:d2;
    }

    public void step(){
        double uc= q/c +r*i;

        // The current is updated first, and the new current then advances the charge.
        i-=time.d*(uc)/l;
        q+=time.d*i;
        time.t+=time.d;
    }

    public double val() {
        return q/c;
    }

 }
