package app.saver.actions;

/**
 * The adapter argument is not kept, and the a() callback is empty.
 */
public class AdVideoEndListener extends i.g.b.a.a.k_2.a {

    public AdVideoEndListener(SavedMediaAdapter savedMediaAdapter) {
    }

    @Override
    public void a() {
    }
}
