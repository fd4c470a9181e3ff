package app.gallery.adapter;

public class AdFailureListener extends i.g.b.a.a.b {
    public AdFailureListener(VideoAdapter adapter) {
    }

    @Override
    public void a(int errorCode) {
    }
}
