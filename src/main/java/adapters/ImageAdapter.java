/*
 * Binds each path of the caller's list into one full-page image with Glide and forwards taps on
 * that image to an optional listener. The list is read by position on every bind and is never
 * copied, so the caller owns every change to it.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import app.binding.PagerItemBinding;

/** The photo viewer's pages: one PagerItemBinding page per image of the caller's list. */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.PageHolder> {
    private final Context context;
    private final List<String> paths;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public ImageAdapter(Context context, List<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // One page per path, so an empty list gives no pages.
        return paths.size();
    }

    @NonNull
    @Override
    public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PageHolder(PagerItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final PageHolder holder, int position) {
        Glide.with(context).load(paths.get(position)).into(holder.binding.imageView);
        holder.binding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than captured at bind time, so it stays
                // correct after moves; it is RecyclerView.NO_POSITION while the item is being
                // removed.
                if (listener != null) listener.onItemClick(holder.getBindingAdapterPosition());
            }
        });
    }

    static class PageHolder extends RecyclerView.ViewHolder {
        final PagerItemBinding binding;

        PageHolder(PagerItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
