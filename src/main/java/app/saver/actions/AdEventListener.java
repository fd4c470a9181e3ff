package app.saver.actions;

import i.g.b.a.a.k_2;

/**
 * The adapter argument is ignored, and the a() callback does nothing.
 */
public class AdEventListener extends k_2.a{
    public AdEventListener(StatusMediaAdapter statusMediaAdapter){

    }

    @Override
    public void a() {

    }
}
