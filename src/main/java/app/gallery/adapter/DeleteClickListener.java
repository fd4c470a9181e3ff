/*
 * Asks for confirmation before deleting a media file. Confirming deletes the file at
 * paths[position] from storage and, only if that works, removes the entry from MediaAdapter.paths
 * and refreshes the whole list. The position is the one fixed when the row was bound.
 */
package app.gallery.adapter;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.mypicstatus.mbit.videostatus.dranovio.particle.videomaker.R;

import java.io.File;

public class DeleteClickListener implements View.OnClickListener {

    public final MediaAdapter adapter;
    public final int position;

    public DeleteClickListener(MediaAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Inflated with no parent because the dialog takes the view through setView.
        final View dialogLayout = LayoutInflater.from(adapter.context).inflate(R.layout.dialog_delete, null);
        final AlertDialog alertDialog = new AlertDialog.Builder(adapter.context).create();
        alertDialog.setView(dialogLayout);
        ((TextView) dialogLayout.findViewById(R.id.ok)).setText("Delete");
        dialogLayout.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    File file;
                    // A null or blank path skips the delete, but the dialog is still dismissed
                    // below.
                    if (!(adapter.paths.get(position) == null || adapter.paths.get(position).trim().isEmpty())) {
                        new File(adapter.paths.get(position));
                        if (new File(adapter.paths.get(position)).exists()) {
                            file = new File(adapter.paths.get(position));
                            if (file.exists()) {
                                // The list entry goes only after File.delete returns true, so a
                                // failed delete keeps the row and only prints the path.
                                if (file.delete()) {
                                    adapter.paths.remove(position);
                                    // The whole list is refreshed rather than one row removed, so
                                    // every row rebinds and gets listeners for its new position.
                                    adapter.notifyDataSetChanged();
                                } else {
                                    System.out.println("file not Deleted :" + adapter.paths.get(position));
                                }
                            }
                        }
                    }
                    // Reached whenever no exception is thrown; if one is, it is printed and the
                    // dialog stays open.
                    alertDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        alertDialog.show();
    }
}
