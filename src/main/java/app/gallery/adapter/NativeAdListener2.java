package app.gallery.adapter;

public class NativeAdListener2 extends i.g.b.a.a.b {

    public NativeAdListener2(MediaAdapter adapter) {
    }

    @Override
    public void a(int errorCode) {
    }
}
