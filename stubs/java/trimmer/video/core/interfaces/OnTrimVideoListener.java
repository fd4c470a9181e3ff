// Stand-in for the video trimmer library's listener: the trimmer reports the cut file or the user's cancel.
package trimmer.video.core.interfaces;

import android.net.Uri;

public interface OnTrimVideoListener {
    void onTrimmed(Uri uri);

    void onCancelled();
}
