//----------------------------------------------------------
//
//  class SimulaForce
//
//----------------------------------------------------------

public class SimulaForce implements DrawingFunction{
    private double r,l,c,w,g,q,i;
    /**
     * time comes from the DrawingFunction interface, so it is one Time object shared by every
     * function. Each init must reset it before its trace is drawn.
     */
    public void init(){
        int loop=0;

        time.t=0.0;
        // 2000 steps per period: f=1000 Hz gives tr=5e-7 s.
        double tr=1e0/(CircuitDescription.f*2e3);
        double d2=OscilloscopeSettings.timeScale/200;

        time.d=tr;

        r=CircuitDescription.r;
        l=CircuitDescription.l;
        c=CircuitDescription.c;
        g=CircuitDescription.v;
        w=2*Math.PI*CircuitDescription.f;

        q=0;
        i=0;
        // run whole periods until the transient response has settled
        double periode=1.0/CircuitDescription.f;
        // The bound is sqrt(L/C)/R, the quality factor. L=1e-3, C=1e-6, R=10 gives 3.16, so 4
        // periods run. With R=0 the circuit never settles, so none run.
        while(r>0 && loop<Math.sqrt(l/c)/r) {
            step();
            if(time.t > periode) {
                time.t-=periode;
                loop++;
            }
        }
        // The smaller step keeps at least 200 steps per division.
        time.d=tr<d2 ? tr:d2;

    }
    public void step(){
        double uc= q/c;
        double ww=time.t*w;

        while(ww>2*Math.PI) ww-=2*Math.PI;
        // Current is updated first, so the charge update below uses the new current.
        i-=time.d*(uc +r*i -g*Math.cos(ww))/l;
        q+=time.d*i;
        time.t+=time.d;
    }
    public double val() {
        return q/c;
    }
 }
