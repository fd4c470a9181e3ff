// Stand-in for the download manager library's status listener; every call arrives on the main thread.
package i.d.a;

public abstract class a {
    // Started.
    public abstract void a(int id);

    // Connected; totalBytes is the size the server gave (-1 when unknown).
    public abstract void a(int id, long totalBytes);

    // Progress.
    public abstract void a(int id, long downloadedBytes, long totalBytes);

    // Completed into path.
    public abstract void a(int id, String path);

    // Failed after the last retry.
    public abstract void a(int id, int error, String message);
}
