/*
 * Shows a list dialog of the kinds of track the current stream offers. Picking one opens
 * ExoPlayer's TrackSelectionDialogBuilder for that renderer, working on the same
 * DefaultTrackSelector. renderers() decides which entries exist: the video, audio and text
 * renderers that have at least one track group in the selector's current mapping. hasTracks lets a
 * caller run that same check before building the dialog with create.
 */
package app.ott.com.ui.exo;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.ui.TrackSelectionDialogBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the video, audio and text renderers of the playing stream that have tracks; picking one
 * opens ExoPlayer's track chooser for it.
 */
public class TrackSelectionDialog extends DialogFragment {
    /**
     * Both fields are set only by create. The no-argument constructor on its own leaves them null.
     */
    private DefaultTrackSelector trackSelector;
    private DialogInterface.OnDismissListener onDismissListener;

    public static boolean hasTracks(DefaultTrackSelector trackSelector) {
        return !renderers(trackSelector).isEmpty();
    }

    private static List<Integer> renderers(DefaultTrackSelector trackSelector) {
        List<Integer> renderers = new ArrayList<>();
        MappingTrackSelector.MappedTrackInfo info = trackSelector.getCurrentMappedTrackInfo();
        // When the selector has no mapped info yet, the condition fails at once and the list comes
        // back empty.
        for (int i = 0; info != null && i < info.getRendererCount(); i++) {
            int type = info.getRendererType(i);
            if ((type == C.TRACK_TYPE_VIDEO || type == C.TRACK_TYPE_AUDIO || type == C.TRACK_TYPE_TEXT)
                    && info.getTrackGroups(i).length > 0) {
                // The renderer index is stored rather than the list position, because the builder
                // needs the index. For example, video at 0, audio at 1 and text at 2 with no
                // groups give [0, 1].
                renderers.add(i);
            }
        }
        return renderers;
    }

    public static TrackSelectionDialog create(DefaultTrackSelector trackSelector, DialogInterface.OnDismissListener onDismissListener) {
        TrackSelectionDialog dialog = new TrackSelectionDialog();
        dialog.trackSelector = trackSelector;
        dialog.onDismissListener = onDismissListener;
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        List<Integer> renderers = renderers(trackSelector);
        // Read again and expected to match the mapping renderers() used a moment earlier, since
        // names are looked up by the stored indices.
        MappingTrackSelector.MappedTrackInfo info = trackSelector.getCurrentMappedTrackInfo();
        String[] names = new String[renderers.size()];
        for (int i = 0; i < names.length; i++) {
            int type = info.getRendererType(renderers.get(i));
            // Any type other than video or audio is labelled Subtitles. After the filter in
            // renderers() that can only be text.
            names[i] = type == C.TRACK_TYPE_VIDEO ? "Video" : type == C.TRACK_TYPE_AUDIO ? "Audio" : "Subtitles";
        }
        return new AlertDialog.Builder(requireContext())
                .setTitle("Tracks")
                .setItems(names, (d, which) -> new TrackSelectionDialogBuilder(requireContext(), names[which],
                        trackSelector, renderers.get(which)).build().show())
                .create();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // The listener from create is called after the fragment's own dismiss handling, so it must
        // not be null.
        onDismissListener.onDismiss(dialog);
    }
}
