// Stand-in for the Google Mobile Ads SDK (unified native ad): none is ever loaded.
package i.g.b.a.a.n;

import i.g.b.a.a.k_2;

public abstract class i_2 {
    public abstract String b();

    public abstract String c();

    public abstract String d();

    public abstract String e();

    public abstract String f();

    public abstract Double a_5();

    public abstract String a_6();

    public abstract void a_7();

    public abstract void destroy();

    public abstract k_2 a();

    public interface b {
        void a(i_2 ad);
    }
}
