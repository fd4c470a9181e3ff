package app.saver.actions;

/**
 * Load failures end here. The adapter argument is not kept, and a(int) does nothing.
 */
public class AdLoadErrorListener extends i.g.b.a.a.b {

    public AdLoadErrorListener(SavedMediaAdapter savedMediaAdapter) {
    }

    @Override
    public void a(int errorCode) {

    }
}
