/*
 * Abstract base storing a constructor-supplied flag and an initially empty copy-on-write list.
 */
package g.a;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class b {

    public CopyOnWriteArrayList<Object> a = new CopyOnWriteArrayList<>();

    public boolean a_5;

    public b(boolean a_5) {
        this.a_5 = a_5;
    }
}
