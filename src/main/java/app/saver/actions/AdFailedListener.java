package app.saver.actions;

import i.g.b.a.a.b;

/**
 * The adapter argument is ignored, and the error code is dropped.
 */
public class AdFailedListener extends b{
    public AdFailedListener(StatusMediaAdapter statusMediaAdapter){

    }

    @Override
    public void a(int errorCode) {

    }
}
