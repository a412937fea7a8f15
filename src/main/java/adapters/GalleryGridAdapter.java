/*
 * Maps one flat list of positions onto two lists that the caller owns. Positions below
 * folders.size() bind a folder tile, and every later position binds a file cell at that position
 * minus the folder count. getItemViewType picks the holder that onCreateViewHolder inflates, and
 * onBindViewHolder dispatches on the holder's class. The selection, the trash flag and the video
 * flag are read only at bind time, so the caller must notify after changing any of them before
 * cells update. Each bind sets new click listeners that capture the list index of that moment.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import app.binding.GridFolderItemBinding;
import app.binding.GridItemBinding;
import welmevan.applocker.Models.SecretFolder;

/**
 * The vault grid: the folders first (name and up to nine previews, or the empty state), then the
 * files (image or video frame, a play icon for videos, check and overlay from the selected list).
 * It keeps the caller's lists; the caller changes them and notifies. Selected positions and file
 * clicks count files only, folder clicks count folders only.
 */
public class GalleryGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_FOLDER = 0;
    private static final int TYPE_FILE = 1;

    /**
     * Read by index on every bind and never copied, so a caller that edits it must notify before
     * the next layout pass.
     */
    private final ArrayList<String> paths;
    /**
     * Holds file indices, not adapter positions; contains() here boxes the int index to match.
     */
    private final List<Integer> selected;
    private final Context context;
    /**
     * Starts empty so getItemCount and getItemViewType work before setFolders is called.
     */
    private ArrayList<SecretFolder> folders = new ArrayList<>();
    private boolean trashMode;
    private boolean showImages = true;
    private OnItemClickListener itemClickListener;
    private OnFolderClickListener folderClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnFolderClickListener {
        void onFolderClick(int position);
    }

    public GalleryGridAdapter(ArrayList<String> paths, List<Integer> selected, Context context) {
        this.paths = paths;
        this.selected = selected;
        this.context = context;
    }

    /**
     * Replaces the reference, so later edits to the new list show after a notify.
     */
    public void setFolders(ArrayList<SecretFolder> folders) {
        this.folders = folders;
    }

    /** In the trash every file is selectable, so each shows its check. */
    public void setTrashMode(boolean trashMode) {
        this.trashMode = trashMode;
    }

    /** False: the files are videos and show the play icon. */
    public void setShowImages(boolean showImages) {
        this.showImages = showImages;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnFolderClickListener(OnFolderClickListener listener) {
        folderClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // Example: 2 folders and 5 files give 7 cells.
        return folders.size() + paths.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With 2 folders, positions 0 and 1 are folders and position 3 is a file.
        return position < folders.size() ? TYPE_FOLDER : TYPE_FILE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_FOLDER) {
            return new FolderHolder(GridFolderItemBinding.inflate(inflater, parent, false));
        }
        return new FileHolder(GridItemBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FolderHolder) {
            bindFolder(((FolderHolder) holder).binding, position);
        } else {
            // Position 3 with 2 folders binds file index 1 of paths.
            bindFile(((FileHolder) holder).binding, position - folders.size());
        }
    }

    private void bindFolder(GridFolderItemBinding b, final int index) {
        SecretFolder folder = folders.get(index);
        List<String> previews = folder.getPreviews();
        // A null preview list counts as empty, so the folder shows its empty state instead of the
        // grid.
        boolean empty = previews == null || previews.isEmpty();
        b.name.setText(folder.getName());
        b.emptyName.setText(folder.getName());
        b.empty.setVisibility(empty ? View.VISIBLE : View.GONE);
        b.previews.setVisibility(empty ? View.GONE : View.VISIBLE);
        // Previews beyond the ninth are never shown.
        ImageView[] cells = {b.cell0, b.cell1, b.cell2, b.cell3, b.cell4, b.cell5, b.cell6, b.cell7, b.cell8};
        for (int i = 0; i < cells.length; i++) {
            // Example: with 4 previews, cells 0 to 3 load images and cells 4 to 8 are blanked.
            if (!empty && i < previews.size()) {
                cells[i].setVisibility(View.VISIBLE);
                Glide.with(context).load(previews.get(i)).centerCrop().into(cells[i]);
            } else {
                // INVISIBLE keeps each cell's space so the grid keeps its shape, and clearing the
                // drawable stops a recycled holder from showing another folder's preview.
                cells[i].setVisibility(View.INVISIBLE);
                cells[i].setImageDrawable(null);
            }
        }
        b.tile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the folder index, which equals the adapter position because folders come
                // first.
                if (folderClickListener != null) folderClickListener.onFolderClick(index);
            }
        });
    }

    private void bindFile(GridItemBinding b, final int index) {
        boolean isSelected = selected.contains(index);
        Glide.with(context).load(paths.get(index)).centerCrop().into(b.image);
        b.playIc.setVisibility(showImages ? View.GONE : View.VISIBLE);
        // The check appears on every file once anything is selected, or always in trash mode, and
        // stays hidden otherwise.
        b.check.setVisibility(trashMode || !selected.isEmpty() ? View.VISIBLE : View.GONE);
        b.check.setChecked(isSelected);
        b.selectOverlay.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        b.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the file index (position minus the folder count), which the caller uses
                // directly with paths.
                if (itemClickListener != null) itemClickListener.onItemClick(index);
            }
        });
    }

    static class FolderHolder extends RecyclerView.ViewHolder {
        final GridFolderItemBinding binding;

        FolderHolder(GridFolderItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class FileHolder extends RecyclerView.ViewHolder {
        final GridItemBinding binding;

        FileHolder(GridItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
