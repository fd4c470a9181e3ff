// Stand-in for the image slider library's item click listener: told the clicked slide's position.
package i.f.a.i;

public interface a {
    default void a(int position) {
    }
}
