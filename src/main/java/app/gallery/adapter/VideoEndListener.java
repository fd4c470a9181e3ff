package app.gallery.adapter;

public class VideoEndListener extends i.g.b.a.a.k_2.a {

    public VideoEndListener(VideoAdapter adapter) {

    }

    @Override
    public void a() {
    }
}
