package app.gallery.adapter;

public class NativeVideoCallback extends i.g.b.a.a.k_2.a {
    public NativeVideoCallback(MediaAdapter adapter) {
    }

    @Override
    public void a() {
    }
}
